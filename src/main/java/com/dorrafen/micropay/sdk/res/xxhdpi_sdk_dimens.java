/*
 * Holds the same set of string size constants as xhdpi_sdk_dimens, each a number with a dp or sp
 * suffix, with mostly larger values. Equal entries keep a size unchanged between the two classes,
 * and one entry is smaller, so the values do not scale by a single factor.
 */
package com.dorrafen.micropay.sdk.res;

/**
 * Static constants only; like the other class, these literal String constants are inlined at
 * compile time into any class that reads them.
 */
public class xxhdpi_sdk_dimens {
	
	//支付页面
	public static final String trade_banner_h = "84.5dp";
	
	public static final String pwd_top_bottom_margin = "24.5dp";
	
	public static final String editor_left_margin = "40.5dp";
	public static final String editor_top_bottom_margin = "28.5dp";
	
	public static final String bank_support_padding = "16.5dp";
	
	public static final String next_top_margin = "8.5dp";
	/**
	 * This is the only entry smaller than its counterpart in xhdpi_sdk_dimens (6.5dp against
	 * 18.5dp), so code must not assume this class always scales up.
	 */
	public static final String checkbox_right_margin = "6.5dp";
	public static final String protocol_right_margin = "16.5dp";
	//announce
	public static final String sms_input_padding= "8.5dp";
	public static final String input_support_next = "28.5dp";
	public static final String next_support_margin = "32.5dp";
	public static final String input_card_banner_margin = "24.5dp";
	public static final String input_card_support = "24.5dp";
	
	public static final String title_h = "64.5dp";
	public static final String editor_h = "48.5dp";
	public static final String bank_logo_w = "35.5dp";
	public static final String bank_logo_h = "35.5dp";
	
	public static final String sms_bottom_margin = "24.5dp";
	public static final String input_sms_h = "68.5dp";
	public static final String input_sms_W = "236.5dp";
	public static final String btn_sms_W = "152.5dp";
	public static final String  sms_next_top_margin= "32.5dp";
	/**
	 * Same 50.5dp as in the other class, so this height does not change between the two, while
	 * input_next_trips grows from 50.5dp to 60.5dp.
	 */
	public static final String input_next_h = "50.5dp";
	public static final String input_next_trips = "60.5dp";
	
	public static final String input_next_roundRadius = "8dp";
	public static final String input_trips_bottom_margin = "16.5dp";
	public static final String select_card_trip_margin = "8.5dp";
	public static final String protocol_trip_margin = "16.5dp";
	public static final String name_trip_margin = "16.5dp";
	public static final String page_left_right_margin = "16.5dp";
	
	public static final String bank_support_item_h = "76.5dp";
	
	public static final String right_arrow_w = "20.5dp";
	public static final String right_arrow_h = "20.5dp";
	
	public static final String input_card_h = "72.5dp";
	
	public static final String bankname_cardtype_margin = "8.5dp";
	/**
	 * As in the other class, this margin is the one carrying an sp suffix among dp values.
	 */
	public static final String banner_cardtype_margin = "28.5sp";
	public static final String banner_sms_margin = "40.5dp";
	
	
	/**
	 * Text sizes here are whole sp numbers, where the other class uses .5 fractions; for example
	 * small_txt_size goes from 11.5sp to 14sp.
	 */
	public static final String small_txt_size = "14sp";
	public static final String middium_txt_size = "16sp";
	public static final String large_txt_size = "26sp";
	
	//返回按钮尺寸
	public static final String title_back_w = "30dp";
	public static final String title_back_h = "30dp";
	
	//圆1位置
	public static final String circle1_marginTop = "300dp";
	/**
	 * Circle and logo offsets are each 5 to 50dp larger than in xhdpi_sdk_dimens; for example
	 * circle1_marginTop goes from 250dp to 300dp.
	 */
	public static final String circle1_marginRight  = "80dp";
	
	//圆2位置
	public static final String circle2_marginTop = "180dp";
	
	//圆3位置
	public static final String circle3_marginTop = "20dp";
	public static final String circle3_marginLeft = "20dp";
	
	//圆4位置
	public static final String circle4_marginTop = "130dp";
	public static final String circle4_marginLeft = "90dp";
	
	//logo
	public static final String logo_marginTop = "150dp";
}
