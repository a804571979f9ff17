/*
 * Defines ARGB color constants for styling the payment UI in code. Every value has alpha FF, so
 * each color is fully opaque, and several names share the same green.
 */
package com.dorrafen.micropay.sdk.res;

/**
 * 颜色资源（0xAARRGGBB），字段名同 R$color
 */
public class sdk_colors {
	// 标题栏
	public static final int title_bg_color = 0xFF41A62E;
	// 主色：链接文字、按钮
	public static final int green_txt_color = 0xFF41A62E;
	/**
	 * Input text is a dark gray, 0x33 in each of red, green and blue.
	 */
	public static final int input_txt_color = 0xFF333333;
	// 下一步按钮
	public static final int btn_bg = 0xFF41A62E;
	// 获取验证码按钮
	public static final int sms_color = 0xFF41A62E;
	public static final int Red = 0xFFFF0000;
	public static final int banklist_sparator = 0xFFDDDDDD;
	public static final int banklist_title = 0xFFF5F5F5;
	// 分隔线、输入框边线
	public static final int line_color = 0xFFC7D0D6;
	public static final int hint_color = 0xFFAAAAAA;
	public static final int white = 0xFFFFFFFF;
	public static final int gray = 0xFF999999;
	public static final int black = 0xFF000000;
	// 页面背景
	public static final int bg1 = 0xFFF5F5F5;
	public static final int bg2 = 0xFFEEEEEE;
	// 订单信息栏背景
	public static final int banner_bg_color = 0xFFFAFAFA;
	public static final int gray_txt_color = 0xFF666666;
}
