/*
 * Holds fixed UI strings; the three format strings take %s placeholders that String.format fills
 * in the order noted above each one.
 */
package com.dorrafen.micropay.sdk.res;

/**
 * 字符串资源，字段名同 R$string
 */
public class sdk_strings {
	public static final String copy_right = "本服务由易极付提供";
	// 参数：打码后的手机号
	public static final String sms_trip = "验证码已发送至手机%s";
	// 参数：单笔限额、单日限额
	public static final String pay_limit_trip = "单笔限额%s元，单日限额%s元";
	// 参数：单笔限额、单日限额
	public static final String withdraw_limit_trip = "单笔提现限额%s元，单日提现限额%s元";
}
