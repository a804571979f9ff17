package com.dorrafen.micropay.sdk.bean;

/**
 *用户信息
 */
public class UserInfoBean extends BaseBean {
    /** 用户 ID */
    public String userId;
    /** 用户账号状态 */
    public String userStatus;
    /** 用户运行状态 */
    public String runtimeStatus;
    /** 用户认证状态 */
    public String certifyStatus;
    /** 用户认证等级 */
    public String certifyRank;
    /** 开通状态 */
    public String mPayStatus;
    /** 用户名 */
    public String userName;
    /** 账户余额 */
    public String balance;
    /** 真实姓名 */
    public String realName;
    /** 手机号 */
    public String mobileNo;
}
