/*
 * Holds int ID constants naming layout resources, one per page or list item the SDK inflates.
 * Values rise one apart in declaration order from 0x7f030000 to 0x7f030017, and as compile-time
 * constants they are copied into callers, which must be rebuilt after a change.
 */
package com.dorrafen.micropay.sdk;

public final class R$layout {
	
	public static final int sdk_activity_test_demo = 0x7f030000;
	
	public static final int sdk_banklist_view_layout = 0x7f030001;
	
	public static final int sdk_bind_bank_item_layout = 0x7f030002;
	
	/**
	 * sdk_bind_bank_item_layout2 is a layout in its own right with its own ID, not a variant
	 * picked at runtime from the one above.
	 */
	public static final int sdk_bind_bank_item_layout2 = 0x7f030003;
	
	public static final int sdk_changeway_login_layout = 0x7f030004;
	
	public static final int sdk_customprogressdialog = 0x7f030005;

	public static final int sdk_havepwd_paycheck_view_layout = 0x7f030006;
	
	public static final int sdk_havepwd_selectcard_view_layout = 0x7f030007;
	
	public static final int sdk_launcher_view_layout = 0x7f030008;
	
	public static final int sdk_payok_view_layout = 0x7f030009;
	
	public static final int sdk_step1_view_layout = 0x7f03000a;
	
	public static final int sdk_step2_view_layout = 0x7f03000b;
	
	public static final int sdk_step3_view_layout = 0x7f03000c;
	
	public static final int sdk_supported_bank_item_layout = 0x7f03000d;
	
	public static final int sdk_supportedbank_view_layout = 0x7f03000e;
	
	public static final int sdk_userprotocol_view_layout = 0x7f03000f;
	
	public static final int sdk_withdraw_main_view_layout = 0x7f030010;
	
	/**
	 * The yiji-prefixed layouts sit beside the plain step and selectcard layouts with separate
	 * IDs, so a page must name the exact layout it inflates.
	 */
	public static final int sdk_yiji_fgtpwd_step1_view_layout = 0x7f030011;
	
	public static final int sdk_yiji_fgtpwd_step2_view_layout = 0x7f030012;
	
	public static final int sdk_yiji_fgtpwd_step3_view_layout = 0x7f030013;
	
	public static final int sdk_yiji_selectcard_view_layout = 0x7f030014;
	
	public static final int sdk_yiji_step1_view_layout = 0x7f030015;
	
	public static final int sdk_yiji_step2_view_layout = 0x7f030016;
	
	public static final int sdk_yiji_step3_view_layout = 0x7f030017;
}
