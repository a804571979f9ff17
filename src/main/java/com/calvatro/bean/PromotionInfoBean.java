/*
 * Detail-page promotions: each entry inherits iconUrl and adds Promotion lines, and each line has
 * a description and an isShow flag.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：商品详情的促销信息
 */
public class PromotionInfoBean extends BaseRequestBean {
	public Data data;

	public static class Data {
		public List<PromotionInfo> promotionInfo;
	}

	public static class PromotionInfo extends com.calvatro.bean.PromotionInfo {
		public List<Promotion> promotions;
	}

	public static class Promotion {
		public String description;
		/** 客户端展开状态 */
		public boolean isShow;
	}
}
