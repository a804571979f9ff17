/*
 * Stand-in for the AMap location SDK's located position: a Location with the address parts that the
 * app reads, and the error holder that it checks (code 0 = located).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private final String country;
	private final String province;
	private final String city;
	private final String district;
	private final AMapLocException exception;

	public AMapLocation(String country, String province, String city, String district) {
		super("lbs");
		this.country = country;
		this.province = province;
		this.city = city;
		this.district = district;
		// The code is always 0 here; the SDK sets other codes when locating fails.
		this.exception = new AMapLocException(0);
	}

	public String getCountry() {
		return country;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public AMapLocException getAMapException() {
		return exception;
	}

	public static class AMapLocException {
		private final int errorCode;

		AMapLocException(int errorCode) {
			this.errorCode = errorCode;
		}

		public int getErrorCode() {
			return errorCode;
		}
	}
}
