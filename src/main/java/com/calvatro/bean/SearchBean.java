/*
 * Search result holding products, sort options and a category tree four levels deep: CategoryTree,
 * then Children, then SubChildren, then SmallChildren. SubChildren extends SmallChildren, so a
 * third-level node has its own id and name plus its own children.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：搜索结果（商品、分类树、排序方式）
 */
public class SearchBean extends BaseRequestBean {
	public Data data;

	public static class Data {
		public List<Product> productList;
		public List<CategoryTree> categoryTreeResult;
		public List<Sort> sortByList;
	}

	/** 分类树第一层 */
	public static class CategoryTree {
		public List<Children> children;
	}

	/** 分类树第二层 */
	public static class Children {
		public List<SubChildren> children;
	}

	/** 筛选弹框左侧的分类 */
	public static class SubChildren extends SmallChildren {
		public List<SmallChildren> children;
	}

	/** 筛选弹框右侧的分类 */
	public static class SmallChildren {
		public int id;
		public String name;
	}

	/** 排序方式 */
	public static class Sort {
		public String sortTypeDesc;
		public int sortTypeCode;
	}
}
