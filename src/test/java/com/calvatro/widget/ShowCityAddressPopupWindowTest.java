/*
 * Drives the city picker popup the way a user would. The stub server supplies the regions, and the
 * test waits for the district wheel to fill. It then drags the city wheel one row with synthetic
 * touch events and confirms. The callback copies each chosen region's name into an array, which is
 * compared as province|city|district. drag stamps its events from a shared static clock, and
 * center reads whichever child sits in the middle of a wheel.
 */
package com.calvatro.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.yh.R;
import com.melnolix.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShowCityAddressPopupWindowTest {

	/** Regions come from the stub server; dragging the city wheel to 苏州市 and confirming gives 江苏, 苏州市, 姑苏区. */
	@Test
	public void draggingAndConfirmingGivesProvinceCityDistrict() throws Exception {
		StubServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ShowCityAddressPopupWindow popup = new ShowCityAddressPopupWindow(activity);
		// The array is final so the lambda can write into it; the callback fills all three slots.
		final String[] chosen = new String[3];
		popup.setCityCallBack(city -> {
			for (int i = 0; i < 3; i++) {
				chosen[i] = city[i].name;
			}
		});
		popup.reqAddress(4);
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		View content = popup.getContentView();
		WheelView city = (WheelView) content.findViewById(R.id.id_city);
		WheelView district = (WheelView) content.findViewById(R.id.id_district);
		// Waiting for the first district proves the wheels have loaded before any touch is sent;
		// dragging earlier would hit empty wheels.
		awaitCenter(district, "玄武区");

		View item = city.getChildAt(0);
		float x = city.getWidth() / 2f;
		float y = city.getHeight() / 2f;
		drag(city, MotionEvent.ACTION_DOWN, x, y);
		// Moving the finger up 1.2 item heights scrolls just past one row, and the wheel then
		// settles on the nearest row.
		drag(city, MotionEvent.ACTION_MOVE, x, y - item.getHeight() * 1.2f);
		drag(city, MotionEvent.ACTION_UP, x, y - item.getHeight() * 1.2f);
		awaitCenter(district, "姑苏区");

		content.findViewById(R.id.TxtOk).performClick();
		assertEquals("江苏|苏州市|姑苏区", String.join("|", chosen));
	}

	private static void awaitCenter(WheelView wheel, String text) {
		Await.until(() -> text.equals(center(wheel)));
	}

	private static String center(WheelView wheel) {
		// The middle child is the selected row; with 5 children it is index 2.
		return ((TextView) wheel.getChildAt(wheel.getChildCount() / 2)).getText().toString();
	}

	private static long time = 0;

	private static void drag(View view, int action, float x, float y) {
		// Each event is a second later than the last, so timestamps keep rising across calls and
		// across tests.
		time += 1000;
		MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// Returns the event to the pool once the view has handled it.
		event.recycle();
	}
}
