/*
 * Holds HTTP status codes as plain static ints, and the parameter key names that SdkClient's
 * request builders use.
 */
package com.dorrafen.micropay.util;

public final class CodeAndKeyConstants {
	public static int codeRedirect = 300; // 重定向
	public static int codeAccepted = 201; // 创建成功
	public static int codeOk = 200; // 请求成功
	public static int codeBadRequest = 400; // 请求错误
	public static int codeUnauthorized = 401;
	public static int codeNotImplemented = 501;
	public static int codeBadGateway = 502;
	public static int codeUnavailable = 503; // 服务不能提供
	public static int codeGatewayTimeout = 504; // 网关超时

	/**
	 * serviceKey names the operation in every SdkClient request map, and HttpsResponseHandler
	 * reads the same "service" field back from responses.
	 */
	public static String serviceKey = "service";
	// 异步通知地址
	public static String notifyUrlKey = "notifyUrl";
	public static String userIdKey = "userId";
	public static String orderNoKey = "orderNo";

	public static String realNameKey = "realName"; // 真实姓名
	
	public static String partnerUserIdKey = "partnerUserId";// 商户中的用户标识
}
