/*
 * Product detail response: getData() returns a list of Product entries. Each entry has ids, name,
 * price, tax, stock fields, a picture list, a video and attribute values reached through Attrs and
 * AttrVal. Only mpId has a setter; no other value can be changed through this class.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：商品详情基本信息
 */
public class ProductInfo extends BaseRequestBean {
	private List<Product> data;

	public List<Product> getData() {
		return data;
	}

	/**
	 * Distinct from com.calvatro.bean.Product: here the ids and stock are ints and price and tax
	 * are doubles, while that class stores them as strings.
	 */
	public static class Product {
		private int mpId;
		private int mpsId;
		private String name;
		private double price;
		private List<Pic> pics;
		private Video video;
		private List<Attrs> attrs;
		private String h5DetailUrl;
		private int stockNum;
		private int lackOfStock;
		private double tax;

		public int getMpId() {
			return mpId;
		}

		public void setMpId(int mpId) {
			this.mpId = mpId;
		}

		public int getMpsId() {
			return mpsId;
		}

		public String getName() {
			return name;
		}

		public double getPrice() {
			return price;
		}

		public List<Pic> getPics() {
			return pics;
		}

		public Video getVideo() {
			return video;
		}

		public List<Attrs> getAttrs() {
			return attrs;
		}

		public String getH5DetailUrl() {
			return h5DetailUrl;
		}

		public int getStockNum() {
			return stockNum;
		}

		/** 0库存充足，1库存紧张 */
		public int getLackOfStock() {
			return lackOfStock;
		}

		public double getTax() {
			return tax;
		}
	}

	/** 商品图片 */
	public static class Pic {
		private String url;
		private String name;

		public String getUrl() {
			return url;
		}

		public String getName() {
			return name;
		}
	}

	/** 商品视频 */
	public static class Video {
		public String videoUrl;
		public String picUrl;
	}

	/** 商品规格 */
	public static class Attrs {
		/**
		 * Each Attrs holds one AttrVal, so a value is read as
		 * attrs.get(i).getAttrVal().getValue().
		 */
		private AttrVal attrVal;

		public AttrVal getAttrVal() {
			return attrVal;
		}
	}

	public static class AttrVal {
		private String value;

		public String getValue() {
			return value;
		}
	}
}
