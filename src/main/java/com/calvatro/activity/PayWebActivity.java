/*
 * Shows a payment page in a WebView and turns what the page does into an activity result. The
 * start URL comes from the "returnHtml" extra. Each navigation's trade_status query value sets the
 * result and mTradeStatus. Loading a resource whose URL ends with the return page name schedules a
 * finish five seconds later that uses that flag. Both back actions report cancellation instead.
 */
package com.calvatro.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.blueware.agent.android.util.OneapmWebViewClient;
import com.calvatro.base.BaseActivity;
import com.calvatro.util.ShowUtils;
import com.calvatro.widget.CustomTitleBar;
import com.calvatro.yh.R;

public class PayWebActivity extends BaseActivity {

	/**
	 * Result codes passed to setResult are 200 for success, 300 for canceled by the user, and 400
	 * for failure.
	 */
	private static final int RESULT_TRADE_SUCCESS = 200;
	private static final int RESULT_TRADE_CANCELED = 300;
	private static final int RESULT_TRADE_FAIL = 400;

	private WebView webView;
	private CustomTitleBar mTitleBar;
	/**
	 * Holds the last trade outcome seen in a navigated URL and is read by the delayed finish.
	 */
	private boolean mTradeStatus = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);

		mTitleBar = (CustomTitleBar) findView(R.id.titleBar);
		mTitleBar.setTitleBarType(CustomTitleBar.TitleBarType.STANDARD);
		webView = (WebView) findViewById(R.id.web);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new OneapmWebViewClient() {

			@Override
			public void onLoadResource(WebView view, String url) {

				if (url.endsWith("returnurl_oceanpay.jsp")) {

					// After the five-second delay, the result reflects the latest trade_status
					// seen.
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {

							if (mTradeStatus) {
								setResult(RESULT_TRADE_SUCCESS);
							} else {
								setResult(RESULT_TRADE_FAIL);
							}
							PayWebActivity.this.finish();
						}
					}, 5000);

				}

				super.onLoadResource(view, url);

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				super.shouldOverrideUrlLoading(view, url);

				Uri parse = Uri.parse(url);
				String trade_status = parse.getQueryParameter("trade_status");
				// The match ignores case, so "trade_success" counts as success. Any other present
				// value counts as failure. A URL without the parameter leaves both the result and
				// the flag unchanged.
				if (trade_status != null && trade_status.equalsIgnoreCase("TRADE_SUCCESS")) {
					setResult(RESULT_TRADE_SUCCESS);
					mTradeStatus = true;
				} else if (trade_status != null && !trade_status.equalsIgnoreCase("TRADE_SUCCESS")) {
					setResult(RESULT_TRADE_FAIL);
					mTradeStatus = false;
				}

				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// A loading dialog covers each page load and is hidden again in onPageFinished.
				ShowUtils.showLoadingDialog(mContext, null);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);
				ShowUtils.hideLoadingDialog(mContext);
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onReceivedTitle(WebView view, String title) {

				super.onReceivedTitle(view, title);
				mTitleBar.setTitle(title);
			}

		});

		webView.loadUrl(getIntent().getStringExtra("returnHtml"));
		mTitleBar.setDefaultLeftBtn(R.drawable.back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_TRADE_CANCELED);
				PayWebActivity.this.finish();
			}
		});
	}

	/**
	 * Field initializers run before onCreate, so this Handler exists before any WebView callback
	 * posts to it.
	 */
	private Handler mHandler = new Handler();

	@Override
	public void onBackPressed() {
		setResult(RESULT_TRADE_CANCELED);
		super.onBackPressed();
	}

}
