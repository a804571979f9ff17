/*
 * Promotion entry holding only an icon URL; PromotionInfoBean's nested class extends it.
 */
package com.calvatro.bean;

/**
 * @类描述：商品列表中的促销信息
 */
public class PromotionInfo {
	public String iconUrl;
}
