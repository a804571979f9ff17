package com.dorrafen.micropay.sdk.bean;

/**
 * 卡片基础信息
 */
public class CardBinInfo extends BaseBean {
    /** 银行卡号 */
    public String cardNo;
    /** 卡类型 */
    public String cardType;
    /** 银行编码 */
    public String bankCode;
    /** 单笔最大限额 */
    public String singleMaxAmount;
    /** 日最大限额  */
    public String dailyMaxAmount;
    /** 日最大笔数 */
    public String dailyMaxCount;
    /** 银行名称 */
    public String bankName;
    /** 银行卡小图标 */
    public String smallIcon;
}
