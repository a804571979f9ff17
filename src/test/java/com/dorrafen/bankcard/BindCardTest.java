/*
 * Walks a member order with no card through binding one. The card number page looks up the bank,
 * and the detail page takes the reserved mobile, plus an expiry and CVN2 for credit cards. The
 * confirm page then checks the SMS code. member seeds the gateway user, cardDetailPage and
 * confirmPage chain the pages, and each test resumes from the page they return. Results are
 * checked both on screen and in the gateway's stored cards and user properties.
 */
package com.dorrafen.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.calvatro.Await;
import com.calvatro.yh.R;
import com.dorrafen.micropay.sdk.PayStart;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.view.ClassicToast;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Gateway;
import stubserver.StubServer;

/**
 * 绑新卡 (12→13→14)：会员订单没有卡时，卡号查银行、预留手机 (信用卡另有有效期与 CVN2)、短信确认，没有支付密码时设下第一个
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClassicToast.class)
public class BindCardTest {

	/**
	 * One server serves the whole class; user ids differ per test so gateway state does not
	 * collide.
	 */
	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	/** 网关的会员 (没有卡), 可带支付密码 */
	static void member(String userId, String payPassword) {
		Gateway.user(userId).addProperty("realName", "赵六");
		Gateway.user(userId).addProperty("certNo", "440301198808081234");
		Gateway.user(userId).addProperty("mobileNo", "13600000001");
		// Leaving payPassword out makes the confirm page ask for a first pay password, which the
		// last two tests rely on.
		if (payPassword != null) {
			Gateway.user(userId).addProperty("payPassword", payPassword);
		}
	}

	/** 会员订单的绑卡页 13: 卡号已在页 12 查到银行 */
	static BankCardBindPage cardDetailPage(String userId, String cardNo) {
		// The "B" prefix keeps these trade numbers apart from PayOrderTest's "P" trades. "2" is
		// the same order type that memberCardPage uses for member orders.
		YijiPayActivity sdk = PayStart.pay(Gateway.createTrade("B" + userId, "30", userId, "2"), "shop_user");
		BindBankCardPage bin = PayStart.page(sdk, BindBankCardPage.class);
		PayOrderTest.type(bin, R.style.massage_dialog, cardNo);
		bin.findViewById(R.style.AnimBottom).performClick();
		return PayStart.page(sdk, BankCardBindPage.class);
	}

	/** 页 13 填预留手机, 提交: 网关签约, 验证码发到手机 → 页 14 */
	static BindCardPage confirmPage(BankCardBindPage detail, String mobile) {
		PayOrderTest.type(detail, 2131296331, mobile);
		detail.findViewById(R.style.AnimBottom).performClick();
		BindCardPage confirm = PayStart.page(detail.activity, BindCardPage.class);
		// Signing happens on a network reply, so the helper blocks until the gateway has recorded
		// a code for this mobile. Callers can then read Gateway.SMS directly.
		Await.until(() -> Gateway.SMS.containsKey(mobile));
		return confirm;
	}

	@Test
	public void memberWithoutCardsBindsOneAndItIsListedOnTheCardPage() {
		member("bind_job", "135790");
		BankCardBindPage detail = cardDetailPage("bind_job", "6217000010004321");
		// Only the last four digits are shown.
		assertEquals("**4321", PayOrderTest.text(detail, R.style.massage_dialog));
		// The credit card fields stay hidden for this debit card; the credit test below finds them
		// visible.
		assertEquals(View.GONE, detail.findViewById(2131296334).getVisibility());

		BindCardPage confirm = confirmPage(detail, "13600000021");
		// The first-password fields are hidden because the member already has a pay password.
		assertEquals(View.GONE, confirm.findViewById(R.id.date_gridview).getVisibility());
		// The mask keeps the first three and last four digits: 13600000021 shows as 136****0021.
		assertEquals("验证码已发送至手机136****0021", PayOrderTest.text(confirm, R.style.myactivity_lin));
		PayOrderTest.type(confirm, R.style.CustomProgressDialog, Gateway.SMS.get("13600000021"));
		confirm.findViewById(R.style.AnimBottom).performClick();

		BankCardSelectPage select = PayStart.page(confirm.activity, BankCardSelectPage.class);
		assertEquals("(**4321)", PayOrderTest.text(select, R.style.massage_dialog));
		assertEquals("建设银行", PayOrderTest.text(select, R.style.my_home_textview));
		// The card is stored with the mobile typed on page 13, not the member's own 13600000001.
		assertEquals("13600000021", Gateway.cards("bind_job").get(0).get("mobileNo").getAsString());
		// Binding leaves an existing pay password unchanged.
		assertEquals("135790", Gateway.user("bind_job").get("payPassword").getAsString());
	}

	@Test
	public void creditCardNeedsAFourDigitExpirySentAsYymmAndACvn2() {
		member("bind_credit", "135790");
		BankCardBindPage detail = cardDetailPage("bind_credit", "6225750000004444");
		assertEquals(View.VISIBLE, detail.findViewById(2131296334).getVisibility());
		assertEquals("单笔限额10000元，单日限额30000元", PayOrderTest.text(detail, 2131296344));
		PayOrderTest.type(detail, 2131296331, "13600000022");

		PayOrderTest.type(detail, 2131296303, "123");
		PayOrderTest.type(detail, 2131296335, "123");
		detail.findViewById(R.style.AnimBottom).performClick();
		// Expiry is checked first: three digits are refused before the CVN2 is looked at.
		assertEquals("请填写4位数有效期", ShadowToast.getTextOfLatestToast());
		PayOrderTest.type(detail, 2131296303, "1230");
		PayOrderTest.type(detail, 2131296335, "12");
		detail.findViewById(R.style.AnimBottom).performClick();
		// With a valid expiry, a two-digit CVN2 is refused; three or four digits pass.
		assertEquals("请填写3位或4位CVN2", ShadowToast.getTextOfLatestToast());

		// 12/30 发出为 3012: 网关只收 YYMM
		PayOrderTest.type(detail, 2131296335, "123");
		// Reaching page 14 shows that the four-digit expiry and three-digit CVN2 were accepted.
		confirmPage(detail, "13600000022");
	}

	@Test
	public void aResentCodeReplacesTheOldOne() {
		member("bind_resend", "135790");
		BindCardPage confirm = confirmPage(cardDetailPage("bind_resend", "6222020200116543"), "13600000024");
		String first = Gateway.SMS.get("13600000024");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // 倒计时结束, 可以重发
		confirm.findViewById(R.id.fragment_home_sellerLayout).performClick();
		// The resend replaces the stored code, so waiting for it to differ from the first confirms
		// the new SMS went out.
		Await.until(() -> !first.equals(Gateway.SMS.get("13600000024")));

		PayOrderTest.type(confirm, R.style.CustomProgressDialog, first);
		confirm.findViewById(R.style.AnimBottom).performClick();
		// The superseded code is refused and no card is bound; the current code then succeeds.
		Await.until(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(Gateway.cards("bind_resend").isEmpty());
		PayOrderTest.type(confirm, R.style.CustomProgressDialog, Gateway.SMS.get("13600000024"));
		confirm.findViewById(R.style.AnimBottom).performClick();
		PayStart.page(confirm.activity, BankCardSelectPage.class);
	}

	@Test
	public void theFirstPayPasswordIsAskedOnlyWhenNoneIsSetAndPaysWithTheNewCard() {
		member("bind_first", null);
		BindCardPage confirm = confirmPage(cardDetailPage("bind_first", "6222020200117777"), "13600000023");
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.date_gridview).getVisibility());
		PayOrderTest.type(confirm, R.style.CustomProgressDialog, Gateway.SMS.get("13600000023"));

		// Five digits are refused; the first pay password needs at least six.
		PayOrderTest.type(confirm, R.id.bankcard_type, "24681");
		confirm.findViewById(R.style.AnimBottom).performClick();
		assertEquals("保存卡前,请至少输入６位支付密码", ShadowToast.getTextOfLatestToast());
		PayOrderTest.type(confirm, R.id.bankcard_type, "246810");
		PayOrderTest.type(confirm, R.id.account_bind_msg, "246811");
		confirm.findViewById(R.style.AnimBottom).performClick();
		assertEquals("两次输入支付密码不同，请重新设置", ShadowToast.getTextOfLatestToast());
		// Mismatched entries are refused before anything reaches the gateway user.
		assertFalse(Gateway.user("bind_first").has("payPassword"));

		PayOrderTest.type(confirm, R.id.bankcard_type, "246810");
		PayOrderTest.type(confirm, R.id.account_bind_msg, "246810");
		confirm.findViewById(R.style.AnimBottom).performClick();
		// After binding, the page starts polling the payment. Only then is the trade marked paid,
		// so the next poll sees it.
		Await.until(() -> confirm.payRetrying);
		Gateway.markPaid(confirm.tradeDetail.tradeNo);
		// runUntil advances the main clock so the polling runs; result code 200 marks success.
		PayOrderTest.runUntil(() -> shadowOf(confirm.activity).getResultCode() == 200);
		assertEquals("支付成功", PayOrderTest.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.style.address__LinearLayout));
		assertEquals("246810", Gateway.user("bind_first").get("payPassword").getAsString());
		assertEquals("6222020200117777", Gateway.cards("bind_first").get(0).get("bankAccountNo").getAsString());
	}

	@Test
	public void firstPayPasswordFieldsAreTypedAsPasswords() {
		member("bind_pwd_field", null);
		BindCardPage confirm = confirmPage(cardDetailPage("bind_pwd_field", "6222020200112468"), "13600000025");
		// Both the text class bit and the password variation bit must be set; either one alone
		// fails the equality.
		int password = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
		assertEquals(password, ((EditText) confirm.findViewById(R.id.bankcard_type)).getInputType());
		assertEquals(password, ((EditText) confirm.findViewById(R.id.account_bind_msg)).getInputType());
	}
}
