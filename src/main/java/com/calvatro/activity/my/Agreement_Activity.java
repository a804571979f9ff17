/*
 * Screen for the service agreement; it gives its title and page address to the shared web-view
 * base activity, which shows the page.
 */
package com.calvatro.activity.my;

import android.os.Bundle;

import com.calvatro.base.BaseWebViewActivity;

/** 服务协议界面 */
public class Agreement_Activity extends BaseWebViewActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public String getMyTitle() {
		return "服务协议";
	}

	@Override
	public String privideUrl() {
		return "http://shop.example/api/static/pages/registerAgreement.html";
	}

}
