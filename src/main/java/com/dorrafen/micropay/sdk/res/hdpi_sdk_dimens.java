/*
 * Holds layout sizes for the payment SDK screens as constant strings, each a number followed by a
 * dp or sp unit. They are grouped roughly by screen area: logo, page margins, input padding,
 * guide-page circles, title bar, bank list rows, text sizes, buttons and editors. Because they are
 * plain strings rather than numbers, whatever reads a value has to split it into its number and
 * unit and convert that to pixels itself.
 */
package com.dorrafen.micropay.sdk.res;

/**
 * 根据不同的规则调用 不同的dimens 最好在 重新修改里面的值
 */
public class hdpi_sdk_dimens {
	// 首页logo
	public static final String logo_marginTop = "140dp";
	// 界面左右边距
	public static final String page_left_right_margin = "10.5dp";
	// 输入框 Padding
	public static final String sms_input_padding = "8.5dp";
	// 引导页
	public static final String circle1_marginRight = "60dp";
	/**
	 * Offsets for the guide-page circles, given per circle as a top margin paired with a left or
	 * right margin.
	 */
	public static final String circle1_marginTop = "230dp";
	public static final String circle2_marginTop = "160dp";
	public static final String circle3_marginLeft = "18dp";
	public static final String circle3_marginTop = "18dp";
	public static final String circle4_marginLeft = "80dp";
	public static final String circle4_marginTop = "120dp";
	/**
	 * Title bar height and the size of its back icon, which is square at 20.5dp by 20.5dp.
	 */
	public static final String title_h = "54.5dp";
	public static final String title_back_w = "20.5dp";
	public static final String title_back_h = "20.5dp";
	public static final String bank_support_item_h = "75.5dp";
	public static final String bank_logo_w = "30.5dp";
	public static final String bank_logo_h = "30.5dp";
	public static final String right_arrow_w = "18.5dp";
	public static final String right_arrow_h = "18.5dp";
	public static final String banner_sms_margin = "20.5dp";
	public static final String bankname_cardtype_margin = "8.5dp";
	/**
	 * Text sizes are in sp, so they follow the user's font scale, while the sizes around them are
	 * in dp.
	 */
	public static final String large_txt_size = "20sp";
	public static final String middium_txt_size = "13sp";
	public static final String small_txt_size = "12sp";
	public static final String bank_support_padding = "10.5dp";
	public static final String next_support_margin = "28.5dp";
	public static final String btn_sms_W = "140.5dp";
	public static final String input_support_next = "20.5dp";
	public static final String input_next_h = "45.5dp";
	public static final String input_next_roundRadius = "5dp";
	public static final String input_next_trips = "20.5dp";
	public static final String select_card_trip_margin = "8.5dp";
	public static final String protocol_right_margin = "16.5dp";
	public static final String input_trips_bottom_margin = "14.5dp";
	public static final String protocol_trip_margin = "4.5dp";
	public static final String next_top_margin = "8.5dp";
	/**
	 * mdpi_sdk_dimens declares the same name as 10dp, so the margin used depends on which density
	 * class the caller reads.
	 */
	public static final String sms_next_top_margin = "25.5dp";
	public static final String input_card_h = "60.5dp";
	public static final String input_card_support = "20.5dp";
	public static final String input_card_banner_margin = "20.5dp";
	public static final String pwd_top_bottom_margin = "15.5dp";
	public static final String checkbox_right_margin = "20.5dp";
	public static final String name_trip_margin = "12.5dp";
	public static final String trade_banner_h = "74.5dp";
	public static final String editor_h = "40.5dp";
	/**
	 * Unlike the nearby margins this one is in sp, so it grows with the font scale setting.
	 */
	public static final String banner_cardtype_margin = "20.5sp";

	public static final String sms_bottom_margin = "18.5dp";
	public static final String input_sms_W = "145.5dp";

	public static final String input_sms_h = "48.5dp";

	public static final String editor_top_bottom_margin = "20.5dp";

	public static final String editor_left_margin = "30.5dp";

}
