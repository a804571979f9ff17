/*
 * Response model for the promotion page, with three numbered promotion slots. Each slot has a list
 * of banners and a list of products, and each product refers to a RefObject with mpId, name, price
 * and picture. All fields are public and read directly.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：促销页广告位（banner和商品）
 */
public class AdBean extends BaseRequestBean {
	public Data data;

	public static class Data {
		public List<PromotionBanner> mobile_promotion1_banner;
		public List<ADPromotion> mobile_promotion1_products;
		public List<PromotionBanner> mobile_promotion2_banner;
		public List<ADPromotion> mobile_promotion2_products;
		public List<PromotionBanner> mobile_promotion3_banner;
		public List<ADPromotion> mobile_promotion3_products;
	}

	public static class PromotionBanner {
		public String imageUrl;
	}

	public static class ADPromotion {
		/**
		 * The product that the ad slot refers to.
		 */
		public RefObject refObject;
	}

	/** 广告位关联的商品 */
	public static class RefObject {
		public int mpId;
		public String name;
		public double price;
		public String picUrl;
	}
}
