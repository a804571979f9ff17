/*
 * Builds a WebView in code as the whole screen, turns on JavaScript and zoom controls, and opens
 * one fixed URL. A Handler can later replace the page with the string held in html.
 */
package com.calvatro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.blueware.agent.android.util.OneapmWebViewClient;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calvatro.base.BaseActivity;

public class LoginActivity extends BaseActivity {

	private WebView view;

	private int REQUEST_CODE_PAY = 2015;

	PullToRefreshScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view = new WebView(mContext);
		setContentView(view);
		view.getSettings().setJavaScriptEnabled(true);
		// Images are not fetched automatically, so pages render without them.
		view.getSettings().setLoadsImagesAutomatically(false);
		view.getSettings().setBuiltInZoomControls(true);
		view.setWebViewClient(new OneapmWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				// Returning false lets this WebView handle the navigation itself instead of
				// passing it to another app.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {

			}
		});
		view.loadUrl("http://www.kuaidi100.com/kuaidiresult?id=21299556");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private String html;
	/**
	 * html must be assigned before any message reaches this Handler, because loadData renders it
	 * directly as UTF-8 HTML.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 这边已经是主线程了。可以更新UI
			view.loadData(html, "text/html", "UTF-8");
		}
	};

}
