/*
 * Exercises the reset-pay-password flow from two entry points. smsPage sets up a withdraw account
 * and follows the forgotten-password link to the SMS page. After the code, the info page checks
 * identity, and setPassword fills the new password twice on the last page. Each path then returns
 * to the page it came from and proves the new password works there. Refused codes or identities
 * leave the stored password and the current page unchanged.
 */
package com.dorrafen.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.calvatro.Await;
import com.calvatro.yh.R;
import com.dorrafen.micropay.sdk.PayStart;
import com.dorrafen.micropay.sdk.WithdrawStart;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.ClassicToast;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Gateway;
import stubserver.StubServer;

/**
 * 找回支付密码 (15→16→17)：从提现页 (短信验证码 smsCaptcha, 姓名与身份证号) 或会员订单的付款页 6 (交易的验证码, 卡的资料) 进入，
 * 设下新密码后回到原页用它
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClassicToast.class)
public class PasswordResetTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	/** 先前的测试留下的 SdkClient.mContext: 提现要自己设 */
	@Before
	public void noSdkContext() {
		// The static context persists across tests in the JVM; clearing it before each test lets
		// WithdrawStart set its own.
		SdkClient.mContext = null;
	}

	/** 提现页的 "忘记支付密码" → 页 15, 验证码已发到账户的手机 (页面收到了 captchaId) */
	static SmsVerifyPage smsPage(String userId, String mobile) {
		// The account starts with pay password 135790, which the refusal test expects to survive.
		WithdrawTest.account(userId, "100.00", "135790");
		Gateway.user(userId).addProperty("mobileNo", mobile);
		// Binding a card with the same mobile makes the verification code go to that number.
		Gateway.bindCard(userId, "6222020200119999", mobile);
		WithdrawPage withdraw = PayStart.page(WithdrawStart.withdraw(userId), WithdrawPage.class);
		withdraw.findViewById(R.id.mentioned_instructions).performClick();
		SmsVerifyPage sms = PayStart.page(withdraw.activity, SmsVerifyPage.class);
		// The SMS request is answered asynchronously; the toast confirms the page has its captcha
		// before the test types a code.
		Await.until(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
		return sms;
	}

	/** 页 17 设新密码 */
	static void setPassword(BasePage page, String password) {
		CardSetPage set = PayStart.page(page.activity, CardSetPage.class);
		// The same value goes in both fields so the confirmation matches.
		PayOrderTest.type(set, 2131296375, password);
		PayOrderTest.type(set, 2131296377, password);
		set.findViewById(R.style.AnimBottom).performClick();
	}

	@Test
	public void resetFromTheWithdrawPageAndTheNextWithdrawAcceptsTheNewPassword() {
		SmsVerifyPage sms = smsPage("reset_job", "13500000031");
		assertEquals("验证码已发送至手机135****0031", PayOrderTest.text(sms, R.style.myactivity_lin));
		PayOrderTest.type(sms, R.style.CustomProgressDialog, Gateway.SMS.get("13500000031"));
		sms.findViewById(R.style.AnimBottom).performClick();

		CardInfoPage info = PayStart.page(sms.activity, CardInfoPage.class);
		// The card fields are hidden on this path; the member-order path below finds them visible.
		assertEquals(View.GONE, info.findViewById(R.id.exit_sure).getVisibility());
		PayOrderTest.type(info, R.id.ll, "孙七");
		PayOrderTest.type(info, R.id.zhh, "510104199107071234");
		info.findViewById(R.style.AnimBottom).performClick();
		setPassword(info, "864200");

		WithdrawPage withdraw = PayStart.page(sms.activity, WithdrawPage.class);
		// The toast is shown once the flow is back on the withdraw page.
		assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
		WithdrawTest.withdraw(withdraw, "10", "864200");
		assertEquals("提现申请成功", WithdrawTest.result(sms.activity));
	}

	@Test
	public void aWrongCodeOrAnotherIdentityIsRefused() {
		SmsVerifyPage sms = smsPage("reset_refused", "13500000032");
		String code = Gateway.SMS.get("13500000032");
		// Picks a code guaranteed to differ from the real one: 111111 if the real code happens to
		// be 000000, otherwise 000000.
		PayOrderTest.type(sms, R.style.CustomProgressDialog, code.equals("000000") ? "111111" : "000000");
		sms.findViewById(R.style.AnimBottom).performClick();
		Await.until(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong attempt does not block a later correct one.
		PayOrderTest.type(sms, R.style.CustomProgressDialog, code);
		sms.findViewById(R.style.AnimBottom).performClick();

		CardInfoPage info = PayStart.page(sms.activity, CardInfoPage.class);
		PayOrderTest.type(info, R.id.ll, "孙七");
		// Same name but a different ID number: the reset is refused without leaving the page.
		PayOrderTest.type(info, R.id.zhh, "510104199107070000");
		info.findViewById(R.style.AnimBottom).performClick();
		Await.until(() -> "姓名或身份证号与账户不一致".equals(ShadowToast.getTextOfLatestToast()));
		assertSame(info, info.activity.currentPage);
		// The refused reset leaves the original password in place.
		assertEquals("135790", Gateway.user("reset_refused").get("payPassword").getAsString());
	}

	@Test
	public void resetFromAMemberOrdersPayPageChecksTheCreditCardAndPaysWithTheNewPassword() {
		BankCardSelectPage select = PayOrderTest.memberCardPage("reset_pay", "6225750000006666");
		select.findViewById(R.style.AnimBottom).performClick();
		CardPaymentPage pay = PayStart.page(select.activity, CardPaymentPage.class);
		// Dropping the old entry lets the wait below detect the code sent for the reset.
		Gateway.SMS.remove(PayOrderTest.MOBILE);
		pay.findViewById(R.id.selectOtherBankCard).performClick();
		SmsVerifyPage sms = PayStart.page(select.activity, SmsVerifyPage.class);
		Await.until(() -> Gateway.SMS.containsKey(PayOrderTest.MOBILE));
		PayOrderTest.type(sms, R.style.CustomProgressDialog, Gateway.SMS.get(PayOrderTest.MOBILE));
		sms.findViewById(R.style.AnimBottom).performClick();

		CardInfoPage info = PayStart.page(select.activity, CardInfoPage.class);
		// The member-order path also asks for the card's expiry and CVN2.
		assertEquals(View.VISIBLE, info.findViewById(R.id.exit_sure).getVisibility());
		PayOrderTest.type(info, R.id.ll, "李四");
		PayOrderTest.type(info, R.id.zhh, "310101198502021234");
		PayOrderTest.type(info, R.id.edit_expire_month_year, "053");
		PayOrderTest.type(info, R.id.edit_cvn2, "123");
		info.findViewById(R.style.AnimBottom).performClick();
		// A three-digit expiry is refused before any request is sent.
		assertEquals("请填写4位有效期", ShadowToast.getTextOfLatestToast());
		PayOrderTest.type(info, R.id.edit_expire_month_year, "0530"); // 发出为 YYMM
		info.findViewById(R.style.AnimBottom).performClick();
		setPassword(info, "975310");

		// The reset returns to the same payment page instance, not a new one.
		assertSame(pay, PayStart.page(select.activity, CardPaymentPage.class));
		// The latest code recorded for the mobile is the one sent during the reset, and the
		// payment accepts it.
		PayOrderTest.type(pay, R.style.CustomProgressDialog, Gateway.SMS.get(PayOrderTest.MOBILE));
		PayOrderTest.type(pay, R.id.payAccount, "975310");
		PayOrderTest.type(pay, R.id.expy, "0530");
		PayOrderTest.type(pay, R.id.bankCvn2, "123");
		pay.findViewById(R.style.AnimBottom).performClick();
		// Marking the trade paid only after the submit is pending lets the next poll see the paid
		// trade.
		Await.until(() -> pay.pendingSubmit);
		Gateway.markPaid(pay.tradeDetail.tradeNo);
		assertEquals("支付成功", PayOrderTest.result(pay.activity));
	}

	@Test
	public void newPasswordFieldsAreTypedAsPasswords() {
		SmsVerifyPage sms = smsPage("reset_pwd_field", "13500000033");
		PayOrderTest.type(sms, R.style.CustomProgressDialog, Gateway.SMS.get("13500000033"));
		sms.findViewById(R.style.AnimBottom).performClick();
		CardInfoPage info = PayStart.page(sms.activity, CardInfoPage.class);
		PayOrderTest.type(info, R.id.ll, "孙七");
		PayOrderTest.type(info, R.id.zhh, "510104199107071234");
		info.findViewById(R.style.AnimBottom).performClick();

		CardSetPage set = PayStart.page(sms.activity, CardSetPage.class);
		// Both the text class bit and the password variation bit are required.
		int password = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
		assertEquals(password, ((EditText) set.findViewById(2131296375)).getInputType());
		assertEquals(password, ((EditText) set.findViewById(2131296377)).getInputType());
	}
}
