package com.dorrafen.micropay.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calvatro.Await;
import com.calvatro.activity.my.AboutUs_Activity;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.view.BasePage;

import org.robolectric.Robolectric;

import stubserver.Gateway;

/**
 * Starts the payment SDK as ChoosePayWayActivity does for gateway 3 (YiJiPayPlugin.startPay with the partner, the trade and
 * the user the shop's pay call gives), from an Activity of the app, and opens the YijiPayActivity it asked for.
 */
public final class PayStart {
	private PayStart() {
	}

	public static YijiPayActivity pay(String tradeNo, String userId) {
		return pay(Gateway.PARTNER_ID, Gateway.SIGN_KEY, tradeNo, userId);
	}

	public static YijiPayActivity pay(String partnerId, String signKey, String tradeNo, String userId) {
		Activity host = Robolectric.buildActivity(AboutUs_Activity.class).setup().get();
		YiJiPayPlugin.startPay(host, 1, partnerId, partnerId, tradeNo, signKey, userId);
		return Robolectric.buildActivity(YijiPayActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
	}

	/** Runs the main looper until the SDK shows a page of that class */
	public static <T extends BasePage> T page(BaseActivity sdk, Class<T> page) {
		Await.until(() -> page.isInstance(sdk.currentPage));
		return page.cast(sdk.currentPage);
	}
}
