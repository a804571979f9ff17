/*
 * Turns each reply into one handResponse call carrying the status code, the JSON parsed from the
 * body (platform default charset) and any error. It then closes the shared progress dialog unless
 * ctrProgress is set. SdkClient.post reads the same flag to choose showProgressWithOption.
 */
package com.dorrafen.micropay.util;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public abstract class HttpsResponseHandler extends AsyncHttpResponseHandler {

	public boolean ctrProgress = false;

	public HttpsResponseHandler() {}

	public HttpsResponseHandler(boolean ctrProgress) {
		this.ctrProgress = ctrProgress;
	}

	/**
	 * 处理请求返回值
	 * 
	 * @param statusCode
	 *            HTTP 状态码
	 * @param strService
	 * @param jsonData
	 * @param throwable
	 */
	public abstract void handResponse(int statusCode, String strService,
			JSONObject jsonData, Throwable throwable);

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		JSONObject jsonObj = null;

		try {
			if (responseBody != null) {
				jsonObj = JSONObjectInstrumentation.init(new String(responseBody));
			}

		} catch (Exception e) {
			// A body that fails to parse replaces the request's error, so handResponse gets the
			// parse exception and null JSON.
			error = e;
			e.printStackTrace();
		}

		handResponse(statusCode, null, jsonObj, error);

		if (!ctrProgress)
			ProgressDialogs.dismissProgress();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		JSONObject jsonObj = null;
		String strService = null;
		Throwable throwable = null;

		if (responseBody != null) {
			try {
				jsonObj = JSONObjectInstrumentation.init(new String(responseBody));
				// A parsed body without a service field still reaches handResponse, with a null
				// service and the exception.
				strService = jsonObj.getString("service");
			} catch (Exception e) {
				e.printStackTrace();
				throwable = e;
			}
		}

		handResponse(statusCode, strService, jsonObj, throwable);

		if (!ctrProgress)
			ProgressDialogs.dismissProgress();
	}

}
