/*
 * Base callback for request results; every hook has an empty default, so subclasses override only
 * the events they need.
 */
package com.calvatro.util;

import com.calvatro.bean.BaseRequestBean;

public abstract class RequsetBackListener {

	/**
	 * 开始
	 */
	public void onStart() {

	}

	/**
	 * 重定向
	 */
	public boolean onRedirect(String redirectURI) {
		// Defaults to true for any redirect URI.
		return true;
	}

	/**
	 * 成功
	 */
	public void onSuccess(BaseRequestBean bean) {
	}

	/**
	 * 成功
	 */
	public void onSuccess(String json) {
	}

	/**
	 * 失败
	 */
	public void onError(String msg) {
	}

	/**
	 * 服务器错误
	 */
	public void onError(String code, String msg) {
	}

	public void onFill() {
	}

	/**
	 * 网络错误
	 */
	public void onNetworkError() {
	}

	/**
	 * 请求完成
	 */
	public void finish() {
	}
}
