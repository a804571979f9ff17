/*
 * Cart quantity update result: getData() returns the new totalNum, a float amount and itemNum, all
 * read-only here.
 */
package com.calvatro.bean;

/**
 * @类描述：修改购物车商品数量
 */
public class UpdateShoppingBean extends BaseRequestBean {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private int totalNum;
		private float amount;
		private int itemNum;

		public int getTotalNum() {
			return totalNum;
		}

		public float getAmount() {
			return amount;
		}

		public int getItemNum() {
			return itemNum;
		}
	}
}
