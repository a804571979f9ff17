/*
 * Response bean for top-level categories: data.categorys lists each category's id and name.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：一级分类
 */
public class FirstCategoryBean extends BaseRequestBean {
	public Data data;

	public static class Data {
		public List<Category> categorys;
	}

	public static class Category {
		public int categoryId;
		public String categoryName;
	}
}
