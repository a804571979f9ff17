/*
 * Sends POST requests through one shared HttpRequester whose timeout is set to 10000 once, when
 * the class loads. Both overloads pass the URL, parameters and response handler straight to it.
 */
package com.dorrafen.micropay.util;

import com.dorrafen.http.HttpRequester;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

final public class AsyncSdkClient
{
	
	private static HttpRequester client = new HttpRequester();
	
	static
	{
		client.setTimeout(10000);
	}
	
	public static void sendRequest(String url , RequestParams params , AsyncHttpResponseHandler responseHandler)
	{
		client.post(url , params , responseHandler);
	}
	
	public static void sendRequest(String url , RequestParams params , ResponseHandlerInterface responseHandler)
	{
		client.post(url , params , responseHandler);
	}
	
}
