/*
 * Public entry point that packs caller parameters into a Bundle and starts YijiPayActivity for a
 * result, for either a payment or a withdrawal. Both methods launch the same activity, which tells
 * them apart by whether a non-blank userId extra is present; only startWithDraw writes that key.
 */
package com.dorrafen.micropay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 支付插件入口
 */
public class YiJiPayPlugin {

	
	/**
	 * 支付入口
	 * 
	 * @param activity 发起支付的Activity
	 * @param requestCode 请求码
	 * @param partnerId 商户ID
	 * @param sellerId 卖家ID
	 * @param orderNo  订单编号
	 * @param signKey 签名密钥
	 * @param uid  用户ID
	 */
	public static void startPay(Activity activity, int requestCode, String partnerId,
			String sellerId, String orderNo, String signKey, String uid) {
		Bundle extras = new Bundle();
		//必填元素
		if (!isBlank(partnerId)) {
			extras.putString("kYjParamPartnerID", partnerId);
		}
		if (!isBlank(signKey)) {
			extras.putString("kYjParamSignKey", signKey);
		}
		// Unlike partner ID and sign key, these three keys are written even for null or blank
		// values, and the activity's parameter check only tests that the keys exist.
		extras.putString("kYjParamOrderID", orderNo);
		extras.putString("kYjParamSellerID", sellerId);
		extras.putString("kYjParamMemberID", uid);
		Intent intent = new Intent(activity, YijiPayActivity.class);
		intent.putExtras(extras);
		activity.startActivityForResult(intent, requestCode);

	}

	private static boolean isBlank(String str) {
		// trim() strips leading and trailing characters up to the space character, so a value of
		// only spaces or tabs counts as blank.
		return (str == null || str.trim().length() == 0);
	}

	public static void startWithDraw(Activity activity, int requestCode,
			String partnerId, String signKey, String uid,
			String notifyUrl, String orderNo) {
		
		Bundle extras = new Bundle();
		//必填元素
		if (!isBlank(partnerId)) {
			extras.putString("kYjParamPartnerID", partnerId);
		}
		if (!isBlank(signKey)) {
			extras.putString("kYjParamSignKey", signKey);
		}
		// With a blank uid no userId key is written, so the activity takes its payment branch,
		// where the check fails on the missing kYjParamOrderID key and the activity finishes with
		// codeUnauthorized.
		if (!isBlank(uid)) {
			extras.putString("userId", uid);
		}
		if (!isBlank(notifyUrl)) {
			extras.putString("notifyUrl", notifyUrl);
		}
		if (!isBlank(orderNo)) {
			extras.putString("orderNo", orderNo);
		}

		Intent intent = new Intent(activity,YijiPayActivity.class);
		intent.putExtras(extras);
		activity.startActivityForResult(intent, requestCode);
	}

}
