/*
 * Response for adding an item to the shopping cart, with an untyped data payload.
 */
package com.calvatro.bean;

/**
 * @类描述：加入购物车，data不为空即成功
 */
public class AddShoppingCode extends BaseRequestBean {
	private Object data;

	public Object getData() {
		return data;
	}
}
