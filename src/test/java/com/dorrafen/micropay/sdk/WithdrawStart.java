package com.dorrafen.micropay.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calvatro.activity.my.AboutUs_Activity;

import org.robolectric.Robolectric;

import stubserver.Gateway;

/**
 * Starts the payment SDK's withdraw (YiJiPayPlugin.startWithDraw, a public entry the app does not call) from an Activity of the
 * app as a caller would, with the shop's partner and key, and opens the YijiPayActivity it asked for.
 */
public final class WithdrawStart {
	private WithdrawStart() {
	}

	public static YijiPayActivity withdraw(String userId) {
		// The host is used only for the intent it is asked to start.
		Activity host = Robolectric.buildActivity(AboutUs_Activity.class).setup().get();
		YiJiPayPlugin.startWithDraw(host, 2, Gateway.PARTNER_ID, Gateway.SIGN_KEY, userId, "http://127.0.0.1:18080/withdraw/notify",
				"W" + userId);
		return Robolectric.buildActivity(YijiPayActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
	}
}
