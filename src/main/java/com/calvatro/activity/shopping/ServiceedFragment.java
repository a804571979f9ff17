/*
 * Shows the return-policy page in a WebView, resolving its address through the HTTP client's
 * serverUrl before loading it.
 */
package com.calvatro.activity.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blueware.agent.android.util.OneapmWebViewClient;
import com.calvatro.base.BaseFragment;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.yh.R;

/**
 * 我们的退换货政策
 * 
 */
public class ServiceedFragment extends BaseFragment {
	private View contentView;
	private WebView fragmentWebView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.fragment_serviceed, null);
		fragmentWebView = (WebView) contentView.findViewById(R.id.fragmentWebView);
		fragmentWebView.loadUrl(ODYHttpClient.getInstance().serverUrl("http://mall.example/api/static/pages/returnAgreement.html"));
		// Returning true after loading the URL in the same view keeps links inside this WebView
		// instead of handing them to another app.
		fragmentWebView.setWebViewClient(new OneapmWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) { 
				view.loadUrl(url);
				return true;
			}
		});
		return contentView;
	}
}
