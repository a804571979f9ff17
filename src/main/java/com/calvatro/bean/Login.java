/*
 * Login response bean that adds one public String field to BaseRequestBean.
 */
package com.calvatro.bean;

/**
 * @类描述：登录返回，ut为用户令牌
 */
public class Login extends BaseRequestBean {
	public String ut;
}
