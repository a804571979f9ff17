/*
 * Response model for a product's series attributes and the variant products they combine into.
 * Data holds two lists: attributes, each with its own values, and serialProducts, each a
 * combination key mapped to a ProductSimpleVO with mpId, price and stock. Every field is read-only
 * through getters, except Value.checked, which setChecked can change.
 */
package com.calvatro.activity.shopping;

import com.calvatro.bean.BaseRequestBean;

import java.util.List;

/**
 * @类描述：商品的系列属性（规格）及各规格组合对应的商品
 */
public class SX extends BaseRequestBean {
	/**
	 * The response payload, holding the attribute list and the variant list.
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private List<Attributes> attributes;
		private List<SerialProducts> serialProducts;

		public List<Attributes> getAttributes() {
			return attributes;
		}

		public List<SerialProducts> getSerialProducts() {
			return serialProducts;
		}
	}

	/** 属性，如颜色 */
	public static class Attributes {
		private int id;
		private String name;
		private List<Value> values;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public List<Value> getValues() {
			return values;
		}
	}

	/** 属性的取值，checked为当前商品的取值 */
	public static class Value {
		private int id;
		private String value;
		private boolean checked;

		public int getId() {
			return id;
		}

		public String getValue() {
			return value;
		}

		public boolean isChecked() {
			return checked;
		}

		/**
		 * The only setter here, so the checked flag can be changed after the object is built.
		 */
		public void setChecked(boolean checked) {
			this.checked = checked;
		}
	}

	/** 规格组合，key为取值id的组合，如"_12_34_" */
	public static class SerialProducts {
		private String key;
		private ProductSimpleVO productSimpleVO;

		public String getKey() {
			return key;
		}

		public ProductSimpleVO getProductSimpleVO() {
			return productSimpleVO;
		}
	}

	/** 规格组合对应的商品 */
	public static class ProductSimpleVO {
		/**
		 * Identifies the variant product this combination maps to.
		 */
		private int mpId;
		private double price;
		private int stockNum;

		public int getMpId() {
			return mpId;
		}

		public double getPrice() {
			return price;
		}

		public int getStockNum() {
			return stockNum;
		}
	}
}
