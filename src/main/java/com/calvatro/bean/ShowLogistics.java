/*
 * Shipment tracking response: carrier names, a tracking number, and a list of track records, each
 * with a remark, a package number and an update time string.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：订单物流信息
 */
public class ShowLogistics extends BaseRequestBean {
	public Data data;

	public static class Data {
		public String orderCode;
		public String deliveryCompanyName;
		public String deliveryExpressNbr;
		public String deliveryCompanyShortName;
		public List<DeliveryTracks> deliveryTracks;
	}

	/** 物流跟踪记录 */
	public static class DeliveryTracks {
		public String remark;
		public int packageNo;
		public String updateTimeStr;
	}
}
