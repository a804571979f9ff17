package com.dorrafen.http;

import com.loopj.android.http.RequestParams;

/**
 * 请求参数（表单字段）
 */
public class RequestFields extends RequestParams {
}
