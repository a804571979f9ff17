/*
 * Shows a product's image-and-text detail page inside a WebView. onCreateView inflates the layout,
 * finds the WebView and sets a client so that links open in the same view. Callers then use
 * ShowWebView to make it visible and loadHtml to load an address. Both methods use the WebView set
 * in onCreateView, so they only work after the fragment's view exists.
 */
package com.calvatro.activity.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blueware.agent.android.util.OneapmWebViewClient;
import com.calvatro.base.BaseFragment;
import com.calvatro.yh.R;

/**
 * 商品的图文详情（H5页面）
 * 
 */
public class ImageStrFragment extends BaseFragment {
	private View contentView;
	private WebView imageTxtWebView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.fragment_image_str, null);
		imageTxtWebView = (WebView) contentView.findViewById(R.id.ImageTxtWebView);
		// The client loads every requested URL into this same WebView and returns true, so links
		// never leave the fragment for an outside app.
		imageTxtWebView.setWebViewClient(new OneapmWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		return contentView;
	}

	/**
	 * 有图文详情时显示WebView
	 */
	public void ShowWebView() {
		imageTxtWebView.setVisibility(View.VISIBLE);
	}

	/**
	 * 加载图文详情页面
	 */
	public void loadHtml(String url) {
		imageTxtWebView.loadUrl(url);
	}
}
