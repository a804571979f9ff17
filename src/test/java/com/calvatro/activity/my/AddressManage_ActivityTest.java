/*
 * Drives the address list screen against the stub server in two modes: plain, as reached from the
 * my page, and with the isFromOrder extra, as the confirm-order screen opens it. Each test signs
 * in its own user and seeds that user's addresses through seed, so the stub's per-user lists keep
 * the tests apart. The activity loads the list after setup, so Await.until waits for the adapter
 * before rows are inflated with getView and read. Results are checked in the rows' views, in the
 * stub's stored addresses, in the activity's result intent and in shared preferences.
 */
package com.calvatro.activity.my;

import static com.calvatro.activity.my.EditAddress_ActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.calvatro.Await;
import com.calvatro.SignedIn;
import com.calvatro.bean.AddressBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.yh.R;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Addresses;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddressManage_ActivityTest {

	/**
	 * Runs once before any test in the class, so the stub is listening before the first activity
	 * sends a request.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/** An address of the user on the stub, in 江苏 南京市 玄武区. */
	static void seed(String user, int id, String name, int defaultIs) {
		// Every seeded address has the same mobile and region, so only id, name and the default
		// flag tell them apart; detailAddress embeds the id, e.g. id 101 gives 中山路101号.
		JsonObject a = new JsonObject();
		a.addProperty("id", id);
		a.addProperty("defaultIs", defaultIs);
		a.addProperty("userName", name);
		a.addProperty("mobile", "13912345678");
		a.addProperty("provinceCode", "14");
		a.addProperty("provinceName", "江苏");
		a.addProperty("cityId", "1401");
		a.addProperty("cityName", "南京市");
		a.addProperty("regionId", "140101");
		a.addProperty("regionName", "玄武区");
		a.addProperty("detailAddress", "中山路" + id + "号");
		// The first address seeded for a user is the one these tests find at row 0 of the list.
		Addresses.addresses(user).add(a);
	}

	/** From the my page: the user's addresses, the default marked; a long press deletes one after the confirm. */
	@Test
	public void myPageListsTheAddressesAndALongPressDeletesOne() {
		SignedIn.as(RuntimeEnvironment.getApplication(), "address_list");
		seed("address_list", 101, "张三", 0);
		seed("address_list", 102, "李四", 1);
		AddressManage_Activity manage = Robolectric.buildActivity(AddressManage_Activity.class).setup().get();
		ListView list = manage.findViewById(R.id.list_address);
		// The adapter can still be null right after setup, so both its presence and the full count
		// of 2 are awaited.
		Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View first = list.getAdapter().getView(0, null, list);
		// tv_address_detail joins province, city and district with tabs and puts the detail
		// address on a new line.
		assertEquals("张三 13912345678 江苏\t南京市\t玄武区\n中山路101号", text(first, R.id.tv_name) + " "
				+ text(first, R.id.tv_phone_num) + " " + text(first, R.id.tv_address_detail));
		// tv_show_address marks the default: row 0 (defaultIs 0) hides it with INVISIBLE, and row
		// 1 (defaultIs 1) shows it.
		assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_show_address).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.tv_show_address).getVisibility());
		// Without isFromOrder the choose column ll_choosed is GONE.
		assertEquals(View.GONE, first.findViewById(R.id.ll_choosed).getVisibility());

		list.getOnItemLongClickListener().onItemLongClick(list, first, 0, 0);
		// The delete only goes ahead once the confirm dialog's positive button is pressed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Await.until(() -> list.getAdapter().getCount() == 1);
		// The stub's own list is checked as well as the adapter, so the deletion reached the
		// server and only 102 is left.
		assertEquals(1, Addresses.addresses("address_list").size());
		assertEquals(102, Addresses.addresses("address_list").get(0).get("id").getAsInt());
	}

	/** From the confirm-order screen: the chosen address is checked; tapping another chooses it and returns it. */
	@Test
	public void fromAnOrderATapChoosesTheAddressAndReturnsIt() {
		Context app = RuntimeEnvironment.getApplication();
		SignedIn.as(app, "address_order");
		seed("address_order", 201, "张三", 0);
		seed("address_order", 202, "李四", 1);
		// Stores 202 as the currently chosen address under address_choose_info before the screen
		// opens.
		SharedPreferencesDAO.getInstance(app).putInt("address_choose_info", 202);
		Intent intent = new Intent(app, AddressManage_Activity.class).putExtra("isFromOrder", true);
		AddressManage_Activity manage = Robolectric.buildActivity(AddressManage_Activity.class, intent).setup().get();
		ListView list = manage.findViewById(R.id.list_address);
		Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View first = list.getAdapter().getView(0, null, list);
		// In order mode ll_choosed is shown on every row, but the check mark iv_choosed shows only
		// on the row whose id matches the stored 202.
		assertEquals(View.VISIBLE, first.findViewById(R.id.ll_choosed).getVisibility());
		assertEquals(View.INVISIBLE, first.findViewById(R.id.iv_choosed).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.iv_choosed).getVisibility());

		list.performItemClick(first, 0, 0);
		// isFinishing is asserted without waiting, so the tap finishes the screen in the same
		// call.
		assertTrue(manage.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
		AddressBean.Address chosen = (AddressBean.Address) shadowOf(manage).getResultIntent().getSerializableExtra("AddressBean");
		assertEquals("201 张三", chosen.getId() + " " + chosen.getUserName());
		// Choosing also overwrites the stored choice, here from 202 to 201.
		assertEquals(201, SharedPreferencesDAO.getInstance(app).getInt("address_choose_info"));
	}
}
