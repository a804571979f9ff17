/*
 * Second-level categories, each with an id, a name and a children list of third-level categories
 * that carry only an id and a name.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：二级分类及其三级分类
 */
public class SecCategoryBean extends BaseRequestBean {
	public Data data;

	public static class Data {
		public List<Category> categorys;
	}

	/** 二级分类 */
	public static class Category {
		public int categoryId;
		public String categoryName;
		public List<Children> children;
	}

	/** 三级分类 */
	public static class Children {
		public int categoryId;
		public String categoryName;
	}
}
