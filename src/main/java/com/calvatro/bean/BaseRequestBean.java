/*
 * Shared response fields: a code and a message that every response model inherits.
 */
package com.calvatro.bean;

/**
 * @类描述：接口返回的公共部分，各接口的返回实体继承此类
 */
public class BaseRequestBean {
	private String code;
	private String message;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
