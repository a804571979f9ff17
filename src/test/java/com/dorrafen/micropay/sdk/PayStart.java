package com.dorrafen.micropay.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.calvatro.Await;
import com.calvatro.activity.shopping.ChoosePayWayActivity;
import com.calvatro.yh.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.view.BasePage;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Gateway;
import stubserver.StubServer;

/**
 * Starts the payment SDK as the app does: ChoosePayWayActivity for the trade's order, gateway 3 chosen, "next" tapped; the
 * shop's getPayInfoByOrderNo answers with the order's trade at the gateway, and ChoosePayWayActivity calls
 * YiJiPayPlugin.startPay with it. Returns the YijiPayActivity it asked for.
 */
public final class PayStart {
	private static final String PAY_INFO = "/opay-web/getPayInfoByOrderNo.do";

	private PayStart() {
	}

	public static YijiPayActivity pay(String tradeNo, String userId) {
		JsonObject trade = Gateway.TRADES.get(tradeNo);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePayWayActivity.class)
				.putExtra("orderNo", trade.get("outOrderNo").getAsString()).putExtra("money", trade.get("tradeAmount").getAsString())
				.putExtra("userId", userId);
		ChoosePayWayActivity choose = Robolectric.buildActivity(ChoosePayWayActivity.class, intent).setup().get();
		ListView ways = choose.findViewById(R.id.lv_payway);
		Await.until(() -> ways.getAdapter() != null);
		int row = 0;
		while (StubServer.catalogue.getAsJsonArray("payGateways").get(row).getAsJsonObject().get("paymentGateway").getAsInt() != 3) {
			row++;
		}
		ways.performItemClick(ways.getAdapter().getView(row, null, ways), row, row);
		choose.findViewById(R.id.tv_next).performClick();
		Await.until(() -> shadowOf(choose).peekNextStartedActivityForResult() != null);
		return Robolectric.buildActivity(YijiPayActivity.class, shadowOf(choose).getNextStartedActivityForResult().intent).setup().get();
	}

	/** The same, with a shop whose pay call hands the SDK this partner and key (a wrong or missing one) for this one start */
	public static YijiPayActivity pay(String partnerId, String signKey, String tradeNo, String userId) {
		StubServer.Route shop = StubServer.ROUTES.get(PAY_INFO);
		StubServer.ROUTES.put(PAY_INFO, (p, path) -> {
			JsonObject data = new JsonObject();
			data.addProperty("paymentGateway", 3);
			data.addProperty("tradeNo", tradeNo);
			data.addProperty("partnerID", partnerId);
			data.addProperty("securectKey", signKey);
			data.addProperty("userId", userId);
			return data;
		});
		try {
			return pay(tradeNo, userId);
		} finally {
			StubServer.ROUTES.put(PAY_INFO, shop);
		}
	}

	/** Runs the main looper until the SDK shows a page of that class */
	public static <T extends BasePage> T page(BaseActivity sdk, Class<T> page) {
		Await.until(() -> page.isInstance(sdk.currentPage));
		return page.cast(sdk.currentPage);
	}
}
