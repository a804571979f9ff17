/*
 * Tests two rows of the settings screen: each test taps one row, takes the intent that tap started
 * and builds the target activity from it. It checks the version label on about us, and the title
 * and exact URL the agreement's web view was given.
 */
package com.calvatro.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvatro.yh.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Settings: about us with the app's version, the service agreement page. */
@RunWith(RobolectricTestRunner.class)
public class Setting_ActivivtyTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/**
	 * Builds a new settings screen for each call and returns the intent its click started, which
	 * is null if the tap started nothing.
	 */
	private static Intent opened(int id) {
		Setting_Activivty setting = Robolectric.buildActivity(Setting_Activivty.class).setup().get();
		setting.findViewById(id).performClick();
		return shadowOf(setting).getNextStartedActivity();
	}

	@Test
	public void aboutUsShowsTheVersion() {
		Intent about = opened(R.id.rl_about_us);
		AboutUs_Activity aboutUs = Robolectric.buildActivity(AboutUs_Activity.class, about).setup().get();
		// The label must read exactly this, prefix and version number together.
		assertEquals("版本号：1.0", ((TextView) aboutUs.findViewById(R.id.tv_version)).getText().toString());
	}

	@Test
	public void agreementShowsThePageTheShopServes() {
		Intent agreement = opened(R.id.rl_service);
		Agreement_Activity page = Robolectric.buildActivity(Agreement_Activity.class, agreement).setup().get();
		assertEquals("服务协议", ((TextView) page.findViewById(R.id.tv_webview_title)).getText().toString());
		// The shadow records the last URL passed to the web view, so the comparison covers the
		// host, port and path exactly.
		String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
		assertEquals("http://127.0.0.1:18080/api/static/pages/registerAgreement.html", url);
	}
}
