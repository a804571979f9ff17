/*
 * Holds int ID constants that name color resources; callers pass them to resource lookups rather
 * than using them as color values. The fields are compile-time constants, so javac copies their
 * values into every class that reads them, and a changed value only takes effect once those
 * classes are recompiled.
 */
package com.dorrafen.micropay.sdk;

public final class R$color {
	public static final int lightblue = 0x7f05000d;
	
	public static final int blue = 0x7f05000c;

	public static final int title_bg_color = 0x7f050000;

	public static final int title_text_color = 0x7f050001;

	public static final int green_txt_color = 0x7f050002;

	public static final int yellow_txt_color = 0x7f050003;

	public static final int input_txt_color = 0x7f050004;
	
	public static final int btn_bg = 0x7f050010;

	public static final int sms_color = 0x7f050011;

	/**
	 * Gray and the lowercase gray further down hold different IDs; Java names are case-sensitive,
	 * so writing one for the other picks another color without any compile error.
	 */
	public static final int Gray = 0x7f050006;

	public static final int Red = 0x7f050008;
	
	public static final int banklist_sparator = 0x7f050012;

	public static final int banklist_title = 0x7f050013;

	public static final int line_color = 0x7f050014;

	public static final int hint_color = 0x7f050016;

	public static final int success_color = 0x7f050018;
	
	public static final int white = 0x7f05000b;
	
	public static final int gray = 0x7f050009;
	
	public static final int black = 0x7f05000a;

	public static final int transparent = 0x7f050005;

	public static final int addbank_bg_color = 0x7f050007;

	public static final int bg1 = 0x7f05000e;

	public static final int bg2 = 0x7f05000f;

	public static final int banner_bg_color = 0x7f050015;

	public static final int gray_txt_color = 0x7f050017;

	public static final int support_txt_color = 0x7f050019;

}
