/*
 * A holder for SxProduct, which adds nothing to SX.SerialProducts.
 */
package com.calvatro.activity.shopping;

/**
 * @类描述：规格组合对应的商品（旧），与SX.SerialProducts相同
 */
public class SxInfoBean {

	public static class SxProduct extends SX.SerialProducts {
	}
}
