package com.dorrafen.micropay.util;

import com.dorrafen.http.ByteResponseHandler;
import com.dorrafen.http.HttpRequester;
import com.dorrafen.http.RequestFields;
import com.dorrafen.http.ResponseCallback;

final public class AsyncSdkClient
{
	
	private static HttpRequester client = new HttpRequester();
	
	static
	{
		client.setTimeout(10000);
	}
	
	public static void sendRequest(String url , RequestFields params , ByteResponseHandler responseHandler)
	{
		client.send(url , params , responseHandler);
	}
	
	public static void sendRequest(String url , RequestFields params , ResponseCallback responseHandler)
	{
		client.send(url , params , responseHandler);
	}
	
}
