package com.dorrafen.micropay.sdk.res;

/**
 * Holds only sms_next_top_margin; hdpi_sdk_dimens uses 25.5dp for that name.
 */
public class mdpi_sdk_dimens {

	// 根据不同的dpi 去设置 dimens
	
	public static final String sms_next_top_margin = "10dp";
}
