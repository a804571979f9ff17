/*
 * Gathers string constants: request and response parameter names, the MD5 sign type and UTF-8
 * charset, incoming parameter names and short code strings. Several duplicate keys defined
 * elsewhere, such as NOTIFY_URL_KEY alongside SdkClient.NOTIFY_URL and
 * CodeAndKeyConstants.notifyUrlKey. A renamed key therefore has to change in every copy.
 */
package com.dorrafen.micropay.util;

/**
 * 常量
 */
public class Constants {

    /**
     * 回调url
     */
    public final static String NOTIFY = "notify";

    /**
     * 返回url
     */
    public final static String RETURN_URL_KEY = "returnUrl";

    /**
     * 异步回调url
     */
    public final static String NOTIFY_URL_KEY = "notifyUrl";

    /**
     * 错误回调
     */
    public final static String ERROR_NOTIFY_URL_KEY = "errorNotifyUrl";

    /**
     * 错误代码参数
     */
    public final static String NOTIFY_ERROR_CODE_KEY = "errorCode";

    /**
     * 签名
     */
    public final static String SIGN_KEY = "sign";

    public final static String SIGN_KEY_CODE = "97";

    /**
     * 合作伙伴标识
     */
    public final static String PARTNER_ID_KEY = "partnerId";

    /**
     * 商户订单号
     */
    public final static String ORDER_NO_KEY = "orderNo";

    /**
     * ORDER_NO_KEY is "orderNo", the key SdkClient.post checks before generating an order number.
     * A map filled through this constant keeps its own order number only while the two strings
     * match.
     */
    public final static String ORDER_NO_KEY_CODE = "99";

    /**
     * 业务类型
     */
    public static final String SERVICE_TYPE_KEY = "service";

    /**
     * SERVICE_TYPE_KEY matches CodeAndKeyConstants.serviceKey, which every SdkClient builder sets.
     * It is also the "service" field that HttpsResponseHandler.onSuccess reads from responses.
     */
    public static final String SERVICE_TYPE_KEY_CODE = "98";

    /**
     * 交易中心订单号
     */
    public final static String TRADE_NO_KEY = "tradeNo";

    /**
     * 签名方式
     */
    public final static String SIGN_TYPE = "MD5";

    /**
     * 请求编码
     */
    public final static String CHARSET_KEY = "inputCharset";

    /**
     * 编码方式
     */
    public final static String DEFAULT_CHARSET = "UTF-8";

    /**
     * 支持的银行列表
     */
    public final static String SUPPORTED_BANK_LIST = "supportedBankList";

    /**
     * 交易结果页
     */
    public final static String TRADE_DETAIL_INFO = "tradeDetailInfo";

    /**
     * 会员ID
     */
    public final static String INCOME_PARAM_PARTNERUSERID = "kYjParamMemberID";

    /**
     * 商户ID
     */
    public final static String INCOME_PARAM_PARTNER = "kYjParamPartnerID";
    /**
     * 订单号
     */
    public final static String INCOME_PARAM_ORDERID = "kYjParamOrderID";

    public final static String INCOME_PARAM_OUTORDERID = "kYjParamOutOrderID";
    /**
     * 签名
     */
    public final static String INCOME_PARAM_SECURITYID = "kYjParamSignKey";

    /**
     * 商户标识
     */
    public final static String INCOME_PARAM_SELLERID = "kYjParamSellerID";

    public static final String BUSINESS_FLAG = "1";

    public static final String DATA = "data";

    public static final String DATALIST = "dataList";

    public static final String JUMP = "jump";

    public static final String ORIGINAL_MESSAGE = "originalMessage";

    /**
     * RESULT_CODE and RESULT_MESSAGE hold the same strings as SdkClient.RETURN_CODE and
     * RETURN_INFO.
     */
    public static final String RESULT_CODE = "resultCode";

    public static final String RESULT_MESSAGE = "resultMessage";

    public static final String BIND_BANK = "bindBank";

    public static final String REDIRECT_ACTION = "redirectAction";

    public static final String MERCHANT_INFO = "merchant_info";

    public static final String CURRENT_BIND_BANK = "current_bindBank";

    /**
     * USER_ID equals CodeAndKeyConstants.userIdKey and the literal "userId" used by several
     * SdkClient builders.
     */
    public static final String USER_ID = "userId";

    public static final String CARD_BIND_INFO = "cardBindInfo";

    public static final String SIGNED_DATA = "signedData";

    public static final String CARD_BIN_INFO = "bankBinInfo";
}
