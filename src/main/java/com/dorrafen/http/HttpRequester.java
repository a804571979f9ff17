package com.dorrafen.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * 异步 HTTP 请求，交给 loopj AsyncHttpClient 完成
 */
public class HttpRequester extends AsyncHttpClient {

	/**
	 * 以表单 POST 发送请求，结果回调到 handler
	 */
	public void send(String url, RequestFields fields,
			ResponseHandlerInterface handler) {
		post(url, fields, handler);
	}
}
