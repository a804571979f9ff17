/*
 * Specification response: getData() lists named groups, and each group holds Attrs pairs of an
 * AttrName and an AttrVal. One row is read as attrName.getName() with attrVal.getValue(). This
 * AttrVal is a separate class from ProductInfo.AttrVal, although both hold one value string.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：商品详情的规格参数
 */
public class ShoppingGuiGeBean extends BaseRequestBean {
	private List<Data> data;

	public List<Data> getData() {
		return data;
	}

	/** 规格分组 */
	public static class Data {
		private String name;
		private List<Attrs> attrs;

		public String getName() {
			return name;
		}

		public List<Attrs> getAttrs() {
			return attrs;
		}
	}

	public static class Attrs {
		private AttrName attrName;
		private AttrVal attrVal;

		public AttrName getAttrName() {
			return attrName;
		}

		public AttrVal getAttrVal() {
			return attrVal;
		}
	}

	public static class AttrName {
		private String name;

		public String getName() {
			return name;
		}
	}

	public static class AttrVal {
		private String value;

		public String getValue() {
			return value;
		}
	}
}
