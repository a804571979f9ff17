package com.dorrafen.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 以字节返回响应体的回调：onSuccess/onFailure(int, Header[], byte[], ...)
 */
public abstract class ByteResponseHandler extends AsyncHttpResponseHandler {
}
