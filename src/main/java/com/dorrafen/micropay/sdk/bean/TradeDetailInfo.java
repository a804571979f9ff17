package com.dorrafen.micropay.sdk.bean;

/**
 * 交易基础信息
 */
public class TradeDetailInfo extends BaseBean {
    /** 交易订单号 */
    public String tradeNo;
    /** 商户外部订单号 */
    public String outOrderNo;
    /** 交易类型 */
    public String tradeType;
    /** 订单类型 */
    public String orderType;
    /** 买家客户号 */
    public String buyerId;
    /** 卖家客户号 */
    public String sellerId;
    /** 买家会员名 */
    public String buyerRealName;
    /** 卖家会员名 */
    public String sellerRealName;
    /** 买家真实姓名 */
    public String realName;
    /** 买家身份证号 */
    public String certNo;
    /** 交易名称 */
    public String tradeName;
    /** 汇率 */
    public double rate;
    /** 表示汇率后的金额 */
    public double swapAmount;
    /** 兑换币种 */
    public String swapCurrency;
    /** 交易金额 */
    public double tradeAmount;
    /** 交易状态 */
    public String tradeStatus;

}
