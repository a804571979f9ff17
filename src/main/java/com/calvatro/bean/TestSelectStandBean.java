/*
 * The outer class only namespaces GridViewData, which holds one product name.
 */
package com.calvatro.bean;

/**
 * @类描述：旧的规格选择（StandInfoAdapter）的数据
 */
public class TestSelectStandBean {

	public static class GridViewData {
		private String productName;

		public String getProductName() {
			return productName;
		}
	}
}
