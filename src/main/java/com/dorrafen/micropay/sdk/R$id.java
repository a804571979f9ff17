/*
 * Holds int ID constants naming the views in the SDK's layouts, used when pages find their
 * widgets. The fields are compile-time constants, so javac copies their values into callers and a
 * change only takes effect after those callers are rebuilt. Declaration order does not follow
 * numeric order: title, the first field, is 0x7f090015, while partnerId further down is
 * 0x7f090000, so the place of a field says nothing about its value.
 */
package com.dorrafen.micropay.sdk;

public final class R$id {
	public static final int title = 0x7f090015;
	
	public static final int msgtitle = 0x7f090016;
	
	public static final int back = 0x7f09001d;
	
	public static final int bankList = 0x7f090017;
	
	public static final int addBank = 0x7f090018;
	
	public static final int bankName = 0x7f090019;
	
	public static final int cardType = 0x7f09001a;
	
	public static final int cardNo = 0x7f09001b;
	
	public static final int checked = 0x7f09001c;
	
	public static final int sellerName = 0x7f09001f;
	
	public static final int tradeNo = 0x7f090020;
	
	public static final int tradeAmount = 0x7f090021;
	
	public static final int trade_banner = 0x7f09001e;
	
	public static final int sdk_step1_view_layout_info = 0x7f090027;
	
	public static final int nextStep = 0x7f090026;
	
	/**
	 * Input IDs here mostly pair with a _clear partner, such as name and name_clear or mobile and
	 * mobile_clear, but password_et pairs with login_pwd_clear_bt and accountName_et with
	 * account_clear_bt, so wiring a clear button needs the exact partner name.
	 */
	public static final int account_clear_bt = 0x7f090023;
	
	public static final int password_et = 0x7f090024;
	
	public static final int login_pwd_clear_bt = 0x7f090025;
	
	public static final int id_tv_loadingmsg = 0x7f090028;
	
	public static final int accountName_et = 0x7f090022;
	
	public static final int smstrip = 0x7f090029;
	
	public static final int smscode = 0x7f09002a;
	
	public static final int resend = 0x7f09002b;
	
	/**
	 * paypwd and payPwd further down differ only by case and hold different values, 0x7f09002c and
	 * 0x7f09006e, so each names a separate view.
	 */
	public static final int paypwd = 0x7f09002c;
	
	public static final int paypwd_clear = 0x7f09002d;
	
	public static final int xykPanel = 0x7f09002e;
	
	/**
	 * cvv2 and the later cvv are distinct IDs, each with its own _clear partner, so code for one
	 * field does not reach the other.
	 */
	public static final int cvv2 = 0x7f090031;
	
	public static final int cvv2_clear = 0x7f090032;
	
	public static final int validDate_clear = 0x7f090030;
	
	public static final int validDate = 0x7f09002f;
	
	/**
	 * forgivePwd and the later forgetPwd are distinct IDs with different values; they are not
	 * aliases.
	 */
	public static final int forgivePwd = 0x7f090033;
	
	public static final int ratePanel = 0x7f090034;
	
	public static final int rate = 0x7f090037;
	
	public static final int swapAmount = 0x7f090035;
	
	public static final int selectedBank = 0x7f090038;
	
	public static final int useOtherCards = 0x7f090039;
	
	public static final int sdk_havepwd_changeway_tv = 0x7f09003a;
	
	/**
	 * Four circle view IDs run one apart from 0x7f09003b to 0x7f09003e, while R$drawable declares
	 * only three circle images.
	 */
	public static final int circle1 = 0x7f09003b;
	
	public static final int circle2 = 0x7f09003c;
	
	public static final int circle3 = 0x7f09003d;
	
	public static final int circle4 = 0x7f09003e;
	
	public static final int trip = 0x7f09003f;
	
	public static final int trip2 = 0x7f090040;
	
	public static final int button_clear = 0x7f090041;
	
	public static final int supportTxt = 0x7f090042;
	
	public static final int supportBankList = 0x7f090043;
	
	public static final int sdk_step1_view_layout_changeway_tv = 0x7f090044;
	
	public static final int name = 0x7f090045;
	
	public static final int name_clear = 0x7f090046;
	
	public static final int idcard = 0x7f090047;
	
	public static final int idcard_clear = 0x7f090048;
	
	public static final int idcardValidateTime = 0x7f090049;
	
	/**
	 * idcardValidateTimeLongTimeCb follows idcardValidateTime by one in value and is named as the
	 * checkbox companion of that field.
	 */
	public static final int idcardValidateTimeLongTimeCb = 0x7f09004a;
	
	public static final int mobile = 0x7f09004b;
	
	public static final int mobile_clear = 0x7f09004c;
	
	public static final int address = 0x7f090055;
	
	public static final int address_clear = 0x7f090056;
	
	public static final int occupation = 0x7f090054;
	
	public static final int moreInfoContainer = 0x7f090053;
	
	public static final int moreInfo = 0x7f090051;
	
	public static final int moreImg = 0x7f090052;
	
	public static final int cvvpanel = 0x7f09004e;
	
	public static final int cvv = 0x7f09004f;
	
	public static final int cvv_clear = 0x7f090050;
	
	public static final int validDatePanel = 0x7f09004d;
	
	public static final int aggreen = 0x7f090057;
	
	public static final int limit_trip = 0x7f090058;
	
	public static final int toppanel = 0x7f090059;
	
	public static final int saveCard = 0x7f09005a;
	
	public static final int savepanel = 0x7f09005b;
	
	public static final int repwd = 0x7f09005c;
	
	public static final int repwd_clear = 0x7f09005d;
	
	public static final int bankImg = 0x7f09005e;
	
	public static final int cardName = 0x7f090063;
	
	public static final int cardPic = 0x7f090062;
	
	public static final int dailyLimit = 0x7f090061;
	
	public static final int singleLimit = 0x7f090060;
	
	public static final int sed2 = 0x7f09005f;
	
	public static final int balance = 0x7f09006c;
	
	public static final int amount = 0x7f09006d;
	
	public static final int payPwd = 0x7f09006e;
	
	public static final int payPwd_clear = 0x7f09006f;
	
	public static final int forgetPwd = 0x7f090070;
	
	public static final int cdt_txt = 0x7f090068;
	
	public static final int cdt_line = 0x7f090069;
	
	public static final int cdt_no_data = 0x7f09006a;
	
	public static final int webView = 0x7f09006b;
	
	public static final int nor = 0x7f090067;
	
	public static final int deb = 0x7f090064;
	
	public static final int deb_txt = 0x7f090065;
	
	public static final int deb_line = 0x7f090066;
	
	public static final int btn_tip = 0x7f09007b;
	
	public static final int errMsg = 0x7f090071;
	
	public static final int llcreditCard = 0x7f090076;
	
	public static final int realName = 0x7f090072;
	
	public static final int realName_clear = 0x7f090073;
	
	public static final int certNo = 0x7f090074;
	
	public static final int certNo_clear = 0x7f090075;
	
	public static final int setPwd = 0x7f090077;
	
	public static final int setPwd_clear = 0x7f090078;
	
	public static final int confirmPwd = 0x7f090079;
	
	public static final int confirmPwd_clear = 0x7f09007a;
	
	public static final int llPaypwd = 0x7f09007e;
	
	public static final int addBank_title = 0x7f09007c;
	
	public static final int balance_title = 0x7f09007d;
	
	/**
	 * The IDs from here down to withDraw take the lowest values in this class, 0x7f090000 to
	 * 0x7f090014, and reuse names of payment parameters such as partnerId, sellerUserId and
	 * notifyUrl.
	 */
	public static final int accountType = 0x7f09000e;
	
	public static final int currency = 0x7f09000d;
	
	public static final int currencyVal = 0x7f09000c;
	
	public static final int fenrun = 0x7f090009;
	
	public static final int securityId = 0x7f090001;
	
	public static final int serverUrl = 0x7f09000b;

	/**
	 * enviroment is spelled as it stands, and callers must use this spelling.
	 */
	public static final int enviroment = 0x7f09000f;

	public static final int partnerId = 0x7f090000;

	public static final int sellerUserId = 0x7f090002;

	public static final int buyerUserId = 0x7f090003;

	public static final int orderType = 0x7f090004;

	public static final int textOutBizNo = 0x7f090005;

	public static final int partnerUserId = 0x7f090006;

	public static final int textTradeAmount = 0x7f090007;

	public static final int tradeName = 0x7f090008;

	public static final int textTradeMemo = 0x7f09000a;

	public static final int textOrderNo = 0x7f090010;

	/**
	 * This notifyUrl names a view and is separate from R$string.notifyUrl, which names a string;
	 * the two classes do not share values.
	 */
	public static final int notifyUrl = 0x7f090011;

	public static final int btnGetOrderId = 0x7f090012;

	public static final int btnPay = 0x7f090013;

	public static final int withDraw = 0x7f090014;

	/**
	 * hlTxt is declared last but its value 0x7f090036 lies between swapAmount and rate.
	 */
	public static final int hlTxt = 0x7f090036;

}
