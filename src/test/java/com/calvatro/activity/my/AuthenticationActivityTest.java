/*
 * Tests the real-name verification screen, which takes a name, an ID number, a front and a back
 * card photo, and an agreement tick. Each photo comes through the same picker dialog: from the
 * camera, whose EXTRA_OUTPUT file the test writes itself, or from the gallery, whose content uri
 * the Media provider resolves to a file path. Every photo is uploaded behind a loading dialog, and
 * uploaded waits for that dialog to close before the next step. Submissions are checked in the
 * stub's Identity records and in the result handed back to the caller.
 */
package com.calvatro.activity.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.Ordered;
import com.calvatro.SignedIn;
import com.calvatro.activity.shopping.ConfirmanOrderActivity;
import com.calvatro.yh.R;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubserver.Identity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/** The media provider: a scanned file (a camera's EXTRA_OUTPUT, as Intent converts it) becomes a content uri whose _data column names the file. */
	public static class Media extends ContentProvider {
		/**
		 * The one uri that call returns and that the gallery tests hand back as the picked data.
		 */
		static final Uri ENTRY = Uri.parse("content://media/external/images/media/1");
		/**
		 * Static so a test can set it before delivering a result; query always reports it, and a
		 * null here gives a row whose _data is null.
		 */
		static String file;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Records the path it is given, so a later query on ENTRY names the same file.
			file = arg;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, ENTRY);
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// A single-column cursor with exactly one row, whatever uri, projection or selection
			// is asked for.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.ImageColumns.DATA });
			cursor.addRow(new Object[] { file });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// Every uri reports itself as a JPEG.
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Insert, delete and update change nothing here; they only satisfy the ContentProvider
			// contract.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Signs the user in and opens the screen with its caller's intent (null: as the my page does, no extras). */
	private static AuthenticationActivity start(String user, Intent intent) {
		// Sign-in and the provider registration both happen before buildActivity, so they are in
		// place when setup runs the screen's creation.
		SignedIn.as(RuntimeEnvironment.getApplication(), user);
		Robolectric.setupContentProvider(Media.class, "media");
		// A null intent builds the screen with no extras, the way the my page opens it.
		return Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
	}

	/** A 2000×1500 JPEG, as a camera leaves it. */
	private static File photo(File file) throws Exception {
		// The camera path's directory may not exist yet, so it is created first.
		file.getParentFile().mkdirs();
		// A blank RGB image written as JPEG; the front one is later compared byte for byte with
		// the _compress copy the screen uploads.
		ImageIO.write(new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	/** Front from the camera, back from the gallery, each through the photo dialog; returns the camera's file. */
	private static File addPhotos(AuthenticationActivity activity) throws Exception {
		// Tapping the front card image opens the picker dialog; the same dialog instance is used
		// again for the back.
		activity.findViewById(R.id.iv_auth_card_z).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		picker.findViewById(R.id.rl_take_picture).performClick();
		IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera is never run: the test writes the photo at the path getRealFilePath resolves
		// from EXTRA_OUTPUT, then reports RESULT_OK with no data, as a camera does.
		File front = photo(new File(AuthenticationActivity.getRealFilePath(activity,
				(Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))));
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
		// Waiting here keeps the front's upload from overlapping the back's.
		uploaded(picker);

		activity.findViewById(R.id.iv_auth_card_f).performClick();
		picker.findViewById(R.id.rl_local_picture).performClick();
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Media.file must be set before the result arrives, so that the query on ENTRY returns the
		// back.jpg path.
		Media.file = photo(new File(activity.getCacheDir(), "back.jpg")).getPath();
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Media.ENTRY));
		uploaded(picker);
		return front;
	}

	/** The upload's loading dialog has come and gone: its reply has been handled. */
	private static void uploaded(Dialog picker) {
		// The picker is excluded: the latest dialog has to be a newer one, the loading dialog, and
		// it must no longer be showing.
		Await.until(() -> ShadowDialog.getLatestDialog() != picker && !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void nameNumberAndBothPhotosBecomeTheUsersCertification() throws Exception {
		// from the real-name line of the confirm-order screen, for a buyer with a default address and a checked cart item
		String token = SignedIn.as(RuntimeEnvironment.getApplication(), "auth_job");
		// Ordered.call sends these forms straight to the stub with the user's ut token; a default
		// address (defaultIs 1) and one item in the cart give the confirm screen something to
		// load.
		Ordered.call("/ouser-web/address/addAddressForm.do", "ut", token, "userName", "王五", "mobile", "13912345678", "provinceCode", "14",
				"cityId", "1401", "regionId", "140101", "detailAddress", "中山路1号", "defaultIs", "1");
		Ordered.call("/api/cart/addItem", "ut", token, "mpId", "1001", "num", "1");
		ConfirmanOrderActivity confirm = Robolectric.buildActivity(ConfirmanOrderActivity.class).setup().get();
		// rl_root turns VISIBLE once the confirm screen has loaded its data.
		Await.until(() -> confirm.findViewById(R.id.rl_root).getVisibility() == View.VISIBLE);
		confirm.findViewById(R.id.rl_auth).performClick();
		// The verification screen is opened for a result, and that same intent becomes its caller
		// intent below.
		IntentForResult opened = shadowOf(confirm).getNextStartedActivityForResult();
		AuthenticationActivity activity = start("auth_job", opened.intent);
		((EditText) activity.findViewById(R.id.et_name)).setText("张三");
		((EditText) activity.findViewById(R.id.et_idcard_num)).setText("11010519491231002X");
		// addPhotos returns the front file so its compressed copy can be found afterwards.
		File front = addPhotos(activity);
		activity.findViewById(R.id.iv_agree).performClick();
		activity.findViewById(R.id.btnSave).performClick();
		// Saving involves a server round trip, so finishing is awaited rather than asserted at
		// once.
		Await.until(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

		// the confirm-order screen shows the verified name; the compressed photo was uploaded
		shadowOf(confirm).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
		TextView name = confirm.findViewById(R.id.tv_auth_name);
		// The name only appears after the confirm screen has handled the returned result.
		Await.until(() -> "张三".equals(name.getText().toString()) && name.getVisibility() == View.VISIBLE);
		JsonObject certification = Identity.certification("auth_job");
		assertEquals("张三", certification.get("name").getAsString());
		// The compressed copy sits beside the original with .jpg replaced by _compress.jpg, e.g.
		// front.jpg becomes front_compress.jpg; the bytes the stub stored under the
		// certification's frontUrl must equal that file.
		File compressed = new File(front.getPath().replace(".jpg", "_compress.jpg"));
		assertArrayEquals(Files.readAllBytes(compressed.toPath()),
				Identity.UPLOADS.get(certification.get("frontUrl").getAsString()));
	}

	/** Submit is on only for 15 digits, or 17 digits and a digit or X; a number edited into another form turns it off. */
	@Test
	public void submitNeedsAWellFormedIdNumber() throws Exception {
		// A null intent opens the screen as the my page does, with no caller to return to.
		AuthenticationActivity activity = start("auth_idcheck", null);
		EditText number = activity.findViewById(R.id.et_idcard_num);
		Button save = activity.findViewById(R.id.btnSave);
		((EditText) activity.findViewById(R.id.et_name)).setText("李四");
		addPhotos(activity);
		activity.findViewById(R.id.iv_agree).performClick();
		number.setText("11010519491231002x");
		// The lowercase x entry is replaced at once by 16 digits; only the 16-digit form is
		// checked, and it fits neither allowed length.
		number.setText("1101051949123100");
		// performClick returns false when no click listener ran, so false means submit is off.
		assertFalse(save.performClick());
		// 17 digits followed by Y breaks the rule for the last character.
		number.setText("11010519491231002Y");
		assertFalse(save.performClick());
		// None of the refused attempts reached the stub.
		assertNull(Identity.certification("auth_idcheck"));

		// 15 digits alone is a valid form, and the stub stores the number exactly as typed.
		number.setText("110105194912310");
		assertTrue(save.performClick());
		Await.until(activity::isFinishing);
		assertEquals("110105194912310", Identity.certification("auth_idcheck").get("number").getAsString());
	}

	/** Agreeing before adding the photos: submit turns on once both uploads are in */
	@Test
	public void submitTurnsOnWhenTheUploadsFinishAfterTheAgreement() throws Exception {
		AuthenticationActivity activity = start("auth_agree_first", null);
		((EditText) activity.findViewById(R.id.et_name)).setText("王五");
		((EditText) activity.findViewById(R.id.et_idcard_num)).setText("11010519491231002X");
		// The agreement is ticked while both photos are still missing; the uploads that follow
		// have to turn submit on by themselves.
		activity.findViewById(R.id.iv_agree).performClick();
		addPhotos(activity);
		assertTrue(activity.findViewById(R.id.btnSave).performClick());
		Await.until(activity::isFinishing);
		assertEquals("王五", Identity.certification("auth_agree_first").get("name").getAsString());
	}

	/** A gallery picture whose provider names no file is passed over: the screen stays and nothing is uploaded */
	@Test
	public void aGalleryPictureWithoutAFileIsPassedOver() {
		AuthenticationActivity activity = start("auth_nofile", null);
		activity.findViewById(R.id.iv_auth_card_z).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_local_picture).performClick();
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		// With file null the provider's single row has a null _data, so the picked content uri
		// resolves to no file.
		Media.file = null;
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Media.ENTRY));
		// The screen stays open, and submit stays off because no photo was taken in.
		assertFalse(activity.isFinishing());
		assertFalse(activity.findViewById(R.id.btnSave).performClick());
	}
}
