package com.dorrafen.micropay.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.calvatro.Await;
import com.calvatro.activity.my.AboutUs_Activity;
import com.calvatro.activity.shopping.ChoosePayWayActivity;
import com.calvatro.yh.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.view.BasePage;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Gateway;
import stubserver.Orders;
import stubserver.StubServer;

/**
 * Starts the payment SDK as the app does: ChoosePayWayActivity for the order, gateway 3 chosen, "next" tapped; the shop's
 * getPayInfoByOrderNo answers with the order's trade at the gateway, and ChoosePayWayActivity calls YiJiPayPlugin.startPay
 * with it. Returns the YijiPayActivity it asked for.
 */
public final class PayStart {
	/** The ChoosePayWayActivity that the last start came from: the SDK's result goes back to its onActivityResult */
	public static ChoosePayWayActivity choose;

	/**
	 * Only static helpers.
	 */
	private PayStart() {
	}

	/** A shop order (Ordered.by), with the orderCode, amount and userId that the confirm screen hands on from submitOrder */
	public static YijiPayActivity payOrder(String orderNo) {
		JsonObject order = Orders.ORDERS.get(orderNo);
		return start(orderNo, order.get("amount").getAsString(), order.get("userId").getAsString());
	}

	/** A member order seeded at the gateway (the shop makes none, see Orders.payInfo), for the shop user userId */
	public static YijiPayActivity pay(String tradeNo, String userId) {
		JsonObject trade = Gateway.TRADES.get(tradeNo);
		return start(trade.get("outOrderNo").getAsString(), trade.get("tradeAmount").getAsString(), userId);
	}

	static YijiPayActivity start(String orderNo, String money, String userId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePayWayActivity.class).putExtra("orderNo", orderNo)
				.putExtra("money", money).putExtra("userId", userId);
		// Kept in choose so the SDK's result can later be handed to this activity.
		choose = Robolectric.buildActivity(ChoosePayWayActivity.class, intent).setup().get();
		ListView ways = choose.findViewById(R.id.lv_payway);
		// The adapter is set only once the shop's list of gateways has arrived.
		Await.until(() -> ways.getAdapter() != null);
		int row = 0;
		// The row is found by position in the stub catalogue's payGateways. The list is expected
		// in the same order. Without a gateway 3 the loop ends with IndexOutOfBoundsException.
		while (StubServer.catalogue.getAsJsonArray("payGateways").get(row).getAsJsonObject().get("paymentGateway").getAsInt() != 3) {
			row++;
		}
		ways.performItemClick(ways.getAdapter().getView(row, null, ways), row, row);
		choose.findViewById(R.id.tv_next).performClick();
		// the SDK is asked for, and the shop's loading dialog is gone (the reply's end has come too)
		Await.until(() -> shadowOf(choose).peekNextStartedActivityForResult() != null && !ShadowDialog.getLatestDialog().isShowing());
		// getNextStartedActivityForResult takes the intent off the queue, so a later start sees
		// only newer ones.
		return Robolectric.buildActivity(YijiPayActivity.class, shadowOf(choose).getNextStartedActivityForResult().intent).setup().get();
	}

	/** A caller that hands the SDK this partner and key (a wrong or missing one) the way ChoosePayWayActivity's call does */
	public static YijiPayActivity pay(String partnerId, String signKey, String tradeNo, String userId) {
		Activity host = Robolectric.buildActivity(AboutUs_Activity.class).setup().get();
		// The same partnerId fills both partner arguments. The request code is 1.
		YiJiPayPlugin.startPay(host, 1, partnerId, partnerId, tradeNo, signKey, userId);
		return Robolectric.buildActivity(YijiPayActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
	}

	/** Runs the main looper until the SDK shows a page of that class */
	public static <T extends BasePage> T page(BaseActivity sdk, Class<T> page) {
		// Also accepts a subclass of the page class. Waits as long as Await.until allows.
		Await.until(() -> page.isInstance(sdk.currentPage));
		return page.cast(sdk.currentPage);
	}
}
