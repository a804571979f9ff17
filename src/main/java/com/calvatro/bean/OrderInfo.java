/*
 * Order detail response: data holds the order code, status, receiver, merchant and payment names,
 * and product pictures. It also holds separate money fields for products, delivery, tax, promotion
 * and total amount.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：订单详情
 */
public class OrderInfo extends BaseRequestBean {
	public Data data;

	public static class Data {
		public String orderCode;
		public String orderCreateTimeStr;
		public Receiver receiver;
		public int totalCount;
		/**
		 * Stored as reported; nothing here checks it against productAmount,
		 * orderDeliveryFeeAccounting, taxAmount and promotionAmount.
		 */
		public double amount;
		public String merchantName;
		public String orderStatusName;
		public String payMethod;
		public String payGateway;
		public List<ProductList> productList;
		public double productAmount;
		public double orderDeliveryFeeAccounting;
		public double taxAmount;
		public double promotionAmount;
		/** 1待付款，2待发货，3待收货 */
		public int orderStatus;
	}

	/** 收货人 */
	public static class Receiver {
		public String receiverName;
		public String provinceName;
		public String cityName;
		public String areaName;
		public String detailAddress;
		public String receiverMobile;
	}

	public static class ProductList {
		public String picUrl;
	}
}
