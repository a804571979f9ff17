/*
 * Payment-launch response: data carries paymentGateway, a trade number, partner and user ids, a
 * key string and returnHtml.
 */
package com.calvatro.bean;

/**
 * @类描述：订单的支付信息，paymentGateway为3走易极付SDK，为4打开网页支付returnHtml
 */
public class OrderBean extends BaseRequestBean {
	public Data data;

	public static class Data {
		public int paymentGateway;
		public String tradeNo;
		public String partnerID;
		public String securectKey;
		public String userId;
		public String returnHtml;
	}
}
