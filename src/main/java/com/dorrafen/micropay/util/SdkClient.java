/*
 * Builds, signs and posts request parameter maps. Each create...Params method returns a new
 * HashMap holding that operation's fields plus its service name. post then shows the progress
 * dialog, adds an order number if none is present, and adds the shared partner, return URL, sign
 * type and image version fields. Finally it signs the map with signParams and sends it through a
 * shared HttpRequester to the given HttpsResponseHandler. mContext, PARTNER_ID_VAL and
 * SECURITY_KEY are static and feed every request.
 */
package com.dorrafen.micropay.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dorrafen.http.HttpRequester;
import com.loopj.android.http.RequestParams;
import com.dorrafen.micropay.activity.SDKApplication;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求服务
 * 
 */
public class SdkClient {
	/**
	 * Supplies the context for the progress dialogs in post and for the device lookups in
	 * createMobilePayParams. DeviceInfo dereferences it on a cache miss, so it has to be set
	 * before the first of those calls.
	 */
	public static Context mContext;

	/**
	 * Shared by every post; unlike AsyncSdkClient's client, no timeout is set on it here.
	 */
	private static HttpRequester httpClient = new HttpRequester();

	/**
	 * Null until the first post, which loads it from the application's serverUrl metadata with a
	 * built-in default. Assigning it beforehand skips that lookup.
	 */
	public static String SERVER_URL = null;

	// 定义平台安全公钥
	public static String SECURITY_KEY = "";

	// 定义合作伙伴标识
	public static String PARTNER_ID_VAL = "";

	// 定义异步通知URL
	public static String NOTIFY_URL_VAL = "";

	// 异步通知URL参数
	public static final String NOTIFY_URL = "notifyUrl";

	// 业务类型参数
	public final static String FUNCTION_ID = "service";

	// 合作伙伴标识参数
	public final static String PARTNER_ID = "partnerId";

	// 签名参数
	public final static String SIGN_INFO = "sign";

	// 商户订单号参数
	public final static String ORDER_NO = "orderNo";

	// 返回结果码参数
	public final static String RETURN_CODE = "resultCode";

	// 返回信息参数
	public final static String RETURN_INFO = "resultMessage";

	// 同步通知URL参数
	public static final String RETURN_URL = "returnUrl";

	private static SimpleDateFormat timestampFormat = new SimpleDateFormat(
			"yyyyMMddHHmmssSSS");

	/**
	 * Builds the string to sign from the entries sorted by key. Each non-null value except sign is
	 * written as key=value and joined with &, and the security key follows the last pair with no
	 * separator. For example, {service=a, orderNo=b, tradeNo=null, sign=x} with key K gives
	 * orderNo=bservice=aK joined as orderNo=b&service=aK. Keys compare by char value, so uppercase
	 * sorts before lowercase.
	 */
	private static String signParams(Map<String, String> params,
			String securityKey, String charset) throws Exception {
		StringBuilder content = new StringBuilder();

		List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>(
				params.entrySet());
		Collections.sort(entries, new EntryKeyComparator());

		for (Map.Entry<String, String> item : entries) {
			if (item.getValue() != null && !item.getKey().equals("sign")) {
				content.append(item.getKey()).append("=")
						.append(item.getValue()).append("&");
			}
		}
		// Drops the trailing &. When no entry qualifies, the signed text is just the security key.
		if (content.length() > 0) {
			content.deleteCharAt(content.length() - 1);
		}
		content.append(securityKey);

		try {

			// The text is encoded in the given charset, hashed with MD5, and the digest passed to
			// ByteEncoder. Any failure is rethrown wrapped in a single Exception with the cause
			// attached.
			byte[] contentBytes = content.toString().getBytes(charset);
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(contentBytes);
			return new String(ByteEncoder.encode(md5.digest()));
		} catch (Exception e) {
			throw new Exception("签名失败", e);
		}
	}

	/**
	 * 查询交易信息接口
	 * 
	 * @param tradeNo
	 * @return
	 */
	public static Map<String, String> createQueryTradeInfoParams(String tradeNo) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tradeNo", tradeNo);
		params.put(CodeAndKeyConstants.serviceKey, "queryTradeInfo");

		return params;
	}

	/**
	 * 查询支持的银行列表
	 * 
	 * @param cardNo
	 *            卡号，可为空
	 * @param transactionType
	 *            交易类型
	 * @return
	 */
	public static Map<String, String> createQuerySupportBankParams(
			String cardNo, String transactionType) {
		Map<String, String> params = new HashMap<String, String>();
		// A null card number leaves bankAccountNo out entirely, but an empty one is still sent.
		if (cardNo != null) {
			params.put("bankAccountNo", cardNo);
		}
		params.put("transactionType", transactionType);
		params.put(CodeAndKeyConstants.serviceKey, "querySupportBank");

		return params;
	}

	/**
	 * 发送短信验证码
	 * 
	 * @param contentTemplate
	 *            短信内容模板
	 * @return
	 */
	public static Map<String, String> createSmsCaptchaSendParams(
			String sendBy, String sendNo, String contentTemplate) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("sendBy", sendBy);
		params.put("sendNo", sendNo);
		params.put("smsContentTemplate", contentTemplate);
		params.put(CodeAndKeyConstants.serviceKey, "smsCaptchaSend");
		return params;
	}

	/**
	 * 查询已绑定的卡信息
	 * 
	 * @param partnerUserId
	 * @param deviceId
	 * @param buyerUserId
	 * @param tradeNo
	 * @return
	 */
	public static Map<String, String> createQueryBindCardParams(
			String partnerUserId, String deviceId, String buyerUserId,
			String tradeNo) {
		Map<String, String> params = new HashMap<String, String>();
		// A non-blank buyerUserId replaces partnerUserId, so exactly one of the two identifies the
		// user. A blank tradeNo is left out.
		if (buyerUserId != null && buyerUserId.trim().length() > 0) {
			params.put("buyerUserId", buyerUserId);
		} else {
			params.put(CodeAndKeyConstants.partnerUserIdKey, partnerUserId);
		}
		params.put("deviceId", deviceId);
		if (tradeNo != null && tradeNo.trim().length() > 0) {
			params.put("tradeNo", tradeNo);
		}
		params.put(CodeAndKeyConstants.serviceKey, "queryBindCard");

		return params;
	}

	public static Map<String, String> createResetMPayPwdParams(String userId,
			String certNo, String realName, String newPassword, String sceneType) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("certNo", certNo);
		params.put("realName", realName);
		params.put("password", newPassword);
		params.put("businessType", sceneType);
		params.put(CodeAndKeyConstants.serviceKey, "resetMPayPwd");
		return params;
	}

	public static Map<String, String> createMpayWithdrawParams(String userId,
			String pactNo, String amount, String password, String outBizNo,
			String notifyUrl) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("pactNo", pactNo);
		params.put("amount", amount);
		params.put("password", password);
		params.put("outBizNo", outBizNo);
		// notifyUrl passes through post unchanged, since post sets no notify URL of its own.
		params.put("notifyUrl", notifyUrl);
		params.put(CodeAndKeyConstants.serviceKey, "mpayWithdraw");
		return params;
	}

	public static Map<String, String> createSaveBankCardParams(String cardNo,
			String tradeNo, String mobileNo, String validation,
			String securityCode, String bankCode, String cardType) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("bankAccountNo", cardNo);
		params.put("tradeNo", tradeNo);
		params.put("mobileNo", mobileNo);
		params.put("validDate", validation);
		params.put("cvv2", securityCode);
		params.put("bankCode", bankCode);
		params.put("bankType", cardType);
		params.put(CodeAndKeyConstants.serviceKey, "saveBankCard");

		return params;
	}

	public static Map<String, String> createValidateBankCardParams(
			String cardNo, String certNo, String name, String cardType,
			String mobileNo, String securityCode, String validation,
			String bankCode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("bankAccountNo", cardNo);
		params.put("certNo", certNo);
		params.put(CodeAndKeyConstants.realNameKey, name);
		params.put("cardType", cardType);
		params.put("mobileNo", mobileNo);
		params.put("cvv2", securityCode);
		params.put("validDate", validation);
		params.put("bankCode", bankCode);
		params.put(CodeAndKeyConstants.serviceKey, "validateBankCard");

		return params;
	}

	public static Map<String, String> createMobileBindPayParams(
			String payPassword, String infoId, String cardNo, String validation,
			String securityCode, String verifyCode, String bankCode,
			String cardType, String phone) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("payPassword", payPassword);
		// tradeNo carries the infoId argument here and in the verify-code builders.
		params.put("tradeNo", infoId);
		params.put("bankAccountNo", cardNo);
		params.put("validDate", validation);
		params.put("cvv2", securityCode);
		params.put("verifyCode", verifyCode);
		params.put("bankCode", bankCode);
		params.put("cardType", cardType);
		params.put(CodeAndKeyConstants.serviceKey, "mobileBindPay");

		params.put("mobileNo", phone);
		return params;
	}

	public static Map<String, String> createMobilePayParams(String infoId,
			String name, String phone, String idNo, String cardNo,
			String bankCode, String cardType, String validation,
			String securityCode, boolean bindCard, String cardPassword,
			String verifyCode, String contractNo, String idNoValidate,
			String profession, String address) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("bankAccountNo", cardNo);
		params.put("realName", name);
		params.put("certNo", idNo);
		params.put("cardType", cardType);
		params.put("mobileNo", phone);
		params.put("validDate", validation);
		params.put("cvv2", securityCode);
		// Device ID and SIM string come from DeviceInfo via mContext rather than from the caller.
		// isBind is sent as "1" or "0".
		params.put("deviceId", DeviceInfo.getImei(mContext));
		params.put("smi", DeviceInfo.getSimInfo(mContext));
		params.put("tradeNo", infoId);
		params.put("bankCode", bankCode);
		params.put("isBind", bindCard ? "1" : "0");

		params.put("payPassword", cardPassword);
		params.put("verifyCode", verifyCode);
		params.put("pactNo", contractNo);
		params.put(CodeAndKeyConstants.serviceKey, "mobilePay");
		params.put("certNoValidDate", idNoValidate);
		params.put("profession", profession);
		params.put("address", address);
		return params;
	}

	/**
	 * 获取已绑定的银行卡列表
	 * 
	 * @param userId
	 * @return
	 */
	public static Map<String, String> createBankCardBindingListParams(
			String userId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(CodeAndKeyConstants.userIdKey, userId);
		params.put("purpose", "WITHDRAW");
		params.put(CodeAndKeyConstants.serviceKey, "bankCardBindingList");
		return params;
	}

	public static Map<String, String> createGetVerifyCodeParams(String phone,
			String infoId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobileNo", phone);
		params.put("tradeNo", infoId);
		params.put(CodeAndKeyConstants.serviceKey, "getVerifyCode");
		return params;
	}

	public static Map<String, String> createMobileConfirmBindParams(
			String contractNo, String verifyCode, String merchantPwd,
			String userId, String partnerId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pactNo", contractNo);
		params.put("verifyCode", verifyCode);
		// TextUtils.isEmpty treats null and "" alike, so without a merchant password none of the
		// three account fields is sent. When they are sent, post overwrites partnerId with
		// PARTNER_ID_VAL.
		if (!TextUtils.isEmpty(merchantPwd)) {
			params.put("mPayPwd", merchantPwd);
			params.put("userId", userId);
			params.put("partnerId", partnerId);
		}
		params.put(CodeAndKeyConstants.serviceKey, "mobileConfirmBind");
		return params;
	}

	public static Map<String, String> createMobileAddBankCardParams(
			String partnerId, String userId, String cardNo,
			String reservePhone, String securityCode, String validationCode) {
		Map<String, String> params = new HashMap<String, String>();
		// post overwrites this partnerId with PARTNER_ID_VAL before signing, so the caller's value
		// is not what gets sent.
		params.put("partnerId", partnerId);
		params.put("userId", userId);
		params.put("bankAccountNo", cardNo);
		params.put("mobileNo", reservePhone);
		params.put("cvv2", securityCode);
		params.put("validDate", validationCode);
		params.put(CodeAndKeyConstants.serviceKey, "mobileAddBankCard");
		return params;
	}

	public static Map<String, String> createMobileReSendVerifyCodeParams(
			String infoId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pactNo", infoId);
		params.put(CodeAndKeyConstants.serviceKey, "mobileReSendVerifyCode");
		return params;
	}

	public static Map<String, String> createValidateVerifyCodeParams(
			String infoId, String veriftCode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tradeNo", infoId);
		params.put("verifyCode", veriftCode);
		params.put(CodeAndKeyConstants.serviceKey, "validateVerifyCode");
		return params;
	}

	public static Map<String, String> createMobileLoginParams(String partnerId,
			String phone, String loginPwd, String deviceId, String sim,
			String infoId) {
		Map<String, String> params = new HashMap<String, String>();
		// post replaces this partnerId as well.
		params.put("partnerId", partnerId);
		params.put("userName", phone);
		params.put("loginPassword", loginPwd);
		params.put("deviceId", deviceId);
		params.put("sim", sim);
		params.put("tradeNo", infoId);
		params.put(CodeAndKeyConstants.serviceKey, "mobileLogin");
		return params;
	}

	public static Map<String, String> createTradeCreateParam(String orderNo,
			String paySeller, String payBuyer, String amount,
			String description, String cny, String partnerUserId,
			boolean isHalfPayKJ, String goodsName, String fee,
			int gatheringType, String payBuyerId, String notifyUrl) {

		Map<String, String> params = new HashMap<String, String>();
		// A null goods name becomes "" so tradeName is still signed; signParams would otherwise
		// drop a null value.
		params.put("tradeName", goodsName == null ? ""
				: goodsName);
		// With isHalfPayKJ, a fixed one-item goods list is sent and kjTrade is "1". Otherwise
		// there is no goods field and kjTrade is "0".
		if (isHalfPayKJ) {
			params.put(
					"goods",
					"[{\"outId\":\"1\",\"name\":\"no1\",\"memo\":\"memo1\",\"price\":\"1.0\",\"quantity\":\"1\",\"otherFee\":\"0.0\",\"unit\":\"kg\","
							+ "\"detailUrl\":\"1\",\"referUrl\":\"1\",\"category\":\"1\"}]");
			params.put("kjTrade", "1");
		} else {
			params.put("kjTrade", "0");

		}

		params.put("incidentalFee", fee);

		// Only types 1 and 2 add orderType, as the number's text: 2 sends orderType=2, while 0 or
		// 3 sends none. The gatheringType field itself is always MOBILE_PAY, whatever the int.
		if (gatheringType == 1 || gatheringType == 2)
			params.put("orderType", gatheringType + "");

		if (payBuyerId != null && payBuyerId.trim().length() > 0) {
			params.put("buyerUserId", payBuyerId);
		}
		params.put("gatheringType", "MOBILE_PAY");
		params.put("sellerUserId", paySeller);
		params.put("tradeAmount", amount);
		params.put("currency", cny);
		params.put("tradeMemo", description);
		params.put("outOrderNo", "22222");

		// Because the orderNo key is always present, post keeps it even when orderNo is null
		// instead of generating one. signParams then leaves it out of the signature.
		params.put(CodeAndKeyConstants.orderNoKey, orderNo);
		params.put(CodeAndKeyConstants.serviceKey, "createTradeOrder");
		params.put(CodeAndKeyConstants.partnerUserIdKey, partnerUserId);
		params.put(CodeAndKeyConstants.notifyUrlKey, notifyUrl);

		return params;
	}

	public static Map<String, String> createMpayQueryUserInfoParams(
			String userId, String partnerId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("partnerId", partnerId);
		params.put(CodeAndKeyConstants.serviceKey, "mpayQueryUserInfo");
		return params;
	}

	/**
	 * 短信验证码校验
	 * 
	 * @param captchaId
	 * @param userCaptcha
	 * @return
	 */
	public static Map<String, String> createSmsCaptchaVerifyParams(
			String captchaId, String userCaptcha) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("captchaId", captchaId);
		params.put("userCaptcha", userCaptcha);
		params.put(CodeAndKeyConstants.serviceKey, "smsCaptchaVerify");
		return params;
	}

	public static Map<String, String> createMobileLogoutParams(
			String partnerUserId, String tradeNo) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("partnerUserId", partnerUserId);
		params.put("tradeNo", tradeNo);
		params.put(CodeAndKeyConstants.serviceKey, "mobileLogout");
		return params;
	}

	/**
	 * Timestamp to the millisecond plus "AND": 17 digits then three letters, 20 characters in all.
	 */
	public static String genOrderNo() {
		return timestampFormat.format(new Date()) + "AND";
	}

	/**
	 * 发送请求
	 * 
	 * @param params
	 * @param jsonObjectResponseHandler
	 */
	public static void post(Map<String, String> params,
			HttpsResponseHandler jsonObjectResponseHandler) {
		// The dialog is shown only if none is already up, so back-to-back posts reuse it.
		// ctrProgress selects showProgressWithOption, and the same flag stops HttpsResponseHandler
		// from closing the dialog on reply.
		if (!ProgressDialogs.isProgressShowing()) {
			if (jsonObjectResponseHandler.ctrProgress)
				ProgressDialogs.showProgressWithOption(mContext, false);
			else
				ProgressDialogs.showProgress(mContext);
		}

		// An order number supplied by the builder or caller wins; otherwise a timestamp number is
		// generated.
		if (!params.containsKey(ORDER_NO)) {
			params.put(ORDER_NO, genOrderNo());
		}

		// These four fields are put before signing so the signature covers them. partnerId and
		// returnUrl overwrite any value a builder set.
		params.put(PARTNER_ID, SdkClient.PARTNER_ID_VAL);
		params.put("returnUrl",
				"http://pay.example:8004/help/notifyUrl.html");
		params.put("signType", "MD5");
		params.put("imageVersion", "1.1");

		// Signing must come last, because any field added after this point would be sent without
		// being covered by sign.
		try {
			String signStr = SdkClient.signParams(params, SECURITY_KEY, "UTF-8");
			params.put(SIGN_INFO, signStr);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("SdkClient", e.getMessage());
			// On a signing error no request is sent. The handler gets status -1, no body and the
			// exception, so handResponse runs with null JSON, and the progress dialog closes
			// unless ctrProgress is set.
			jsonObjectResponseHandler.onFailure(-1, null, null, e);

			return;
		}

		RequestParams requestParams = new RequestParams();
		for (String key : params.keySet()) {
			String value = params.get(key);
			// 只记录参数名，参数值可能包含密码、卡号等敏感信息
			Log.i("SdkClient", key);
			requestParams.put(key, value);
		}

		// The URL is resolved once and cached in the static field for later posts.
		if (SERVER_URL == null) {
			SERVER_URL = SDKApplication.getInstance().getMetaString(
					"serverUrl", "https://pay.example/gateway");
		}

		Log.i("SdkClient", SERVER_URL);
		httpClient.post(SERVER_URL, requestParams, jsonObjectResponseHandler);
	}

}
