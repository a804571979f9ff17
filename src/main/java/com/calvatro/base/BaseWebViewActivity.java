/*
 * Base for simple web pages that share one layout with a title and a back icon. onCreate runs
 * init(), so initViews sets the title from getMyTitle, initSetListener keeps link navigation
 * inside the WebView, and logic loads the page. The URL loaded comes from passing privideUrl() to
 * ODYHttpClient's serverUrl.
 */
package com.calvatro.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.blueware.agent.android.util.OneapmWebViewClient;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.yh.R;

/**
 * @类描述：网页界面基类，子类给出标题和网址
 */
public abstract class BaseWebViewActivity extends BaseActivity {

	protected WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.base_webview_layout);
		// getMyTitle and privideUrl are called inside this onCreate, so subclass values they
		// depend on must be ready before the subclass's own code after super.onCreate runs.
		init();
	}

	@Override
	public void initViews() {
		super.initViews();
		webView = fv(R.id.webView);
		TextView title = fv(R.id.tv_webview_title);
		title.setText(getMyTitle());
	}

	@Override
	public void initSetListener() {
		super.initSetListener();
		webView.setWebViewClient(new OneapmWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Each link loads in this same WebView, and returning true keeps it from opening
				// outside the app.
				view.loadUrl(url);
				return true;
			}
		});
		fv(R.id.back_left_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void logic() {
		super.logic();
		webView.loadUrl(ODYHttpClient.getInstance().serverUrl(privideUrl()));
	}

	/** 标题 */
	public abstract String getMyTitle();

	/** 网址 */
	public abstract String privideUrl();
}
