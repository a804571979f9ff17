/*
 * Holds layout sizes as string constants, each a decimal number followed by a dp or sp unit
 * suffix, grouped by the part of the screen their names refer to. Nothing here converts them, so a
 * reader must split the number from its suffix before turning it into pixels. xxhdpi_sdk_dimens
 * declares the same field names with mostly larger values, so any field read from one class can be
 * read by the same name from the other.
 */
package com.dorrafen.micropay.sdk.res;

/**
 * Only static constants; as compile-time String constants their values are inlined into any class
 * that reads them, so changing one means recompiling those readers.
 */
public class xhdpi_sdk_dimens {
	
	//支付页面
	public static final String trade_banner_h = "80.5dp";
	
	public static final String pwd_top_bottom_margin = "22.5dp";
	
	public static final String editor_left_margin = "35.5dp";
	public static final String editor_top_bottom_margin = "24.5dp";
	
	public static final String bank_support_padding = "10.5dp";
	
	public static final String next_top_margin = "8.5dp";
	public static final String checkbox_right_margin = "18.5dp";
	public static final String protocol_right_margin = "16.5dp";
	
	//announce
	public static final String sms_input_padding= "8.5dp";
	public static final String input_support_next = "24.5dp";
	public static final String next_support_margin = "30.5dp";
	public static final String input_card_banner_margin = "22.5dp";
	public static final String input_card_support = "22.5dp";
	
	public static final String title_h = "60.5dp";
	public static final String editor_h = "44.5dp";
	public static final String bank_logo_w = "32.5dp";
	public static final String bank_logo_h = "32.5dp";
	
	public static final String sms_bottom_margin = "20.5dp";
	public static final String input_sms_h = "58.5dp";
	public static final String input_sms_W = "170.5dp";
	public static final String btn_sms_W = "150.5dp";
	public static final String  sms_next_top_margin= "28.5dp";
	public static final String input_next_h = "50.5dp";
	public static final String input_next_trips = "50.5dp";
	
	/**
	 * Unlike most entries this value has no fractional part, and neither do the back-button and
	 * circle entries below, so a parser must accept both whole and decimal numbers.
	 */
	public static final String input_next_roundRadius = "6dp";
	public static final String input_trips_bottom_margin = "15.5dp";
	public static final String select_card_trip_margin = "8.5dp";
	public static final String protocol_trip_margin = "10.5dp";
	public static final String name_trip_margin = "14.5dp";
	public static final String page_left_right_margin = "15.5dp";
	
	public static final String bank_support_item_h = "55.5dp";
	
	public static final String right_arrow_w = "19.5dp";
	public static final String right_arrow_h = "19.5dp";
	
	public static final String input_card_h = "67.5dp";
	
	public static final String bankname_cardtype_margin = "8.5dp";
	/**
	 * This margin has an sp suffix while its neighbours use dp, so a parser must handle both units
	 * here.
	 */
	public static final String banner_cardtype_margin = "24.5sp";
	public static final String banner_sms_margin = "30.5dp";
	
	/**
	 * Text sizes use sp, so if converted as sp they follow the user's font-scale setting as well
	 * as screen density.
	 */
	public static final String small_txt_size = "11.5sp";
	public static final String middium_txt_size = "13.5sp";
	public static final String large_txt_size = "20.5sp";
	//返回按钮尺寸
	public static final String title_back_w = "25dp";
	public static final String title_back_h = "25dp";
	
	//圆1位置
	public static final String circle1_marginTop = "250dp";
	/**
	 * Circle and logo placements are whole dp values; circle2 and the logo have only a top margin
	 * here, circle1 adds a right margin and circles 3 and 4 add a left one.
	 */
	public static final String circle1_marginRight  = "70dp";
	
	//圆2位置
	public static final String circle2_marginTop = "170dp";
	
	//圆3位置
	public static final String circle3_marginTop = "19dp";
	public static final String circle3_marginLeft = "19dp";
	
	//圆4位置
	public static final String circle4_marginTop = "125dp";
	public static final String circle4_marginLeft = "85dp";
	
	//logo
	public static final String logo_marginTop = "145dp";
	
}
