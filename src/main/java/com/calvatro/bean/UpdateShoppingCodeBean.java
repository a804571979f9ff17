/*
 * Cart check or delete result; Data's constructor sets totalNum and amount, and because Data is
 * non-static, constructing it needs an enclosing UpdateShoppingCodeBean.
 */
package com.calvatro.bean;

/**
 * @类描述：购物车勾选、删除商品，data为空即失败
 */
public class UpdateShoppingCodeBean extends BaseRequestBean {
	private Data data;

	public Data getData() {
		return data;
	}

	public class Data {
		private int totalNum;
		private float amount;

		public Data(int totalNum, float amount) {
			this.totalNum = totalNum;
			this.amount = amount;
		}
	}
}
