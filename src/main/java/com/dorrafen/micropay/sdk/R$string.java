/*
 * Holds int ID constants naming string resources such as the app name and tip texts, numbered in
 * declaration order.
 */
package com.dorrafen.micropay.sdk;

public final class R$string {
	
	public static final int app_name = 0x7f070000;
	
	public static final int exit_again = 0x7f070001;
	
	public static final int input_card_trip = 0x7f070002;
	
	public static final int copy_right = 0x7f070003;
	
	public static final int sms_trip = 0x7f070004;
	
	public static final int step3_tip2 = 0x7f070005;
	
	public static final int pay_limit_trip = 0x7f070006;
	
	public static final int withdraw_limit_trip = 0x7f070007;
	
	/**
	 * This notifyUrl names a string resource and is unrelated to R$id.notifyUrl, which names a
	 * view.
	 */
	public static final int notifyUrl = 0x7f070008;
}
