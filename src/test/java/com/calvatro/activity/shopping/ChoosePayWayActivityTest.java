/*
 * Exercises the pay-way screen against StubServer. open starts it with an order number, amount and
 * user id, and waits until the gateway list has an adapter. payWith ticks a row, taps next and
 * waits for the activity started for a result. The tests check the tick taken from the saved
 * pay_way preference, what the first row sends to the payment SDK and records in Gateway.TRADES,
 * and the leave dialog reached by back.
 */
package com.calvatro.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.calvatro.Await;
import com.calvatro.Ordered;
import com.calvatro.activity.my.OrderInfo_Activtiy;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.yh.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Gateway;
import stubserver.Orders;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChoosePayWayActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// StubServer has to be running before any screen loads its data; starting it once per
		// class serves every test.
		StubServer.start();
	}

	/** The pay-way screen with the extras the confirm screen gives it; waits for the gateways */
	public static ChoosePayWayActivity open(String orderNo, String money, String userId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePayWayActivity.class).putExtra("orderNo", orderNo)
				.putExtra("money", money).putExtra("userId", userId);
		ChoosePayWayActivity choose = Robolectric.buildActivity(ChoosePayWayActivity.class, intent).setup().get();
		ListView ways = choose.findViewById(R.id.lv_payway);
		// Rows can only be read once the list has an adapter, so Await.until polls until one is
		// set.
		Await.until(() -> ways.getAdapter() != null);
		return choose;
	}

	/** Chooses the row, taps next; the activity it starts for its result */
	public static Intent payWith(ChoosePayWayActivity choose, int row) {
		ListView ways = choose.findViewById(R.id.lv_payway);
		// performItemClick needs a row view, so one is built from the adapter; the row index
		// doubles as position and id.
		ways.performItemClick(ways.getAdapter().getView(row, null, ways), row, row);
		choose.findViewById(R.id.tv_next).performClick();
		// The SDK starts only after a server call, so the intent is first polled with peek, which
		// leaves it queued, and then taken with get.
		Await.until(() -> shadowOf(choose).peekNextStartedActivityForResult() != null);
		return shadowOf(choose).getNextStartedActivityForResult().intent;
	}

	static int checkMark(ListView ways, int row) {
		// Gives the visibility of the row's tick image for comparison with View.VISIBLE or
		// View.INVISIBLE.
		return ways.getAdapter().getView(row, null, ways).findViewById(R.id.iv_paystyle_right).getVisibility();
	}

	/** The gateways, the last one used ticked; gateway 3 registers the order's trade and starts the SDK with it */
	@Test
	public void gatewayThreeStartsThePaymentSdkWithTheOrdersTrade() throws Exception {
		String orderNo = Ordered.by("choose_sdk", "1003", "1");
		String userId = String.valueOf(Orders.userId("choose_sdk"));
		// With 12 saved as the last way, row 1 is ticked and row 0 is not. Paying with row 0 later
		// stores 11 in its place, as the final assert checks.
		SharedPreferencesDAO.getInstance(RuntimeEnvironment.getApplication()).putInt("pay_way", 12);
		ChoosePayWayActivity choose = open(orderNo, "103.18", userId);
		ListView ways = choose.findViewById(R.id.lv_payway);
		assertEquals(View.INVISIBLE, checkMark(ways, 0));
		assertEquals(View.VISIBLE, checkMark(ways, 1));

		Intent sdk = payWith(choose, 0);

		assertEquals(YijiPayActivity.class.getName(), sdk.getComponent().getClassName());
		assertEquals(Gateway.PARTNER_ID, sdk.getStringExtra("kYjParamPartnerID"));
		assertEquals(Gateway.SIGN_KEY, sdk.getStringExtra("kYjParamSignKey"));
		assertEquals(userId, sdk.getStringExtra("kYjParamMemberID"));
		// The SDK intent carries only an order id. Looking it up in Gateway.TRADES confirms a
		// trade was registered with this order number, amount and buyer.
		JsonObject trade = Gateway.TRADES.get(sdk.getStringExtra("kYjParamOrderID"));
		assertEquals(orderNo + " 103.18 " + userId, trade.get("outOrderNo").getAsString() + " " + trade.get("tradeAmount").getAsString()
				+ " " + trade.get("buyerId").getAsString());
		assertEquals(11, SharedPreferencesDAO.getInstance(choose).getInt("pay_way"));
	}

	/** Nothing chosen: next asks for a way; back asks to leave, staying keeps the screen, leaving opens the order */
	@Test
	public void backAsksToLeaveAndOpensTheOrder() throws Exception {
		String orderNo = Ordered.by("choose_back", "1012", "1");
		ChoosePayWayActivity choose = open(orderNo, "53.64", "10");
		// With no row chosen, next must only toast and start nothing.
		choose.findViewById(R.id.tv_next).performClick();
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

		choose.onBackPressed();
		Dialog leave = ShadowDialog.getLatestDialog();
		// The dialog's cancel closes it and keeps the screen. tv_cancel on the screen then brings
		// the leave prompt up again, and confirm is pressed on the dialog object already held.
		leave.findViewById(R.id.cancel).performClick();
		assertTrue(!leave.isShowing() && !choose.isFinishing());
		choose.findViewById(R.id.tv_cancel).performClick();
		leave.findViewById(R.id.tv_confirm).performClick();

		Intent order = shadowOf(choose).getNextStartedActivity();
		assertEquals(OrderInfo_Activtiy.class.getName(), order.getComponent().getClassName());
		// The user id is the "10" given to open. flag is 100 on this path, while the pay result
		// screen sends 2.
		assertEquals(orderNo + " 10 100", order.getStringExtra("OrderCode") + " " + order.getStringExtra("userId") + " "
				+ order.getIntExtra("flag", 0));
		assertTrue(choose.isFinishing());
	}
}
