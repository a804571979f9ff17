/*
 * Cart split result: getData().getCheckoutGroups() returns the groups, each a list of
 * ShoppingBean.Products, so split groups reuse the cart's product type.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：去结算前的拆单结果，checkoutGroups为空则不需拆单
 */
public class SeparateBean extends BaseRequestBean {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private List<ProductList> checkoutGroups;

		public List<ProductList> getCheckoutGroups() {
			return checkoutGroups;
		}
	}

	/** 一个可单独结算的分组 */
	public static class ProductList {
		private List<ShoppingBean.Products> productList;

		public List<ShoppingBean.Products> getProductList() {
			return productList;
		}
	}
}
