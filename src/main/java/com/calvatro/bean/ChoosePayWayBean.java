/*
 * Holds the selectable payment channels: getData().getPayGatewayList() returns one PayBean per
 * channel, with a config id, a paymentThirdparty string and a logo URL. Each PayBean also has a
 * choosed flag that client code sets through setChoosed.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：可选的支付方式
 */
public class ChoosePayWayBean extends BaseRequestBean {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private List<PayBean> payGatewayList;

		public List<PayBean> getPayGatewayList() {
			return payGatewayList;
		}
	}

	public static class PayBean {
		private int paymentConfigId;
		private String paymentThirdparty;
		private String paymentLogoUrl;
		/** 客户端选中状态 */
		private boolean choosed;

		public int getPaymentConfigId() {
			return paymentConfigId;
		}

		public String getPaymentThirdparty() {
			return paymentThirdparty;
		}

		public String getPaymentLogoUrl() {
			return paymentLogoUrl;
		}

		public boolean isChoosed() {
			return choosed;
		}

		public void setChoosed(boolean choosed) {
			this.choosed = choosed;
		}
	}
}
