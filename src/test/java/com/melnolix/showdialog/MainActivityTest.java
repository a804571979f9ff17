/*
 * Drives MainActivity through Robolectric: a click on btnSelect opens an AlertDialog holding three
 * WheelViews, and the tests reach that dialog through ShadowAlertDialog's latest dialog.
 */
package com.melnolix.showdialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.calvatro.library.R;
import com.melnolix.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The button opens the wheels of province_data.xml; turning them and confirming shows the chosen region and its zip code. */
	@Test
	public void theDialogShowsTheChosenRegion() {
		MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
		demo.findViewById(R.id.btnSelect).performClick();
		// Wheel positions are zero-based, and the assertion ties province 2, city 1 and district 1
		// to the names and zip code it expects.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((WheelView) dialog.findViewById(R.id.id_province)).setCurrentItem(2);
		((WheelView) dialog.findViewById(R.id.id_city)).setCurrentItem(1);
		((WheelView) dialog.findViewById(R.id.id_district)).setCurrentItem(1);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the tasks pending on the main looper, so whatever the confirm click posted, such as
		// the toast, has happened before the text is read.
		shadowOf(Looper.getMainLooper()).idle();
		String toast = ShadowToast.getTextOfLatestToast();
		// endsWith allows any prefix before the region text, and the toast itself is the failure
		// message.
		assertTrue(toast, toast.endsWith("浙江省,宁波市,江北区,315020"));
	}

	/** A dialog closed with the back key leaves the wheels to the next one. */
	@Test
	public void theDialogOpensAgainAfterBack() {
		MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
		demo.findViewById(R.id.btnSelect).performClick();
		// cancel() does what the back key does to a cancelable dialog.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		demo.findViewById(R.id.btnSelect).performClick();
		// The second click makes a new latest dialog, so this checks that its own layout still
		// holds a province wheel.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.id_province) instanceof WheelView);
	}
}
