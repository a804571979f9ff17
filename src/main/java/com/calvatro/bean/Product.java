/*
 * Plain product record that does not extend BaseRequestBean; price, stock and tax are strings, not
 * numbers, so callers parse them before doing arithmetic.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：商品（列表、浏览记录、收藏）
 * DBFactory按公有字段存取数据库，String字段即表的列；最后一个公有字段promotionInfo不入库
 */
public class Product {
	public String mpId;
	public String mpsId;
	public String name;
	public String picUrl;
	public String price;
	public String stockNum;
	public String tax;
	public List<PromotionInfo> promotionInfo;
	/**
	 * Private, so getFields skips it and it never becomes a table column.
	 */
	private boolean checked;

	public List<PromotionInfo> getPromotionInfo() {
		return promotionInfo;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
