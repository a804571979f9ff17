package com.dorrafen.micropay.sdk.bean;

/**
 * 响应信息基类
 */
public class BaseBean implements Cloneable{
    /** 商户订单号 */
    protected String orderNo;
    /** 合作商户用户Id */
    protected String partnerId;
    /** 业务响应码 */
    protected String resultCode;
    /** 业务响应信息 */
    protected String resultMessage;
    /** 服务名称 */
    protected String service;
    /** 签名值 */
    protected String sign;
    /** 签名类型 */
    protected String signType;
    /** 处理是否成功 */
    protected String success;

    /**
     * Getter method for property <tt>orderNo</tt>.
     * 
     * @return property value of orderNo
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Getter method for property <tt>partnerId</tt>.
     * 
     * @return property value of partnerId
     */
    public String getPartnerId() {
        return partnerId;
    }

    /**
     * Getter method for property <tt>resultCode</tt>.
     * 
     * @return property value of resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * Getter method for property <tt>resultMessage</tt>.
     * 
     * @return property value of resultMessage
     */
    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * Getter method for property <tt>service</tt>.
     * 
     * @return property value of service
     */
    public String getService() {
        return service;
    }

    /**
     * Getter method for property <tt>sign</tt>.
     * 
     * @return property value of sign
     */
    public String getSign() {
        return sign;
    }

    /**
     * Getter method for property <tt>signType</tt>.
     * 
     * @return property value of signType
     */
    public String getSignType() {
        return signType;
    }

    /**
     * Getter method for property <tt>success</tt>.
     * 
     * @return property value of success
     */
    public String getSuccess() {
        // success is kept as text, not a boolean, so callers must compare the string. It stays
        // null until a setter or subclass assigns it.
        return success;
    }

    /**
     * Setter method for property <tt>orderNo</tt>.
     * 
     * @param orderNo value to be assigned to property orderNo
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Setter method for property <tt>partnerId</tt>.
     * 
     * @param partnerId value to be assigned to property partnerId
     */
    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Setter method for property <tt>resultCode</tt>.
     * 
     * @param resultCode value to be assigned to property resultCode
     */
    public void setResultCode(String resultCode) {
        // resultCode and success are set independently and nothing in this class keeps them
        // consistent, so read both when judging a response.
        this.resultCode = resultCode;
    }

    /**
     * Setter method for property <tt>resultMessage</tt>.
     * 
     * @param resultMessage value to be assigned to property resultMessage
     */
    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    /**
     * Setter method for property <tt>service</tt>.
     * 
     * @param service value to be assigned to property service
     */
    public void setService(String service) {
        this.service = service;
    }

    /**
     * Setter method for property <tt>sign</tt>.
     * 
     * @param sign value to be assigned to property sign
     */
    public void setSign(String sign) {
        // The signature is stored verbatim. Nothing here checks it against signType or the other
        // fields.
        this.sign = sign;
    }

    /**
     * Setter method for property <tt>signType</tt>.
     * 
     * @param signType value to be assigned to property signType
     */
    public void setSignType(String signType) {
        this.signType = signType;
    }

    /**
     * Setter method for property <tt>success</tt>.
     * 
     * @param success value to be assigned to property success
     */
    public void setSuccess(String success) {
        // Stored exactly as given with no parsing, so null, empty or any other text is accepted.
        this.success = success;
    }

}
