/*
 * Cart response as a three-level tree: merchants in getMerchantList, each with promotion groups,
 * each group with products, plus a Summary of total count and amount. Server fields are read-only,
 * while fatherchecked, productChecked, and each product's checked and num have setters. That lets
 * client code mark selections and quantities in place.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：购物车列表：商户 → 促销分组 → 商品
 */
public class ShoppingBean extends BaseRequestBean {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		/**
		 * Each entry is one merchant block; this nested ProductInfo is separate from the top-level
		 * com.calvatro.bean.ProductInfo.
		 */
		private List<ProductInfo> merchantList;
		private Summary summary;

		public List<ProductInfo> getMerchantList() {
			return merchantList;
		}

		public Summary getSummary() {
			return summary;
		}
	}

	/** 商户 */
	public static class ProductInfo {
		private String merchantName;
		private List<ProductGroups> productGroups;
		/** 客户端一级选中状态 */
		private int fatherchecked;

		public String getMerchantName() {
			return merchantName;
		}

		public List<ProductGroups> getProductGroups() {
			return productGroups;
		}

		public int getFatherchecked() {
			return fatherchecked;
		}

		public void setFatherchecked(int fatherchecked) {
			this.fatherchecked = fatherchecked;
		}
	}

	/** 促销分组 */
	public static class ProductGroups {
		private Promotion promotion;
		private List<Products> productList;
		/** 客户端二级选中状态 */
		private int productChecked;

		public Promotion getPromotion() {
			return promotion;
		}

		public List<Products> getProductList() {
			return productList;
		}

		public void setProductChecked(int productChecked) {
			this.productChecked = productChecked;
		}
	}

	public static class Promotion {
		private String promIconUrl;
		private String displayName;

		public String getPromIconUrl() {
			return promIconUrl;
		}

		public String getDisplayName() {
			return displayName;
		}
	}

	/** 购物车商品 */
	public static class Products {
		private int mpId;
		private String name;
		private String picUrl;
		private double price;
		private int num;
		/** 1选中，0未选中 */
		private int checked;
		private int stockNum;
		/** 0库存充足，1库存紧张 */
		private int lackOfStock;

		public int getMpId() {
			return mpId;
		}

		public String getName() {
			return name;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public double getPrice() {
			return price;
		}

		public int getNum() {
			return num;
		}

		/**
		 * Changes only the local quantity; Summary is not recalculated here.
		 */
		public void setNum(int num) {
			this.num = num;
		}

		public int getChecked() {
			return checked;
		}

		/**
		 * Local change only; the group's productChecked and the merchant's fatherchecked are not
		 * updated by this call.
		 */
		public void setChecked(int checked) {
			this.checked = checked;
		}

		public int getStockNum() {
			return stockNum;
		}

		public int getLackOfStock() {
			return lackOfStock;
		}
	}

	/** 合计 */
	public static class Summary {
		private int totalNum;
		/**
		 * A float, while product prices are doubles, so a sum of prices compared with this value
		 * mixes precisions.
		 */
		private float amount;

		public int getTotalNum() {
			return totalNum;
		}

		public float getAmount() {
			return amount;
		}
	}
}
