package com.dorrafen.http;

import com.loopj.android.http.ResponseHandlerInterface;

/**
 * 任意形式的响应回调
 */
public interface ResponseCallback extends ResponseHandlerInterface {
}
