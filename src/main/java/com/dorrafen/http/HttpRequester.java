/*
 * AsyncHttpClient subclass whose only change is to give each request its own HttpContext.
 */
package com.dorrafen.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * 异步 HTTP 请求，交给 loopj AsyncHttpClient 完成
 */
public class HttpRequester extends AsyncHttpClient {

	/** 每个请求一个自己的 HttpContext: loopj 让所有请求共用一个, httpclient 却在里面记下各自的连接 */
	@Override
	protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
			HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
		// A BasicHttpContext with the shared context as its parent keeps attributes set during
		// this request local to it, while lookups not found locally still fall through to the
		// shared context.
		return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
				responseHandler, context);
	}
}
