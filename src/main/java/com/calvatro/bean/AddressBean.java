/*
 * Response model for the user's delivery address list. Each Address is Serializable so that it can
 * be put into an Intent. It holds the recipient, the phone number, the province, city and region
 * names and codes, and the detailed address, all behind getters.
 */
package com.calvatro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @类描述：收货地址列表
 */
public class AddressBean extends BaseRequestBean {
	private List<Address> data;

	public List<Address> getData() {
		return data;
	}

	/** 收货地址，在Intent中传递 */
	public static class Address implements Serializable {
		/**
		 * A fixed serialVersionUID keeps the serialized form the same after changes that don't
		 * affect the fields.
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * The numeric id is kept apart from the province, city and region codes, which are
		 * strings.
		 */
		private int id;
		/** 1为默认地址 */
		private int defaultIs;
		private String userName;
		private String mobile;
		private String provinceName;
		private String cityName;
		private String regionName;
		private String detailAddress;
		private String provinceCode;
		private String cityId;
		private String regionId;

		public int getId() {
			return id;
		}

		public int getDefaultIs() {
			return defaultIs;
		}

		public String getUserName() {
			return userName;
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

		public String getRegionName() {
			return regionName;
		}

		public String getDetailAddress() {
			return detailAddress;
		}

		public String getProvinceCode() {
			return provinceCode;
		}

		public String getCityId() {
			return cityId;
		}

		public String getRegionId() {
			return regionId;
		}
	}
}
