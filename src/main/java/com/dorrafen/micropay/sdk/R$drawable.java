/*
 * Holds int ID constants naming drawable resources such as icons, backgrounds, circle images and a
 * checkbox selector. The values rise one apart in declaration order from 0x7f020000 to 0x7f020016,
 * and, as compile-time constants, are copied into callers, which must be rebuilt after a change.
 */
package com.dorrafen.micropay.sdk;

public final class R$drawable {

	public static final int sdk_arrow0_down = 0x7f020000;
	
	public static final int sdk_arrow1_down = 0x7f020001;
	
	public static final int sdk_arrow1_up = 0x7f020002;

	public static final int sdk_back_ico = 0x7f020003;

	public static final int sdk_bank_pay_icon = 0x7f020004;

	public static final int sdk_cancel = 0x7f020005;

	public static final int sdk_check_2x = 0x7f020006;

	public static final int sdk_check_x = 0x7f020007;

	public static final int sdk_checkbox_selectors = 0x7f020008;

	/**
	 * Three circle drawables are declared here, while R$id names four circle views.
	 */
	public static final int sdk_circle_1 = 0x7f020009;

	public static final int sdk_circle_2 = 0x7f02000a;

	public static final int sdk_circle_3 = 0x7f02000b;

	public static final int sdk_credit = 0x7f02000c;

	public static final int sdk_credit_card = 0x7f02000d;

	public static final int sdk_debit = 0x7f02000e;

	public static final int sdk_debit_card = 0x7f02000f;

	public static final int sdk_dialog_shape = 0x7f020010;

	public static final int sdk_ic_launcher = 0x7f020011;

	public static final int sdk_select_bank = 0x7f020012;

	public static final int sdk_start_bg = 0x7f020013;

	public static final int sdk_start_logo_normal = 0x7f020014;

	public static final int sdk_tip = 0x7f020015;
	
	public static final int sdk_yjf_top_menu_bg = 0x7f020016;
}
