/*
 * Holds the home screen ad slots from one response in four independent lists. lunbo and channel
 * entries carry an image and a link URL, and remen entries carry only an image. Each recommend
 * entry wraps one product in refObject, with id, name, picture and price.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：首页广告位（轮播、频道、热门活动、推荐）
 */
public class HomeBean extends BaseRequestBean {
	public Data data;

	public static class Data {
		public List<LunBo> lunbo;
		public List<ReMen> remen;
		public List<Channel> channel;
		public List<Recommend> recommend;
	}

	/** 轮播 */
	public static class LunBo {
		public String imageUrl;
		public String linkUrl;
	}

	/** 热门活动 */
	public static class ReMen {
		public String imageUrl;
	}

	/** 频道 */
	public static class Channel {
		public String imageUrl;
		public String linkUrl;
	}

	/** 推荐 */
	public static class Recommend {
		public RefObject refObject;
	}

	/** 推荐位关联的商品 */
	public static class RefObject {
		public int mpId;
		public String name;
		public String picUrl;
		public double price;
	}
}
