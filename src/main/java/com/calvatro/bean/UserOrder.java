/*
 * Response bean for the order list: a user id and its orders, each holding a code, a numeric
 * status, display texts, an item count, an amount and product picture URLs.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：我的订单列表
 */
public class UserOrder extends BaseRequestBean {
	public Data data;

	public static class Data {
		public int userId;
		public List<Order> orderList;
	}

	public static class Order {
		public String orderCode;
		/** 1待付款，2待发货，3待收货 */
		public int orderStatus;
		public String orderCreateTimeStr;
		public String orderStatusName;
		public int totalCount;
		public double amount;
		public List<OrderProduct> productList;
	}

	public static class OrderProduct {
		public String picUrl;
	}
}
