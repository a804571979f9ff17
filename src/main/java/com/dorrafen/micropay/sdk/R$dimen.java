/*
 * Holds int ID constants naming dimension resources for sizes, margins and text sizes used by the
 * SDK's page layouts. The fields are compile-time constants copied into callers, so an edit needs
 * a rebuild of every class that reads them. Declaration order does not follow numeric order, so
 * the position of a field says nothing about its value.
 */
package com.dorrafen.micropay.sdk;

public final class R$dimen {
	
	public static final int title_back_w = 0x7f060000;
	public static final int title_back_h = 0x7f060001;

	public static final int title_h = 0x7f060002;

	public static final int input_card_h = 0x7f06000f;

	/**
	 * middium_txt_size is spelled as it stands and sits between small_txt_size and large_txt_size;
	 * callers must use this exact spelling.
	 */
	public static final int middium_txt_size = 0x7f060019;

	/**
	 * The circle margins are uneven: circle1 has right and top, circle2 only top, circle3 and
	 * circle4 left and top, so a page cannot look up a side margin for circle2 here.
	 */
	public static final int circle1_marginRight = 0x7f060004;
	public static final int circle1_marginTop = 0x7f060005;
	public static final int circle2_marginTop = 0x7f060006;
	public static final int circle3_marginLeft = 0x7f060007;
	public static final int circle3_marginTop = 0x7f060008;
	public static final int circle4_marginLeft = 0x7f060009;
	public static final int circle4_marginTop = 0x7f06000a;

	public static final int logo_marginTop = 0x7f06000b;

	public static final int page_left_right_margin = 0x7f06000c;

	/**
	 * input_sms_W and btn_sms_W use a capital W, unlike the lowercase w in title_back_w and
	 * right_arrow_w, so callers must match the case exactly.
	 */
	public static final int input_sms_h = 0x7f060025;
	public static final int input_sms_W = 0x7f060026;

	public static final int sms_next_top_margin = 0x7f060003;
	
	public static final int banner_cardtype_margin = 0x7f06001b;//银行卡下面贷借记间隔
	public static final int right_arrow_h = 0x7f06001c;//箭头高
	public static final int right_arrow_w = 0x7f06001d;//箭头宽

	public static final int editor_h = 0x7f06001e;//通用EDITEXT高
	public static final int name_trip_margin = 0x7f06001f;//姓名，身份证号码间的距离
	public static final int protocol_trip_margin = 0x7f060020;//协议内容距离文字
	
	public static final int protocol_right_margin = 0x7f060022;//checkbox到协议文字
	

	public static final int next_top_margin = 0x7f060023;

	public static final int small_txt_size = 0x7f06001a;

	public static final int bankname_cardtype_margin = 0x7f060021;//银行卡名称，卡类型间隔
	public static final int btn_sms_W = 0x7f060027;//获取验证码按钮
	public static final int sms_input_padding = 0x7f060028;//上下输入框的margin

	public static final int sms_bottom_margin = 0x7f060029;//sms输入距底部距离
	public static final int checkbox_right_margin = 0x7f06002a;

	public static final int select_card_trip_margin = 0x7f06002b;

	public static final int next_support_margin = 0x7f06002c;//下一步下面显示支持银行距离

	public static final int bank_support_item_h = 0x7f06002e;
	
	public static final int pwd_top_bottom_margin = 0x7f06002d;
	
	public static final int input_card_support = 0x7f060010;
	
	public static final int input_support_next = 0x7f060011;
	public static final int banner_sms_margin = 0x7f060024;
	public static final int input_next_h = 0x7f060012;
	public static final int input_next_trips = 0x7f060013;

	public static final int input_trips_bottom_margin = 0x7f060014;

	public static final int editor_top_bottom_margin = 0x7f060015;

	public static final int editor_left_margin = 0x7f060016;

	public static final int input_next_roundRadius = 0x7f060017;

	public static final int large_txt_size = 0x7f060018;

	public static final int bank_logo_w = 0x7f060030;

	public static final int bank_logo_h = 0x7f06002f;

	public static final int bank_support_padding = 0x7f060031;

	public static final int input_card_banner_margin =0x7f06000e;

	public static final int trade_banner_h = 0x7f06000d;
}
