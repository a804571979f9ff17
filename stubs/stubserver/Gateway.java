// 支付网关的替身 (stand-in for the payment gateway that the SDK com.dorrafen posts to, pay-jobs.md §2). The stub server answers
// its one path /gateway with it: a form POST whose MD5 sign (as SdkClient.signParams makes it: keys sorted, k=v joined by &,
// the partner's key appended, lower-case hex) is checked with the partner's key; the reply is the SDK's own JSON with
// resultCode, resultMessage and the echoed service. Each service is a handler in SERVICES (service → handler).
// State in memory: trades (made by the shop's pay call through createTrade; they stay WAIT_BUYER_PAY unless a test's own call
// marks one paid), users (buyers: realName, certNo, mobileNo, payPassword), their bound cards, and the SMS codes it sends
// (a test reads them from SMS, as a phone would). The banks it supports (card BINs, limits, icons): "gatewayBanks" in the catalogue.
// Accounts are users that log in (userName, loginPassword; certifyStatus "A" = 实名认证) and hold a balance to withdraw;
// "gatewayAccounts" in the catalogue seeds two of them (one certified, one not) with their cards. A card is bound in two steps:
// mobileAddBankCard sends a code to the reserved mobile under a pact, mobileConfirmBind checks it. An account that logs in on a
// trade becomes its buyer (a member order, orderType "2") until it logs out. A withdraw (mpayWithdraw) to a bound debit card takes
// the amount off the balance; three wrong pay passwords in a row lock it until the password is reset (resetMPayPwd). SMS captchas
// (smsCaptchaSend/smsCaptchaVerify) are codes sent to a mobile under a captchaId.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Gateway {
	/** 商城在网关的合作商户号与签名密钥: 商城的支付接口把它们交给 SDK */
	public static final String PARTNER_ID = "20160301020000752643";
	public static final String SIGN_KEY = "6b1e0f2c9d8a4e3b7c5a1d0e9f8b7c6a";
	/** 卖家 (商城) 的名称 */
	static final String SELLER = "易和商城";

	/** 一个服务: 请求参数 → 应答的业务字段 (resultCode 等由 answer 补上); 不受理抛 Refused */
	interface Service {
		JsonObject answer(Map<String, String> params) throws Exception;
	}

	/** 不受理: resultCode 与给用户看的 resultMessage */
	static class Refused extends RuntimeException {
		final String code;

		Refused(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** 服务名 → 处理 */
	static final Map<String, Service> SERVICES = new ConcurrentHashMap<String, Service>();
	/** 合作商户号 → 签名密钥 */
	static final Map<String, String> KEYS = new ConcurrentHashMap<String, String>();
	/** 交易号 → 交易 (TradeDetailInfo 的字段) */
	public static final Map<String, JsonObject> TRADES = new ConcurrentHashMap<String, JsonObject>();
	/** 用户号 → 用户 {"userId","realName","certNo","mobileNo","payPassword"} */
	public static final Map<String, JsonObject> USERS = new ConcurrentHashMap<String, JsonObject>();
	/** 用户号 → 绑定的银行卡 (CardBindInfo 的字段), 按绑定先后 */
	public static final Map<String, List<JsonObject>> CARDS = new ConcurrentHashMap<String, List<JsonObject>>();
	/** 手机号 → 最近一条发到该手机的验证码 */
	public static final Map<String, String> SMS = new ConcurrentHashMap<String, String>();
	/** 交易号 → {手机号, 验证码}: 为该交易发出的验证码, 支付用掉 */
	static final Map<String, String[]> CODES = new ConcurrentHashMap<String, String[]>();
	/** 签约号 → 待确认的绑卡 {"userId","bankAccountNo","mobileNo","code"} */
	static final Map<String, JsonObject> PACTS = new ConcurrentHashMap<String, JsonObject>();
	/** 交易号 → 易极付账户登录前交易的 {"buyerId","orderType"} */
	static final Map<String, JsonObject> LOGINS = new ConcurrentHashMap<String, JsonObject>();
	/** captchaId → 发出的短信验证码 */
	static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<String, String>();
	/** 用户号 → 连续输错支付密码的次数 (提现) */
	static final Map<String, Integer> WRONG_TRIES = new ConcurrentHashMap<String, Integer>();
	private static final AtomicLong SEQ = new AtomicLong(100000);
	private static final Random RANDOM = new Random();

	static {
		KEYS.put(PARTNER_ID, SIGN_KEY);
		SERVICES.put("queryTradeInfo", Gateway::queryTradeInfo);
		SERVICES.put("mpayQueryUserInfo", Gateway::queryUserInfo);
		SERVICES.put("queryBindCard", Gateway::queryBindCard);
		SERVICES.put("querySupportBank", Gateway::querySupportBank);
		SERVICES.put("getVerifyCode", Gateway::getVerifyCode);
		SERVICES.put("validateVerifyCode", Gateway::validateVerifyCode);
		SERVICES.put("validateBankCard", Gateway::validateBankCard);
		SERVICES.put("mobilePay", Gateway::mobilePay);
		SERVICES.put("mobileBindPay", Gateway::mobileBindPay);
		SERVICES.put("saveBankCard", Gateway::saveBankCard);
		SERVICES.put("mobileAddBankCard", Gateway::mobileAddBankCard);
		SERVICES.put("mobileConfirmBind", Gateway::mobileConfirmBind);
		SERVICES.put("mobileReSendVerifyCode", Gateway::mobileReSendVerifyCode);
		SERVICES.put("mobileLogin", Gateway::mobileLogin);
		SERVICES.put("mobileLogout", Gateway::mobileLogout);
		SERVICES.put("bankCardBindingList", Gateway::bankCardBindingList);
		SERVICES.put("mpayWithdraw", Gateway::mpayWithdraw);
		SERVICES.put("smsCaptchaSend", Gateway::smsCaptchaSend);
		SERVICES.put("smsCaptchaVerify", Gateway::smsCaptchaVerify);
		SERVICES.put("resetMPayPwd", Gateway::resetMPayPwd);
		for (JsonElement e : StubServer.catalogue.getAsJsonArray("gatewayAccounts")) {
			JsonObject account = e.getAsJsonObject().deepCopy();
			USERS.put(account.get("userId").getAsString(), account);
			for (JsonElement cardNo : account.remove("cards").getAsJsonArray()) {
				bindCard(account.get("userId").getAsString(), cardNo.getAsString(), account.get("mobileNo").getAsString());
			}
		}
	}

	/** 商城下单付款: 为商城订单建一笔待付款的交易 (orderType "2" 为会员订单, 买家是网关的用户) → 交易号 */
	public static String createTrade(String outOrderNo, String amount, String buyer, String orderType) {
		String tradeNo = "T" + SEQ.incrementAndGet();
		BigDecimal money = new BigDecimal(amount);
		JsonObject trade = new JsonObject();
		trade.addProperty("tradeNo", tradeNo);
		trade.addProperty("outOrderNo", outOrderNo);
		trade.addProperty("tradeType", "MOBILE_PAY");
		trade.addProperty("orderType", orderType);
		trade.addProperty("buyerId", buyer);
		trade.addProperty("sellerId", PARTNER_ID);
		trade.addProperty("sellerRealName", SELLER);
		trade.addProperty("tradeName", SELLER + "订单" + outOrderNo);
		trade.addProperty("tradeAmount", money);
		trade.addProperty("rate", 1);
		trade.addProperty("swapAmount", money);
		trade.addProperty("swapCurrency", "CNY");
		trade.addProperty("tradeStatus", "WAIT_BUYER_PAY");
		TRADES.put(tradeNo, trade);
		return tradeNo;
	}

	/** 银行扣款成功 (只由测试自己调用): 交易变为 TRADE_FINISHED */
	public static void markPaid(String tradeNo) {
		TRADES.get(tradeNo).addProperty("tradeStatus", "TRADE_FINISHED");
	}

	/** 网关的用户 (没有则建一个只有 userId 的) */
	public static JsonObject user(String userId) {
		return USERS.computeIfAbsent(userId, id -> {
			JsonObject u = new JsonObject();
			u.addProperty("userId", id);
			return u;
		});
	}

	/** 用户绑定的卡 */
	public static List<JsonObject> cards(String userId) {
		return CARDS.computeIfAbsent(userId, id -> Collections.synchronizedList(new ArrayList<JsonObject>()));
	}

	/** 给用户绑一张支持的卡 (已绑的卡更新预留手机号) → 绑卡记录 */
	public static JsonObject bindCard(String userId, String cardNo, String mobileNo) {
		JsonObject bank = bank(cardNo);
		if (bank == null) {
			throw new Refused("CARD_NOT_SUPPORT", "不支持该银行卡");
		}
		List<JsonObject> cards = cards(userId);
		synchronized (cards) {
			for (JsonObject card : cards) {
				if (card.get("bankAccountNo").getAsString().equals(cardNo)) {
					card.addProperty("mobileNo", mobileNo);
					return card;
				}
			}
			JsonObject card = new JsonObject();
			card.addProperty("bindId", "B" + SEQ.incrementAndGet());
			card.addProperty("bankAccountNo", cardNo);
			card.addProperty("bankCardNo", cardNo);
			card.add("bankCode", bank.get("bankCode"));
			card.add("bankName", bank.get("bankName"));
			card.add("cardType", bank.get("cardType"));
			card.addProperty("bankCardType", credit(bank) ? "CREDIT" : "DEBIT");
			card.addProperty("mobileNo", mobileNo);
			card.add("realName", user(userId).get("realName"));
			cards.add(card);
			return card;
		}
	}

	/** /gateway 的应答: 验签, 按 service 分派 */
	static JsonObject answer(Map<String, String> p) {
		JsonObject reply;
		try {
			String key = KEYS.get(String.valueOf(p.get("partnerId")));
			if (key == null || !sign(p, key).equals(p.get("sign"))) {
				throw new Refused("SIGN_ERROR", "签名验证失败");
			}
			Service service = SERVICES.get(String.valueOf(p.get("service")));
			if (service == null) {
				throw new Refused("SERVICE_NOT_EXIST", "不支持的服务: " + p.get("service"));
			}
			reply = service.answer(p);
			reply.addProperty("resultCode", "EXECUTE_SUCCESS");
			reply.addProperty("resultMessage", "成功");
			reply.addProperty("success", "true");
		} catch (Refused r) {
			reply = new JsonObject();
			reply.addProperty("resultCode", r.code);
			reply.addProperty("resultMessage", r.getMessage());
			reply.addProperty("success", "false");
		} catch (Exception e) {
			reply = new JsonObject();
			reply.addProperty("resultCode", "EXECUTE_FAIL");
			reply.addProperty("resultMessage", String.valueOf(e));
			reply.addProperty("success", "false");
		}
		reply.addProperty("service", p.get("service"));
		reply.addProperty("orderNo", p.get("orderNo"));
		reply.addProperty("partnerId", p.get("partnerId"));
		return reply;
	}

	/** SDK 的签名: 按键排序, 跳过 sign, k=v 以 & 相连, 接上密钥, UTF-8 后 MD5, 小写十六进制 */
	static String sign(Map<String, String> p, String key) throws Exception {
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(p).entrySet()) {
			if (!e.getKey().equals("sign")) {
				content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
			}
		}
		byte[] md5 = MessageDigest.getInstance("MD5").digest((content + key).getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, md5));
	}

	/** 卡号 (16 到 19 位数字) 的卡 BIN 所属的银行; 不支持的卡: 没有 */
	static JsonObject bank(String cardNo) {
		if (cardNo != null && cardNo.matches("\\d{16,19}")) {
			for (JsonElement e : StubServer.catalogue.getAsJsonArray("gatewayBanks")) {
				for (JsonElement bin : e.getAsJsonObject().getAsJsonArray("bins")) {
					if (cardNo.startsWith(bin.getAsString())) {
						return e.getAsJsonObject();
					}
				}
			}
		}
		return null;
	}

	static boolean credit(JsonObject bankOrCard) {
		return "CREDIT_CARD".equals(bankOrCard.get("cardType").getAsString());
	}

	/** 信用卡要有效期 (YYMM) 和 CVN2 (3 或 4 位) */
	static void checkCredit(JsonObject bankOrCard, Map<String, String> p) {
		if (credit(bankOrCard) && !(String.valueOf(p.get("validDate")).matches("\\d\\d(0[1-9]|1[0-2])")
				&& String.valueOf(p.get("cvv2")).matches("\\d{3,4}"))) {
			throw new Refused("CARD_INFO_ERROR", "信用卡有效期或CVN2错误");
		}
	}

	/** 可以付款的交易: 存在且待付款 */
	static JsonObject payable(String tradeNo) {
		JsonObject trade = trade(tradeNo);
		if (!"WAIT_BUYER_PAY".equals(trade.get("tradeStatus").getAsString())) {
			throw new Refused("TRADE_STATUS_ERROR", "交易状态不允许付款");
		}
		return trade;
	}

	static JsonObject trade(String tradeNo) {
		JsonObject trade = tradeNo == null ? null : TRADES.get(tradeNo);
		if (trade == null) {
			throw new Refused("TRADE_NOT_EXIST", "交易不存在");
		}
		return trade;
	}

	/** 银行扣款: 超过卡所属银行的单笔限额则失败 */
	static void checkLimit(JsonObject trade, String cardNo) {
		if (trade.get("tradeAmount").getAsBigDecimal().compareTo(bank(cardNo).get("singleMaxAmount").getAsBigDecimal()) > 0) {
			throw new Refused("PAY_FAIL", "超过银行卡单笔限额");
		}
	}

	/** 核对为该交易发出的验证码 */
	static void checkCode(String tradeNo, String verifyCode) {
		String[] sent = tradeNo == null ? null : CODES.get(tradeNo);
		if (sent == null || !sent[1].equals(verifyCode)) {
			throw new Refused("VERIFY_CODE_ERROR", "短信验证码错误");
		}
	}

	/** queryTradeInfo (tradeNo): 交易, 带上买家的真实姓名与身份证号 */
	static JsonObject queryTradeInfo(Map<String, String> p) {
		JsonObject reply = trade(p.get("tradeNo")).deepCopy();
		JsonObject buyer = USERS.get(reply.get("buyerId").getAsString());
		if (buyer != null) {
			reply.add("realName", buyer.get("realName"));
			reply.add("buyerRealName", buyer.get("realName"));
			reply.add("certNo", buyer.get("certNo"));
		}
		return reply;
	}

	/** mpayQueryUserInfo (userId): 用户的资料, mPayStatus 1 = 已设移动支付密码 */
	static JsonObject queryUserInfo(Map<String, String> p) {
		JsonObject user = p.get("userId") == null ? null : USERS.get(p.get("userId"));
		if (user == null) {
			throw new Refused("USER_NOT_EXIST", "用户不存在");
		}
		JsonObject reply = user.deepCopy();
		reply.remove("payPassword");
		reply.remove("loginPassword");
		reply.addProperty("mPayStatus", user.has("payPassword") ? 1 : 0);
		return reply;
	}

	/** queryBindCard (buyerUserId 或 partnerUserId): 按买家问, 答 bankCards 列表; 按商户用户问, 答第一张卡本身, 没有卡不受理 */
	static JsonObject queryBindCard(Map<String, String> p) {
		JsonObject reply = new JsonObject();
		if (p.containsKey("buyerUserId")) {
			JsonArray list = new JsonArray();
			for (JsonObject card : new ArrayList<JsonObject>(cards(p.get("buyerUserId")))) {
				list.add(card.deepCopy());
			}
			reply.add("bankCards", list);
			return reply;
		}
		List<JsonObject> cards = cards(String.valueOf(p.get("partnerUserId")));
		if (cards.isEmpty()) {
			throw new Refused("BIND_CARD_NOT_EXIST", "没有绑定的银行卡");
		}
		for (Map.Entry<String, JsonElement> e : cards.get(0).entrySet()) {
			reply.add(e.getKey(), e.getValue());
		}
		return reply;
	}

	/** querySupportBank (bankAccountNo 可无, transactionType): 卡号所属的银行 (不支持的卡为空表), 没有卡号则所有银行 */
	static JsonObject querySupportBank(Map<String, String> p) {
		JsonArray banks = new JsonArray();
		JsonObject bankOfCard = bank(p.get("bankAccountNo"));
		for (JsonElement e : StubServer.catalogue.getAsJsonArray("gatewayBanks")) {
			if (!p.containsKey("bankAccountNo") || e == bankOfCard) {
				JsonObject bank = e.getAsJsonObject().deepCopy();
				bank.remove("bins");
				banks.add(bank);
			}
		}
		JsonObject reply = new JsonObject();
		reply.add("banks", banks);
		return reply;
	}

	/** 给手机 (11 位) 发一个 6 位验证码 → 验证码 */
	static String sendCode(String mobile) {
		if (mobile == null || !mobile.matches("\\d{11}")) {
			throw new Refused("MOBILE_NO_ERROR", "手机号错误");
		}
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		SMS.put(mobile, code);
		return code;
	}

	/** getVerifyCode (mobileNo, tradeNo): 给手机发一个 6 位验证码, 记在该交易上 */
	static JsonObject getVerifyCode(Map<String, String> p) {
		trade(p.get("tradeNo"));
		CODES.put(p.get("tradeNo"), new String[] {p.get("mobileNo"), sendCode(p.get("mobileNo"))});
		return new JsonObject();
	}

	/** validateVerifyCode (tradeNo, verifyCode) */
	static JsonObject validateVerifyCode(Map<String, String> p) {
		checkCode(p.get("tradeNo"), p.get("verifyCode"));
		return new JsonObject();
	}

	/** validateBankCard (bankAccountNo, bankCode, realName, certNo, mobileNo; 信用卡另有 validDate, cvv2): 银行核对卡与持卡人资料 */
	static JsonObject validateBankCard(Map<String, String> p) {
		JsonObject bank = bank(p.get("bankAccountNo"));
		if (bank == null || !bank.get("bankCode").getAsString().equals(p.get("bankCode"))) {
			throw new Refused("CARD_NOT_SUPPORT", "不支持该银行卡");
		}
		if (String.valueOf(p.get("realName")).trim().isEmpty() || !String.valueOf(p.get("certNo")).matches("\\d{17}[\\dXx]|\\d{15}")
				|| !String.valueOf(p.get("mobileNo")).matches("\\d{11}")) {
			throw new Refused("CARD_INFO_ERROR", "持卡人信息与银行预留信息不一致");
		}
		checkCredit(bank, p);
		return new JsonObject();
	}

	/** mobilePay (新卡付款): 核对验证码 (带 pactNo 时是签约发的) 与卡, isBind=1 时把卡绑给买家并设下 (尚未设的) 支付密码;
	 * 受理后交易待银行扣款 (超限额则失败) */
	static JsonObject mobilePay(Map<String, String> p) {
		JsonObject trade = payable(p.get("tradeNo"));
		if (p.get("pactNo") == null || p.get("pactNo").isEmpty()) {
			checkCode(p.get("tradeNo"), p.get("verifyCode"));
		} else {
			checkPactCode(p.get("pactNo"), p.get("verifyCode"));
		}
		validateBankCard(p);
		if ("1".equals(p.get("isBind"))) {
			String buyer = trade.get("buyerId").getAsString();
			setFirstPayPassword(user(buyer), p.get("payPassword"));
			bindCard(buyer, p.get("bankAccountNo"), p.get("mobileNo"));
		}
		CODES.remove(p.get("tradeNo"));
		PACTS.remove(String.valueOf(p.get("pactNo")));
		checkLimit(trade, p.get("bankAccountNo"));
		return new JsonObject();
	}

	/** mobileBindPay (已绑卡付款): 核对验证码、买家绑定的卡与支付密码; 受理后交易待银行扣款 (超限额则失败) */
	static JsonObject mobileBindPay(Map<String, String> p) {
		JsonObject trade = payable(p.get("tradeNo"));
		checkCode(p.get("tradeNo"), p.get("verifyCode"));
		String buyer = trade.get("buyerId").getAsString();
		JsonObject card = null;
		for (JsonObject c : new ArrayList<JsonObject>(cards(buyer))) {
			if (c.get("bankAccountNo").getAsString().equals(p.get("bankAccountNo"))) {
				card = c;
			}
		}
		if (card == null) {
			throw new Refused("CARD_NOT_BIND", "该银行卡未绑定");
		}
		JsonObject user = USERS.get(buyer);
		if (user == null || !user.has("payPassword") || !user.get("payPassword").getAsString().equals(p.get("payPassword"))) {
			throw new Refused("PAY_PASSWORD_ERROR", "支付密码错误");
		}
		checkCredit(card, p);
		CODES.remove(p.get("tradeNo"));
		checkLimit(trade, p.get("bankAccountNo"));
		return new JsonObject();
	}

	/** saveBankCard (bankAccountNo, tradeNo, mobileNo, ...): 把卡绑给交易的买家 */
	static JsonObject saveBankCard(Map<String, String> p) {
		bindCard(trade(p.get("tradeNo")).get("buyerId").getAsString(), p.get("bankAccountNo"), p.get("mobileNo"));
		return new JsonObject();
	}

	/** 设下用户尚未设的支付密码 (只设一次) */
	static void setFirstPayPassword(JsonObject user, String password) {
		synchronized (user) {
			if (!user.has("payPassword") && password != null && !password.isEmpty()) {
				user.addProperty("payPassword", password);
			}
		}
	}

	/** mobileAddBankCard (userId, bankAccountNo, mobileNo; 信用卡另有 validDate, cvv2): 签约, 给预留手机发验证码 → pactNo */
	static JsonObject mobileAddBankCard(Map<String, String> p) {
		account(p.get("userId"));
		JsonObject bank = bank(p.get("bankAccountNo"));
		if (bank == null) {
			throw new Refused("CARD_NOT_SUPPORT", "不支持该银行卡");
		}
		checkCredit(bank, p);
		JsonObject pact = new JsonObject();
		pact.addProperty("userId", p.get("userId"));
		pact.addProperty("bankAccountNo", p.get("bankAccountNo"));
		pact.addProperty("mobileNo", p.get("mobileNo"));
		pact.addProperty("code", sendCode(p.get("mobileNo")));
		String pactNo = "S" + SEQ.incrementAndGet();
		PACTS.put(pactNo, pact);
		JsonObject reply = new JsonObject();
		reply.addProperty("pactNo", pactNo);
		return reply;
	}

	static JsonObject pact(String pactNo) {
		JsonObject pact = pactNo == null ? null : PACTS.get(pactNo);
		if (pact == null) {
			throw new Refused("PACT_NOT_EXIST", "签约不存在");
		}
		return pact;
	}

	/** 核对签约发出的验证码 → 签约 */
	static JsonObject checkPactCode(String pactNo, String verifyCode) {
		JsonObject pact = pact(pactNo);
		if (!pact.get("code").getAsString().equals(verifyCode)) {
			throw new Refused("VERIFY_CODE_ERROR", "短信验证码错误");
		}
		return pact;
	}

	/** mobileConfirmBind (pactNo, verifyCode; 可带 mPayPwd): 核对签约的验证码, 绑卡, 设下尚未设的支付密码 */
	static JsonObject mobileConfirmBind(Map<String, String> p) {
		JsonObject pact = checkPactCode(p.get("pactNo"), p.get("verifyCode"));
		String userId = pact.get("userId").getAsString();
		setFirstPayPassword(user(userId), p.get("mPayPwd"));
		bindCard(userId, pact.get("bankAccountNo").getAsString(), pact.get("mobileNo").getAsString());
		PACTS.remove(p.get("pactNo"));
		return new JsonObject();
	}

	/** mobileReSendVerifyCode (pactNo): 给签约的预留手机重发验证码 */
	static JsonObject mobileReSendVerifyCode(Map<String, String> p) {
		JsonObject pact = pact(p.get("pactNo"));
		pact.addProperty("code", sendCode(pact.get("mobileNo").getAsString()));
		return new JsonObject();
	}

	/** mobileLogin (userName, loginPassword = 密钥 + ",mpay," + 密码, tradeNo): 答账户的 certifyStatus; 已实名的账户成为交易的买家 */
	static JsonObject mobileLogin(Map<String, String> p) {
		String password = String.valueOf(p.get("loginPassword"));
		password = password.substring(password.indexOf(",mpay,") + 6);
		JsonObject account = null;
		for (JsonObject u : USERS.values()) {
			if (u.has("userName") && u.get("userName").getAsString().equals(p.get("userName"))
					&& u.get("loginPassword").getAsString().equals(password)) {
				account = u;
			}
		}
		if (account == null) {
			throw new Refused("LOGIN_FAIL", "账户名或密码错误");
		}
		if ("A".equals(account.get("certifyStatus").getAsString())) {
			JsonObject trade = trade(p.get("tradeNo"));
			synchronized (trade) {
				JsonObject before = new JsonObject();
				before.add("buyerId", trade.get("buyerId"));
				before.add("orderType", trade.get("orderType"));
				LOGINS.putIfAbsent(p.get("tradeNo"), before);
				trade.add("buyerId", account.get("userId"));
				trade.addProperty("orderType", "2");
			}
		}
		JsonObject reply = new JsonObject();
		reply.add("certifyStatus", account.get("certifyStatus"));
		return reply;
	}

	/** mobileLogout (partnerUserId, tradeNo): 交易回到登录前的买家 */
	static JsonObject mobileLogout(Map<String, String> p) {
		JsonObject before = p.get("tradeNo") == null ? null : LOGINS.remove(p.get("tradeNo"));
		if (before == null) {
			throw new Refused("USER_NOT_LOGIN", "用户未登录");
		}
		JsonObject trade = trade(p.get("tradeNo"));
		synchronized (trade) {
			trade.add("buyerId", before.get("buyerId"));
			trade.add("orderType", before.get("orderType"));
		}
		return new JsonObject();
	}

	static JsonObject account(String userId) {
		JsonObject user = userId == null ? null : USERS.get(userId);
		if (user == null) {
			throw new Refused("USER_NOT_EXIST", "用户不存在");
		}
		return user;
	}

	/** bankCardBindingList (userId, purpose): 用户绑定的卡 */
	static JsonObject bankCardBindingList(Map<String, String> p) {
		account(p.get("userId"));
		JsonArray list = new JsonArray();
		for (JsonObject card : new ArrayList<JsonObject>(cards(p.get("userId")))) {
			list.add(card.deepCopy());
		}
		JsonObject reply = new JsonObject();
		reply.add("bankCards", list);
		return reply;
	}

	/** mpayWithdraw (userId, pactNo = 绑定的储蓄卡的 bindId, amount, password, outBizNo, notifyUrl): 核对支付密码 (连错三次锁定),
	 * 从余额提到卡上 */
	static JsonObject mpayWithdraw(Map<String, String> p) {
		JsonObject user = account(p.get("userId"));
		boolean bound = false;
		for (JsonObject card : new ArrayList<JsonObject>(cards(p.get("userId")))) {
			bound |= card.get("bindId").getAsString().equals(p.get("pactNo")) && !credit(card);
		}
		if (!bound) {
			throw new Refused("CARD_NOT_BIND", "该储蓄卡未绑定");
		}
		synchronized (user) {
			int tries = WRONG_TRIES.getOrDefault(p.get("userId"), 0);
			boolean right = user.has("payPassword") && user.get("payPassword").getAsString().equals(p.get("password"));
			if (tries < 3 && !right) {
				WRONG_TRIES.put(p.get("userId"), ++tries);
			}
			if (tries >= 3) {
				throw new Refused("THREE_TIMES_ERROR", "支付密码连续输错3次，已锁定，请找回支付密码");
			}
			if (!right) {
				throw new Refused("WRONG_PASSWORD", "支付密码错误");
			}
			WRONG_TRIES.remove(p.get("userId"));
			BigDecimal balance = user.get("balance").getAsBigDecimal();
			BigDecimal amount = String.valueOf(p.get("amount")).matches("\\d+(\\.\\d{1,2})?") ? new BigDecimal(p.get("amount")) : BigDecimal.ZERO;
			if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
				throw new Refused("AMOUNT_ERROR", "提现金额不合法或超过余额");
			}
			user.addProperty("balance", balance.subtract(amount).toPlainString());
		}
		return new JsonObject();
	}

	/** smsCaptchaSend (sendBy = MOBILE_NO, sendNo = 手机号, smsContentTemplate): 发验证码 → captchaId */
	static JsonObject smsCaptchaSend(Map<String, String> p) {
		if (!"MOBILE_NO".equals(p.get("sendBy"))) {
			throw new Refused("PARAM_ERROR", "不支持的发送方式");
		}
		String captchaId = "C" + SEQ.incrementAndGet();
		CAPTCHAS.put(captchaId, sendCode(p.get("sendNo")));
		JsonObject reply = new JsonObject();
		reply.addProperty("captchaId", captchaId);
		return reply;
	}

	/** smsCaptchaVerify (captchaId, userCaptcha): 核对验证码, 用掉 */
	static JsonObject smsCaptchaVerify(Map<String, String> p) {
		String code = p.get("captchaId") == null ? null : CAPTCHAS.get(p.get("captchaId"));
		if (code == null || !code.equals(p.get("userCaptcha"))) {
			throw new Refused("VERIFY_CODE_ERROR", "短信验证码错误");
		}
		CAPTCHAS.remove(p.get("captchaId"));
		return new JsonObject();
	}

	/** resetMPayPwd (userId, certNo, realName, password, businessType): 姓名与身份证号对上用户时重设支付密码, 解除锁定 */
	static JsonObject resetMPayPwd(Map<String, String> p) {
		JsonObject user = account(p.get("userId"));
		if (!user.has("certNo") || !user.get("certNo").getAsString().equalsIgnoreCase(p.get("certNo"))
				|| !user.get("realName").getAsString().equals(p.get("realName"))) {
			throw new Refused("CERT_INFO_ERROR", "姓名或身份证号与账户不一致");
		}
		user.addProperty("payPassword", p.get("password"));
		WRONG_TRIES.remove(p.get("userId"));
		return new JsonObject();
	}
}
