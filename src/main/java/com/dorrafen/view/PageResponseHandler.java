package com.dorrafen.view;

import android.util.Log;

import com.dorrafen.micropay.util.HttpsResponseHandler;

import org.json.JSONObject;

/**
 * 对于服务器端的数据响应处理功能类<br>
 * 用于收到报文后处理
 * 
 * 
 */
final class PageResponseHandler extends HttpsResponseHandler {
	private BasePage page;

	/**
	 * 构造函数
	 * 
	 * @param page
	 *            请求者
	 */
	PageResponseHandler(BasePage page) {
		this.page = page;
	}

	/**
	 * 具体响应处理函数
	 * 
	 * @param code
	 * @param service
	 * @param obj
	 * @param error
	 */
	@Override
	public final void handResponse(int code, String service, JSONObject obj,
			Throwable error) {
		// Logs only the code and service, not the body.
		Log.i("zxl", "resp-->" + code + " " + service);

		// Every response, errors included, goes to the page. BasePage.onResponse shows toasts for
		// errors.
		page.onResponse(code, service, obj, error);
	}

}
