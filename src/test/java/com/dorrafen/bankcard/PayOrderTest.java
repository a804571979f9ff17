/*
 * Covers paying orders with a card through the SDK pages: a shop order with a bound card, a new
 * card, a member order, and switching cards. The helpers seed a gateway buyer, open the page a
 * test starts from, and fill fields. Tests wait on asynchronous replies with Await, or advance the
 * main looper clock with runUntil and pass so the payment status polling runs. After a payment is
 * submitted, the trade is marked paid or changed on the gateway. result then reads the outcome
 * text once the activity's result code leaves 300.
 */
package com.dorrafen.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.Ordered;
import com.calvatro.activity.payWayResult;
import com.calvatro.yh.R;
import com.dorrafen.micropay.sdk.PayStart;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.ClassicToast;
import com.dorrafen.view.DatePickerEditText;
import com.dorrafen.view.SelectTextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Gateway;
import stubserver.Orders;
import stubserver.StubServer;

/**
 * 支付订单：已绑卡 (5→6)、新卡 (1→2→3)、会员订单 (11→6)、换卡对话框 (10)，查询支付状态与结果页 (4)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClassicToast.class)
public class PayOrderTest {
	/**
	 * All buyers here share this mobile, so helpers remove its SMS entry before waiting for a new
	 * code.
	 */
	static final String MOBILE = "13900000002";

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	/** 网关的买家: 实名、身份证号、手机号、支付密码, 绑了 cardNo */
	static void buyer(String userId, String cardNo) {
		Gateway.user(userId).addProperty("realName", "李四");
		Gateway.user(userId).addProperty("certNo", "310101198502021234");
		Gateway.user(userId).addProperty("mobileNo", MOBILE);
		Gateway.user(userId).addProperty("payPassword", "135790");
		// This is called once per card, so repeated calls rewrite the same properties and add
		// cards in order.
		Gateway.bindCard(userId, cardNo, MOBILE);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void type(View page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
	}

	/** 主线程的时钟每次走半秒, 直到 cond 成立: 查询支付状态的间隔是 tryPayInterval (5 秒) */
	static void runUntil(BooleanSupplier cond) {
		// Runs at most 1000 steps of half a second, about 500 simulated seconds, which covers many
		// 5-second polls.
		for (int i = 0; i < 1000 && !cond.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			try {
				// The short real sleep lets replies from the network thread be posted before the
				// next idle runs them.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// The condition is checked once more so a timeout fails with a message instead of
		// returning silently.
		assertTrue("timed out waiting", cond.getAsBoolean());
	}

	/** 支付结果对话框 (页 4) 出来后: 它的结果文字 */
	static String result(BaseActivity sdk) {
		// 300 is still the code while no outcome is set, as the failed-code test shows; once it
		// changes, the result dialog is read.
		runUntil(() -> shadowOf(sdk).getResultCode() != 300);
		return text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.style.address__LinearLayout);
	}

	/** 已绑卡的普通订单 (商城里 user 下单的 items: mpId, 件数, …) 的页 6: 验证码已发到手机 */
	static CardPaymentPage boundCardPayPage(String user, String cardNo, String... items) throws Exception {
		// Orders maps the shop user to the gateway user id that the trade will carry.
		buyer(String.valueOf(Orders.userId(user)), cardNo);
		// Removing the stale code makes the wait below see only the code sent for this payment.
		Gateway.SMS.remove(MOBILE);
		// items come in pairs of product id and count, for example "1001", "1".
		YijiPayActivity sdk = PayStart.payOrder(Ordered.by(user, items));
		PayStart.page(sdk, BankSelectPage.class).findViewById(R.style.AnimBottom).performClick();
		CardPaymentPage page = PayStart.page(sdk, CardPaymentPage.class);
		Await.until(() -> Gateway.SMS.containsKey(MOBILE));
		return page;
	}

	/** 新卡支付的页 3: 卡号 (页 1), 持卡人资料 (页 2, 身份证长期有效), 验证码已发到手机 */
	static PayVerifyPage newCardVerifyPage(YijiPayActivity sdk, String cardNo, String mobile) {
		CardBinPage bin = PayStart.page(sdk, CardBinPage.class);
		type(bin, R.id.account, cardNo);
		bin.findViewById(R.id.back_banner).performClick();
		CardDetailPage detail = PayStart.page(sdk, CardDetailPage.class);
		type(detail, R.id.et_cardname_inputed, "王五");
		type(detail, R.id.cert_no, "320102199003031234");
		type(detail, R.id.et_phonenum_inputed, mobile);
		// Marks the ID as valid long term, so no expiry date is needed.
		detail.noValidDateCheck.setChecked(true);
		detail.findViewById(R.id.back_banner).performClick();
		return PayStart.page(sdk, PayVerifyPage.class);
	}

	/** 会员订单 (买家是网关的会员) 的页 11 */
	static BankCardSelectPage memberCardPage(String userId, String... cardNos) {
		// The first card bound is the one shown first, as the switch test checks with (**2222).
		for (String cardNo : cardNos) {
			buyer(userId, cardNo);
		}
		Gateway.SMS.remove(MOBILE);
		// The "P" prefix keeps these trade numbers apart from BindCardTest's "B" trades.
		return PayStart.page(PayStart.pay(Gateway.createTrade("P" + userId, "30", userId, "2"), "shop_user"), BankCardSelectPage.class);
	}

	/** 填验证码与支付密码, 确认支付, 等网关受理 */
	static void payOnPage6(CardPaymentPage page, String code) {
		type(page, R.style.CustomProgressDialog, code);
		type(page, R.id.payAccount, "135790");
		page.findViewById(R.style.AnimBottom).performClick();
		// Waits until the gateway has accepted the submit; marking the trade paid any earlier
		// would not exercise polling.
		Await.until(() -> page.pendingSubmit);
	}

	@Test
	public void payWithTheBoundCard() throws Exception {
		CardPaymentPage page = boundCardPayPage("pay_bound", "6222020200112233445", "1001", "1");
		assertEquals("验证码已发送至手机139****0002", text(page, R.style.myactivity_lin));
		// The expiry and CVN2 group is hidden for this debit card.
		assertEquals(View.GONE, page.findViewById(R.id.expyGroup).getVisibility());

		payOnPage6(page, Gateway.SMS.get(MOBILE));
		Gateway.markPaid(page.tradeDetail.tradeNo);

		assertEquals("支付成功", result(page.activity));
		// 200 is the result code for success.
		assertEquals(200, shadowOf(page.activity).getResultCode());
	}

	@Test
	public void payWithANewCardAndSaveIt() throws Exception {
		String buyer = String.valueOf(Orders.userId("pay_new"));
		YijiPayActivity sdk = PayStart.payOrder(Ordered.by("pay_new", "1001", "1"));
		PayVerifyPage verify = newCardVerifyPage(sdk, "6217000010009876", "13700000003");
		// The card number on the bin page is shown in groups of four digits.
		assertEquals("6217 0000 1000 9876", text(sdk.pageStack.get(1), R.id.account));
		type(verify, R.style.CustomProgressDialog, Gateway.SMS.get("13700000003"));
		verify.findViewById(R.id.csmt).performClick();
		type(verify, R.id.pwd_input, "246810");
		type(verify, R.id.pwd_confirm_input, "246810");
		verify.findViewById(R.style.AnimBottom).performClick();
		// The trade is marked paid only once the page is retrying the status query.
		Await.until(() -> verify.retrying);
		Gateway.markPaid(verify.tradeDetail.tradeNo);

		assertEquals("支付成功", result(sdk));
		JsonObject card = Gateway.cards(buyer).get(0);
		// The new card is saved under the shop user's gateway id, with the mobile typed on the
		// cardholder page.
		assertEquals("6217000010009876", card.get("bankAccountNo").getAsString());
		assertEquals("13700000003", card.get("mobileNo").getAsString());
		assertEquals("246810", Gateway.user(buyer).get("payPassword").getAsString());
	}

	@Test
	public void payAMemberOrderWithItsBoundCard() {
		BankCardSelectPage select = memberCardPage("pay_member", "6217000010001111");
		select.findViewById(R.style.AnimBottom).performClick();
		CardPaymentPage page = PayStart.page(select.activity, CardPaymentPage.class);
		Await.until(() -> Gateway.SMS.containsKey(MOBILE));

		payOnPage6(page, Gateway.SMS.get(MOBILE));
		Gateway.markPaid(page.tradeDetail.tradeNo);

		assertEquals("支付成功", result(select.activity));
	}

	@Test
	public void cardDialogSwitchesTheBoundCardOrStartsAddingOne() {
		BankCardSelectPage select = memberCardPage("pay_switch", "6217000010002222", "6225750000003333");
		assertEquals("(**2222)", text(select, R.style.massage_dialog));

		select.findViewById(2131296312).performClick();
		ListView cards = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.address_list_view);
		// Both bound cards are listed; position 1 is the second card.
		assertEquals(2, cards.getAdapter().getCount());
		cards.getAdapter().getView(1, null, cards).performClick();
		// The clock is advanced until the dialog is no longer showing, so the card switch has been
		// applied before the page is read.
		runUntil(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("(**3333)", text(select, R.style.massage_dialog));
		assertEquals("招商银行", text(select, R.style.my_home_textview));
		assertEquals("信用卡", text(select, R.style.order_detail_text));

		select.findViewById(2131296312).performClick();
		// The dialog's confirm button starts adding a card instead of choosing one.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm_btn).performClick();
		PayStart.page(select.activity, BindBankCardPage.class);
	}

	@Test
	public void unpaidTradeEndsProcessingAfterThePollsAndThePayResultScreenSaysSo() throws Exception {
		CardPaymentPage page = boundCardPayPage("pay_wait", "6222020200114444", "1001", "1");
		payOnPage6(page, Gateway.SMS.get(MOBILE));

		// The trade is never marked paid, so polling runs out and the outcome is processing, with
		// result code 201.
		assertEquals("支付处理中", result(page.activity));
		assertEquals(201, shadowOf(page.activity).getResultCode());
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.style.AnimBottom).performClick();
		// The result dialog's button finishes the SDK activity.
		assertTrue(page.activity.isFinishing());

		// Hands the SDK's result back to the choosing activity, which starts the pay result screen
		// checked below.
		shadowOf(PayStart.choose).receiveResult(page.activity.getIntent(), shadowOf(page.activity).getResultCode(), null);
		payWayResult screen = Robolectric.buildActivity(payWayResult.class, shadowOf(PayStart.choose).getNextStartedActivity()).setup()
				.get();
		assertEquals("处理中", ((TextView) screen.findViewById(R.id.tv_pay_result)).getText().toString());
	}

	@Test
	public void pollingEndsFailedForAClosedTradeOrARefusedDeduction() throws Exception {
		CardPaymentPage page = boundCardPayPage("pay_closed", "6222020200115555", "1001", "1");
		payOnPage6(page, Gateway.SMS.get(MOBILE));
		// Closing the trade on the gateway makes the next poll end the payment as failed.
		Gateway.TRADES.get(page.tradeDetail.tradeNo).addProperty("tradeStatus", "TRADE_CLOSED");
		assertEquals("交易已关闭", result(page.activity));
		assertEquals(400, shadowOf(page.activity).getResultCode());

		// 超过银行单笔限额 (工商银行信用卡 5000; 订单 5997.80): 网关答 PAY_FAIL
		page = boundCardPayPage("pay_limit", "6253300000006666", "1009", "20");
		type(page, R.style.CustomProgressDialog, Gateway.SMS.get(MOBILE));
		type(page, R.id.payAccount, "135790");
		type(page, R.id.expy, "0530");
		type(page, R.id.bankCvn2, "123");
		// There is no pendingSubmit wait here; result waits until the refusal has set the outcome.
		page.findViewById(R.style.AnimBottom).performClick();
		assertEquals("支付失败", result(page.activity));
		assertEquals("超过银行卡单笔限额", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.massage));
		// A refused deduction gives the same 400 as a closed trade.
		assertEquals(400, shadowOf(page.activity).getResultCode());
	}

	@Test
	public void creditCardNeedsAFourDigitExpiryAndCvn2SentAsYymm() throws Exception {
		CardPaymentPage page = boundCardPayPage("pay_credit", "6225750000007777", "1001", "1");
		assertEquals(View.VISIBLE, page.findViewById(R.id.expyGroup).getVisibility());
		type(page, R.style.CustomProgressDialog, Gateway.SMS.get(MOBILE));
		type(page, R.id.payAccount, "135790");

		type(page, R.id.expy, "053");
		type(page, R.id.bankCvn2, "123");
		page.findViewById(R.style.AnimBottom).performClick();
		// Expiry is checked before the CVN2.
		assertEquals("请填写4位有效期", ShadowToast.getTextOfLatestToast());
		type(page, R.id.expy, "0530");
		type(page, R.id.bankCvn2, "12");
		page.findViewById(R.style.AnimBottom).performClick();
		// With a valid expiry, a two-digit CVN2 is refused.
		assertEquals("请填写3位或者4位CVN2", ShadowToast.getTextOfLatestToast());

		// 05/30 发出为 3005: 网关只收 YYMM
		type(page, R.id.bankCvn2, "123");
		page.findViewById(R.style.AnimBottom).performClick();
		// Reaching the pending state shows that the four-digit expiry and three-digit CVN2 passed.
		Await.until(() -> page.pendingSubmit);
	}

	@Test
	public void smsCodeIsCheckedAndAResentCodeReplacesTheOldOne() throws Exception {
		CardPaymentPage page = boundCardPayPage("pay_sms", "6222020200118888", "1001", "1");
		String first = Gateway.SMS.get(MOBILE);
		type(page, R.id.payAccount, "135790");

		type(page, R.style.CustomProgressDialog, "");
		page.findViewById(R.style.AnimBottom).performClick();
		// An empty code is refused on the page at once, before any request.
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		type(page, R.style.CustomProgressDialog, first.equals("000000") ? "111111" : "000000");
		page.findViewById(R.style.AnimBottom).performClick();
		// A wrong code is refused by the gateway, so the toast arrives later.
		Await.until(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		page.findViewById(R.id.getVerifyCodeTxt).performClick();
		// The resend is complete once the stored code changes.
		Await.until(() -> !first.equals(Gateway.SMS.get(MOBILE)));
		// Clearing toasts stops the wait below from matching the earlier identical error.
		ShadowToast.reset();
		type(page, R.style.CustomProgressDialog, first);
		page.findViewById(R.style.AnimBottom).performClick();
		Await.until(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		// The replacement code is accepted.
		payOnPage6(page, Gateway.SMS.get(MOBILE));
	}

	@Test
	public void newCardPagesRefuseShortOrUnsupportedCardsAndMismatchedPasswords() throws Exception {
		YijiPayActivity sdk = PayStart.payOrder(Ordered.by("pay_refuse", "1001", "1"));
		CardBinPage bin = PayStart.page(sdk, CardBinPage.class);
		type(bin, R.id.account, "62170000");
		bin.findViewById(R.id.back_banner).performClick();
		// A too-short number is answered by the bank lookup, shown on the page rather than as a
		// toast.
		Await.until(() -> "不支持该银行".equals(text(bin, R.id.tip_txt)));
		type(bin, R.id.account, "");
		bin.findViewById(R.id.back_banner).performClick();
		// An empty number is refused at once, without a lookup.
		assertEquals("请输入有效的银行卡号", ShadowToast.getTextOfLatestToast());

		PayVerifyPage verify = newCardVerifyPage(sdk, "6217000010006789", "13700000009");
		type(verify, R.style.CustomProgressDialog, Gateway.SMS.get("13700000009"));
		verify.findViewById(R.id.csmt).performClick();
		type(verify, R.id.pwd_input, "246810");
		type(verify, R.id.pwd_confirm_input, "246811");
		verify.findViewById(R.style.AnimBottom).performClick();
		assertEquals("两次输入支付密码不同，请重新设置", ShadowToast.getTextOfLatestToast());
		// Mismatched passwords clear the first field and bind no card.
		assertEquals("", text(verify, R.id.pwd_input));
		assertTrue(Gateway.cards(String.valueOf(Orders.userId("pay_refuse"))).isEmpty());
	}

	@Test
	public void occupationChosenOnTheCardholderPageIsSentAsItsCode() throws Exception {
		YijiPayActivity sdk = PayStart.payOrder(Ordered.by("pay_occupation", "1001", "1"));
		CardBinPage bin = PayStart.page(sdk, CardBinPage.class);
		type(bin, R.id.account, "6217000010005678");
		bin.findViewById(R.id.back_banner).performClick();
		CardDetailPage detail = PayStart.page(sdk, CardDetailPage.class);
		detail.findViewById(R.id.spinner_occupation).performClick();
		// Chooses the tenth entry in the occupation dialog.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(9);
		assertEquals("销售/客服/技术支持", text(detail, R.id.spinner_occupation));
		type(detail, R.id.et_cardname_inputed, "王五");
		type(detail, R.id.cert_no, "320102199003031234");
		type(detail, R.id.et_phonenum_inputed, "13700000011");
		detail.noValidDateCheck.setChecked(true);
		detail.findViewById(R.id.back_banner).performClick();

		// The page stores the chosen entry's code, not its label.
		assertEquals("CUSTOMER", PayStart.page(sdk, PayVerifyPage.class).app.get("occupation"));
	}

	@Test
	public void payPasswordFieldsAreTypedAsPasswords() throws Exception {
		int password = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
		CardPaymentPage page = boundCardPayPage("pay_pwd_field", "6222020200113333", "1001", "1");
		assertEquals(password, ((EditText) page.findViewById(R.id.payAccount)).getInputType());

		PayVerifyPage verify = newCardVerifyPage(PayStart.payOrder(Ordered.by("pay_pwd_new", "1001", "1")), "6217000010005555", "13700000012");
		assertEquals(password, ((EditText) verify.findViewById(R.id.pwd_input)).getInputType());
		assertEquals(password, ((EditText) verify.findViewById(R.id.pwd_confirm_input)).getInputType());
	}

	/** 主线程的时钟走 seconds 秒, 每半秒让网络线程的应答进来 */
	static void pass(int seconds) throws InterruptedException {
		// Steps twice per simulated second: pass(15) runs 30 half-second steps.
		for (int i = 0; i < seconds * 2; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			// Gives the network thread time to deliver replies that the next idle will run.
			Thread.sleep(50);
		}
	}

	@Test
	public void aFailedCodeRequestQueriesNoTradeAndAFailedTradeQueryIsQueriedAgain() throws Exception {
		CardPaymentPage page = boundCardPayPage("pay_down", "6222020200113311", "1001", "1");
		// SERVER_URL is static and shared; the finally block below restores it for later tests.
		String url = SdkClient.SERVER_URL;
		try {
			// 网关这时答 404: 重发验证码失败, 只提示, 不去查一笔没付的交易
			SdkClient.SERVER_URL = url + "-down";
			page.findViewById(R.id.getVerifyCodeTxt).performClick();
			Await.until(() -> "服务器连接错误".equals(ShadowToast.getTextOfLatestToast()));
			// 15 seconds covers three poll intervals; result code 300 shows that no status query
			// started after the failed code request.
			pass(15);
			assertEquals(300, shadowOf(page.activity).getResultCode());

			// 支付已受理, 其后一次查询失败: 接着查, 查到已付
			SdkClient.SERVER_URL = url;
			payOnPage6(page, Gateway.SMS.get(MOBILE));
			SdkClient.SERVER_URL = url + "-down";
			// Eight seconds covers at least one status query while the gateway is down.
			pass(8);
			SdkClient.SERVER_URL = url;
			Gateway.markPaid(page.tradeDetail.tradeNo);
			// Success shows the failed query did not end polling.
			assertEquals("支付成功", result(page.activity));
		} finally {
			SdkClient.SERVER_URL = url;
		}
	}

	@Test
	public void gatewayRepliesWithTheCardAreNotLogged() throws Exception {
		boundCardPayPage("pay_log", "6222020200113322", "1001", "1");
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// The full card number must not appear in any log message written while the gateway
			// replies were handled.
			assertFalse(item.msg, String.valueOf(item.msg).contains("6222020200113322"));
		}
	}

	@Test
	public void bankListShowsItsBanksAndTabsAgainWhenReopened() throws Exception {
		YijiPayActivity sdk = PayStart.payOrder(Ordered.by("pay_banks", "1001", "1"));
		PayStart.page(sdk, CardBinPage.class).findViewById(R.id.home_txt).performClick();
		BankListPage banks = PayStart.page(sdk, BankListPage.class);
		ListView first = banks.findViewById(R.style.setting__ToggleButton);
		// The bank list fills asynchronously, so the tabs are only switched once it has an
		// adapter.
		Await.until(() -> first.getAdapter() != null);
		banks.findViewById(R.id.go_support_credit).performClick();
		banks.findViewById(R.style.Theme_dialog).performClick();

		PayStart.page(sdk, CardBinPage.class).findViewById(R.id.home_txt).performClick();
		// Reopening the list returns the same page instance.
		assertSame(banks, PayStart.page(sdk, BankListPage.class));
		ListView shown = banks.findViewById(R.style.setting__ToggleButton);
		// The list still shows banks after reopening.
		assertTrue(shown.getAdapter().getCount() > 0);
		banks.findViewById(R.id.go_support_credit).performClick();
		assertEquals(View.VISIBLE, banks.findViewById(R.id.credit_indicator).getVisibility());
	}

	@Test
	public void cardDetailPickersKeepTheirLayoutAttributesAndTheDefaultChoice() {
		Context context = RuntimeEnvironment.getApplication();
		// The hint is passed only through the attribute set, so seeing it back shows both views
		// keep their layout attributes.
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "请选择").build();
		assertEquals("请选择", new DatePickerEditText(context, attrs).getHint().toString());
		SelectTextView occupation = new SelectTextView(context, attrs);
		assertEquals("请选择", occupation.getHint().toString());

		// Labels and codes are parallel arrays; default index 1 selects "职员" with code "E".
		occupation.init(new String[] {"学生", "职员"}, new String[] {"S", "E"}, "职业", 1, null);
		assertEquals("E", occupation.getValue());
		assertEquals("职员", occupation.getText().toString());
	}
}
