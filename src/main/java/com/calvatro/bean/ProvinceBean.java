/*
 * Delivery provinces response with two lists, hot and all, where each entry is an id and a name.
 */
package com.calvatro.bean;

import java.util.List;

/**
 * @类描述：配送省份（热门和全部）
 */
public class ProvinceBean extends BaseRequestBean {
	public Data data;

	public static class Data {
		public List<Province> hot;
		public List<Province> all;
	}

	public static class Province {
		public int provinceId;
		public String provinceName;
	}
}
