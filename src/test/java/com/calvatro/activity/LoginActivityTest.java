package com.calvatro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/** The tracking web page: a WebView that opens the courier's tracking page (Robolectric's WebView fetches nothing) */
	@Test
	public void trackingPageOpensInAWebView() {
		LoginActivity tracking = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The WebView is the first child of the content view. No page is fetched, so only the last
		// loaded URL can be checked.
		WebView web = (WebView) ((ViewGroup) tracking.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://www.kuaidi100.com/kuaidiresult?id=21299556", shadowOf(web).getLastLoadedUrl());
	}
}
