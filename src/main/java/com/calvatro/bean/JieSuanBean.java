/*
 * Checkout confirmation response, read through getData(): receiver address, payment options,
 * overall totalNum and amount, certification record, and merchantList. Each merchant entry carries
 * its own count, weight, tax, amount, delivery fee and product lines. Nothing here computes or
 * checks totals, so the overall and per-merchant figures are whatever the response held.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：确认订单（收货地址、支付方式、实名认证、各商户商品）
 */
public class JieSuanBean extends BaseRequestBean {
	/**
	 * Null until assigned, so callers of getData() check it before reading fields.
	 */
	private AddressDefaultVSOrderLst data;

	public AddressDefaultVSOrderLst getData() {
		return data;
	}

	public static class AddressDefaultVSOrderLst {
		private DefaultAddress receiver;
		/**
		 * Each Payment exposes only a name string.
		 */
		private List<Payment> payments;
		private int totalNum;
		private double amount;
		private UserCertification userCertification;
		private List<OrderProductBean> merchantList;

		/** 为空表示没有收货地址 */
		public DefaultAddress getReceiver() {
			return receiver;
		}

		public List<Payment> getPayments() {
			return payments;
		}

		public int getTotalNum() {
			return totalNum;
		}

		public double getAmount() {
			return amount;
		}

		/** 为空表示未实名认证 */
		public UserCertification getUserCertification() {
			return userCertification;
		}

		public List<OrderProductBean> getMerchantList() {
			return merchantList;
		}

		/** 收货地址 */
		public static class DefaultAddress {
			private int receiverId;
			private String name;
			private String mobile;
			private String provinceName;
			private String cityName;
			private String areaName;
			private String detailAddress;

			public int getReceiverId() {
				return receiverId;
			}

			public String getName() {
				return name;
			}

			public String getMobile() {
				return mobile;
			}

			public String getProvinceName() {
				return provinceName;
			}

			public String getCityName() {
				return cityName;
			}

			public String getAreaName() {
				return areaName;
			}

			public String getDetailAddress() {
				return detailAddress;
			}
		}

		/** 支付方式 */
		public static class Payment {
			private String name;

			public String getName() {
				return name;
			}
		}

		/** 实名认证 */
		public static class UserCertification {
			private String name;

			public String getName() {
				return name;
			}
		}

		/** 商户及其商品 */
		public static class OrderProductBean {
			/**
			 * Per-merchant block; its totalNum and amount are separate fields from the top-level
			 * ones in AddressDefaultVSOrderLst.
			 */
			private String merchantName;
			private int totalNum;
			private double totalWeight;
			private double tax;
			private double amount;
			/**
			 * This is a float, unlike the double amounts, so adding it to one widens it: 0.1f
			 * becomes 0.10000000149011612.
			 */
			private float deliveryFee;
			private List<ProductBean> productList;

			public String getMerchantName() {
				return merchantName;
			}

			public int getTotalNum() {
				return totalNum;
			}

			public double getTotalWeight() {
				return totalWeight;
			}

			public double getTax() {
				return tax;
			}

			public double getAmount() {
				return amount;
			}

			/** 0为免邮 */
			public float getDeliveryFee() {
				return deliveryFee;
			}

			public List<ProductBean> getProductList() {
				return productList;
			}

			public static class ProductBean {
				private String name;
				private double price;
				private String picUrl;
				private int num;
				private double weight;
				/**
				 * Kept apart from num; nothing here compares stock with num.
				 */
				private int stock;

				public String getName() {
					return name;
				}

				public double getPrice() {
					return price;
				}

				public String getPicUrl() {
					return picUrl;
				}

				public int getNum() {
					return num;
				}

				public double getWeight() {
					return weight;
				}

				public int getStock() {
					return stock;
				}
			}
		}
	}
}
