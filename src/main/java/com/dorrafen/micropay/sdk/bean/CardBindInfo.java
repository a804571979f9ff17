package com.dorrafen.micropay.sdk.bean;

/**
 * 绑卡卡片基础信息
 */
public class CardBindInfo extends BaseBean {
    /** 真实姓名 */
    public String realName;
    /** 银行账号 */
    public String bankAccountNo;
    /** 银行卡号 */
    public String bankCardNo;
    /** 银行卡类型  */
    public String cardType;
    /** 银行卡类型  */
    public String bankCardType;
    /** 银行编码 */
    public String bankCode;
    /** 银行名称 */
    public String bankName;
    /** 预留手机号 */
    public String mobileNo;
    /** 绑定卡Id */
    public String bindId;
}
