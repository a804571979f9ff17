/*
 * Tests the address form in three situations: added from the list (request code 101), edited from
 * a row's edit icon (request code 102), and opened on its own without an intent. fill types into
 * the three text fields, choosePick turns the linked province, city and district wheels in a popup
 * and confirms, and tap uses checkedPerformClick so that pressing a save button that is off fails
 * the test instead of doing nothing. Saved addresses are checked on the stub; the form's result is
 * then handed to the list with receiveResult, and the list's reload is awaited.
 */
package com.calvatro.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.SignedIn;
import com.calvatro.bean.AddressBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.yh.R;
import com.google.gson.JsonObject;
import com.melnolix.widget.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.Addresses;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditAddress_ActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/** 添加 on the list: the filled form with a region from the wheels is saved as the new default, returns its id, and the list shows it. */
	@Test
	public void anAddressAddedFromTheListIsSavedAndListed() {
		SignedIn.as(RuntimeEnvironment.getApplication(), "address_add");
		AddressManage_Activity list = Robolectric.buildActivity(AddressManage_Activity.class).setup().get();
		ListView rows = list.findViewById(R.id.list_address);
		// This user has no addresses, so only the adapter's presence is awaited, not a count.
		Await.until(() -> rows.getAdapter() != null);
		// the add button shows its picture
		assertNotNull(((ImageView) list.findViewById(R.id.img_add)).getDrawable());
		list.findViewById(R.id.img_add).performClick();
		ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
		// The add button starts the form with request code 101.
		assertEquals(101, add.requestCode);

		EditAddress_Activity edit = Robolectric.buildActivity(EditAddress_Activity.class, add.intent).setup().get();
		fill(edit, "张三", "13912345678", "干将路8号");
		// Province index 4 first shows 玄武区 as its first city's first district; city index 1 then
		// centres 姑苏区, which the stub saves as codes 14, 1402 and 140201 and the list shows as 江苏,
		// 苏州市, 姑苏区.
		chooseRegion(edit, 4, "玄武区", 1, "姑苏区");
		// toggleBtn makes the address the default, which is saved as defaultIs 1.
		tap(edit, R.id.toggleBtn);
		tap(edit, R.id.btn_save);
		Await.until(edit::isFinishing);

		Intent result = shadowOf(edit).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		// The form returns the new address's id in the addressId extra, and that id is used to
		// look up what the stub stored.
		JsonObject saved = Addresses.address("address_add", String.valueOf(result.getIntExtra("addressId", 0)));
		assertEquals("张三 13912345678 14 1402 140201 干将路8号 1", saved.get("userName").getAsString() + " "
				+ saved.get("mobile").getAsString() + " " + saved.get("provinceCode").getAsString() + " "
				+ saved.get("cityId").getAsString() + " " + saved.get("regionId").getAsString() + " "
				+ saved.get("detailAddress").getAsString() + " " + saved.get("defaultIs").getAsInt());

		// The list only shows the new address after the form's result is delivered to it.
		shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, result);
		Await.until(() -> rows.getAdapter().getCount() == 1);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("江苏\t苏州市\t姑苏区\n干将路8号", text(row, R.id.tv_address_detail));
		assertEquals(View.VISIBLE, row.findViewById(R.id.tv_show_address).getVisibility());
	}

	/** A row's edit opens the address filled in; making it the default takes the mark from the old default, on the stub and in the list. */
	@Test
	public void anEditedAddressMadeDefaultTakesTheMarkFromTheOldOne() {
		SignedIn.as(RuntimeEnvironment.getApplication(), "address_edit");
		// 301 starts as the default and 302 does not.
		AddressManage_ActivityTest.seed("address_edit", 301, "王五", 1);
		AddressManage_ActivityTest.seed("address_edit", 302, "赵六", 0);
		AddressManage_Activity list = Robolectric.buildActivity(AddressManage_Activity.class).setup().get();
		ListView rows = list.findViewById(R.id.list_address);
		Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		// Row 1 holds 302; its edit icon opens the form.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.iv_edit).performClick();
		ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
		// Editing uses request code 102 and passes the row's Address under AddressBean.
		assertEquals(102, open.requestCode);
		assertEquals(302, ((AddressBean.Address) open.intent.getSerializableExtra("AddressBean")).getId());

		EditAddress_Activity edit = Robolectric.buildActivity(EditAddress_Activity.class, open.intent).setup().get();
		// Each field is a container whose EditText has the id editaddress_edit, so the container
		// is looked up first.
		assertEquals("赵六", text(edit.findViewById(R.id.receiver_name), R.id.editaddress_edit));
		// The region line is filled in from the passed address, joined with tabs.
		assertEquals("江苏\t南京市\t玄武区", text(edit, R.id.tv_chosediqu));
		tap(edit, R.id.toggleBtn);
		tap(edit, R.id.btn_save);
		Await.until(edit::isFinishing);
		// Saving 302 as the default also clears the flag on 301 on the stub.
		assertEquals(1, Addresses.address("address_edit", "302").get("defaultIs").getAsInt());
		assertEquals(0, Addresses.address("address_edit", "301").get("defaultIs").getAsInt());

		// Whatever result code and intent the form set are handed on unchanged.
		shadowOf(list).receiveResult(open.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		Await.until(() -> rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_show_address).getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_show_address).getVisibility());
	}

	/** Save stays off while a field is empty, no region is chosen or the number is no phone number. */
	@Test
	public void saveIsRefusedUntilTheFormIsCompleteWithAPhoneNumber() {
		SignedIn.as(RuntimeEnvironment.getApplication(), "address_rules");
		// Built without an intent, the form starts empty, in add mode.
		EditAddress_Activity edit = Robolectric.buildActivity(EditAddress_Activity.class).setup().get();
		View save = edit.findViewById(R.id.btn_save);
		fill(edit, "张三", "13912345678", "干将路8号");
		// All three text fields are filled but no region is chosen yet, so save is still not
		// clickable.
		assertFalse(save.isClickable());
		// Index 0 on both wheels gives 黄浦区 as the district.
		chooseRegion(edit, 0, "黄浦区", 0, "黄浦区");
		assertTrue(save.isClickable());
		// A 10-digit number does not count as a phone number.
		fill(edit, "张三", "1391234567", "干将路8号");
		assertFalse(save.isClickable());
		// An empty name turns save off again.
		fill(edit, "", "13912345678", "干将路8号");
		assertFalse(save.isClickable());
	}

	/** A save that the server refuses shows its message and stays on the form. */
	@Test
	public void aRefusedSaveShowsTheMessageAndStays() {
		// The token is written straight into preferences instead of signing in, so the stub
		// refuses the save.
		SharedPreferencesDAO.getInstance(RuntimeEnvironment.getApplication()).putString("token", "ut_nobody");
		EditAddress_Activity edit = Robolectric.buildActivity(EditAddress_Activity.class).setup().get();
		fill(edit, "张三", "13912345678", "干将路8号");
		chooseRegion(edit, 0, "黄浦区", 0, "黄浦区");
		tap(edit, R.id.btn_save);
		// The server's refusal text comes back as a toast.
		Await.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(edit.isFinishing());
	}

	/**
	 * Sets all three fields every time, so one call can change a single field while the others
	 * stay filled.
	 */
	private static void fill(EditAddress_Activity edit, String name, String mobile, String detail) {
		((EditText) edit.findViewById(R.id.receiver_name).findViewById(R.id.editaddress_edit)).setText(name);
		((EditText) edit.findViewById(R.id.lianxidianhua).findViewById(R.id.editaddress_edit)).setText(mobile);
		((EditText) edit.findViewById(R.id.xiangxiaddress).findViewById(R.id.editaddress_edit)).setText(detail);
	}

	/** Opens the region popup, turns the province wheel (its first city's first district shows) and the city wheel, and confirms. */
	private static void chooseRegion(EditAddress_Activity edit, int province, String firstDistrict, int city, String district) {
		// btn_quyu opens the region popup; it is found through the application's latest popup
		// window.
		tap(edit, R.id.btn_quyu);
		View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		WheelView districts = content.findViewById(R.id.id_district);
		// The wheels are filled after the popup opens, so the test waits for the district wheel to
		// show a non-empty centre before turning anything.
		Await.until(() -> districts.getChildCount() > 0 && !center(districts).isEmpty());
		((WheelView) content.findViewById(R.id.id_province)).setCurrentItem(province);
		// Waiting for the province's first district confirms the district wheel has followed the
		// province before the city is turned.
		Await.until(() -> firstDistrict.equals(center(districts)));
		((WheelView) content.findViewById(R.id.id_city)).setCurrentItem(city);
		Await.until(() -> district.equals(center(districts)));
		// TxtOk confirms the centred choice and closes the popup.
		content.findViewById(R.id.TxtOk).performClick();
	}

	/** A tap: fails if the view is not clickable, as a finger would do nothing. */
	private static void tap(Activity activity, int id) {
		// checkedPerformClick throws when the view is not clickable, unlike performClick.
		shadowOf((View) activity.findViewById(id)).checkedPerformClick();
	}

	private static String center(WheelView wheel) {
		// The centred item is the middle child, e.g. with 5 children on screen it is child 2.
		return ((TextView) wheel.getChildAt(wheel.getChildCount() / 2)).getText().toString();
	}

	/**
	 * Package-private so that AddressManage_ActivityTest can use it through a static import.
	 */
	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * The same lookup for a view found in the whole activity rather than under a parent view.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
