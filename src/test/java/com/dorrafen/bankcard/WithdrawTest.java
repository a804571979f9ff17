/*
 * Runs the payment SDK's withdraw flow under Robolectric against the stub gateway. Each test seeds
 * a gateway user with account or withdrawPage, starts the SDK through WithdrawStart, and waits for
 * the expected page with PayStart.page. It then types into fields and clicks as a user would.
 * Outcomes are read from the latest toast, the latest alert dialog, the activity's result code and
 * the user record the gateway keeps (balance, payPassword). Every test works on its own user id.
 */
package com.dorrafen.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.calvatro.Await;
import com.calvatro.yh.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.sdk.PayStart;
import com.dorrafen.micropay.sdk.WithdrawStart;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.ClassicToast;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Gateway;
import stubserver.StubServer;

/**
 * 提现 (18→19→对话框 20)：查用户、余额与储蓄卡、限额、金额与支付密码、提现结果；没有储蓄卡时先绑一张
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClassicToast.class)
public class WithdrawTest {

	/**
	 * Runs once before all tests of the class, so the stub server is up before any WithdrawStart
	 * call.
	 */
	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	/** 先前的测试留下的 SdkClient.mContext: 提现要自己设 */
	@Before
	public void noSdkContext() {
		// Without this reset, a test run after a payment test could pass even if the withdraw path
		// never set the context itself.
		SdkClient.mContext = null;
	}

	/** 网关里已实名、状态正常的账户: 余额, 可带支付密码 */
	static void account(String userId, String balance, String payPassword) {
		// certifyRank 3, runtimeStatus T and userStatus N are the baseline. Tests overwrite them
		// with rank 1, status F and status W to reach the uncertified, frozen and inactive
		// outcomes.
		Gateway.user(userId).addProperty("realName", "孙七");
		Gateway.user(userId).addProperty("certNo", "510104199107071234");
		Gateway.user(userId).addProperty("mobileNo", "13500000001");
		Gateway.user(userId).addProperty("certifyStatus", "A");
		Gateway.user(userId).addProperty("certifyRank", "3");
		Gateway.user(userId).addProperty("runtimeStatus", "T");
		Gateway.user(userId).addProperty("userStatus", "N");
		Gateway.user(userId).addProperty("balance", balance);
		// A null payPassword leaves the user without one, so the bind-card flow sets the first
		// password, as the no-debit-card test shows.
		if (payPassword != null) {
			Gateway.user(userId).addProperty("payPassword", payPassword);
		}
	}

	/** 提现页 19 (账户已绑一张储蓄卡) */
	static WithdrawPage withdrawPage(String userId, String balance) {
		// 135790 is the password that the passing withdraw calls type.
		account(userId, balance, "135790");
		// The first test reads this card back on page 19 as the bank name and the quota text.
		Gateway.bindCard(userId, "6222020200119999", "13500000001");
		// PayStart.page runs the main looper until the SDK's current page is a WithdrawPage, so
		// the returned page is already the active one.
		return PayStart.page(WithdrawStart.withdraw(userId), WithdrawPage.class);
	}

	/** 填金额与支付密码, 确认提现 */
	static void withdraw(WithdrawPage page, String amount, String password) {
		// Both fields are filled before the click. Leaving either empty gives its own toast, as
		// the amount test checks.
		PayOrderTest.type(page, R.id.cash_data, amount);
		PayOrderTest.type(page, R.id.user_paypwd_data, password);
		page.findViewById(R.id.BT_NEXTSTEP).performClick();
	}

	/** 提现结果对话框 (页 20) 的结果文字 */
	static String result(BaseActivity sdk) {
		// Polls until the result code is no longer 300. In these tests it then reads 501 after a
		// successful withdraw or 504 for an uncertified account, and the dialog read next is the
		// result dialog.
		Await.until(() -> shadowOf(sdk).getResultCode() != 300);
		// getLatestAlertDialog returns the newest alert dialog shown, so any later dialog would be
		// read instead of the result dialog.
		return PayOrderTest.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.style.address__LinearLayout);
	}

	@Test
	public void withdrawToTheBoundDebitCard() {
		WithdrawPage page = withdrawPage("wd_job", "500.00");
		assertEquals("500.00", PayOrderTest.text(page, R.id.yue_data));
		assertEquals("工商银行", PayOrderTest.text(page, R.id.BANKNAME));
		// The quota line fills in after the other fields, so it is awaited before its exact text
		// is compared.
		Await.until(() -> PayOrderTest.text(page, R.id.bank_quota_detail).length() > 0);
		assertEquals("单笔提现限额50000元，单日提现限额50000元", PayOrderTest.text(page, R.id.bank_quota_detail));

		// Withdrawing 200 of 500.00 must leave 300.00 at the gateway, which is checked below.
		withdraw(page, "200", "135790");

		assertEquals("提现申请成功", result(page.activity));
		assertEquals("200元", PayOrderTest.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.widthdraw_amount));
		assertEquals(501, shadowOf(page.activity).getResultCode());
		assertEquals("300.00", Gateway.user("wd_job").get("balance").getAsString());
		// Advancing the main looper by five seconds runs anything posted with a delay. After
		// success the activity must be finishing within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(page.activity.isFinishing());
	}

	@Test
	public void amountMustBeANumberAboveZeroAndNotAboveTheBalanceAndAPasswordIsNeeded() {
		WithdrawPage page = withdrawPage("wd_amount", "100.00");
		// All cases reuse one page. Each check reads the latest toast, so it sees the message from
		// the call just before it.
		withdraw(page, "", "135790");
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		withdraw(page, "1a", "135790");
		assertEquals("提现金额不合法", ShadowToast.getTextOfLatestToast());
		// Zero parses as a number but is refused like a non-number, so the amount must be above
		// zero.
		withdraw(page, "0", "135790");
		assertEquals("提现金额不合法", ShadowToast.getTextOfLatestToast());
		// One cent over the 100.00 balance is refused. 100 itself passes the amount checks, since
		// the next call gets as far as the password check.
		withdraw(page, "100.01", "135790");
		assertEquals("提现金额大于账户余额", ShadowToast.getTextOfLatestToast());
		withdraw(page, "100", "");
		assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongPasswordIsRefusedAndThreeWrongTriesLockTheWithdraw() {
		WithdrawPage page = withdrawPage("wd_pwd", "100.00");
		withdraw(page, "10", "000000");
		// Unlike the amount-check toasts, this one is not there at once and has to be awaited.
		Await.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A refused password clears the password field.
		assertEquals("", PayOrderTest.text(page, R.id.user_paypwd_data));

		// Without the reset, the next wait would match the earlier toast with the same text and
		// pass too early.
		ShadowToast.reset();
		withdraw(page, "10", "000001");
		Await.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		withdraw(page, "10", "000002");
		Await.until(() -> "支付密码连续输错3次，已锁定，请找回支付密码".equals(ShadowToast.getTextOfLatestToast()));

		// 锁定后正确的密码也不受理
		ShadowToast.reset();
		// After the lock even the right password is refused, and the balance below stays at
		// 100.00.
		withdraw(page, "10", "135790");
		Await.until(() -> "支付密码连续输错3次，已锁定，请找回支付密码".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("100.00", Gateway.user("wd_pwd").get("balance").getAsString());
	}

	@Test
	public void uncertifiedFrozenOrInactiveAccountEndsInTheResultPage() {
		account("wd_uncertified", "100.00", "135790");
		// Rank 1 in place of 3 makes the account uncertified: the dialog says so and the result
		// code becomes 504.
		Gateway.user("wd_uncertified").addProperty("certifyRank", "1");
		YijiPayActivity sdk = WithdrawStart.withdraw("wd_uncertified");
		assertEquals("实名认证", result(sdk));
		assertEquals(504, shadowOf(sdk).getResultCode());

		account("wd_frozen", "100.00", "135790");
		// For the frozen account only the dialog text is awaited. No result code is checked.
		Gateway.user("wd_frozen").addProperty("runtimeStatus", "F");
		sdk = WithdrawStart.withdraw("wd_frozen");
		Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "账户异常".equals(PayOrderTest.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.style.address__LinearLayout)));

		account("wd_inactive", "100.00", "135790");
		// userStatus W gives the inactive message.
		Gateway.user("wd_inactive").addProperty("userStatus", "W");
		WithdrawStart.withdraw("wd_inactive");
		Await.until(() -> "未激活".equals(PayOrderTest.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
				R.style.address__LinearLayout)));
	}

	@Test
	public void withoutADebitCardItBindsOneFirstAndTheFirstPayPasswordIsKept() {
		// No pay password yet, so the one typed while binding becomes the account's password.
		account("wd_nocard", "80.00", null);
		Gateway.bindCard("wd_nocard", "6225750000005555", "13500000001"); // 信用卡不能提现
		YijiPayActivity sdk = WithdrawStart.withdraw("wd_nocard");
		// With only this card bound, the SDK opens the bind page (12) instead of the withdraw
		// page.
		BindBankCardPage bin = PayStart.page(sdk, BindBankCardPage.class);
		// Only the first character of the name shows; the rest is masked.
		assertEquals("孙**", PayOrderTest.text(bin, R.id.realName));
		assertEquals("80.00", PayOrderTest.text(bin, R.id.mPayAvailable));
		WithdrawPage page = bindDebitCard(bin, "6217000010007777", "13500000007", "246810");
		assertEquals("建设银行", PayOrderTest.text(page, R.id.BANKNAME));
		// The gateway now holds the password typed on page 14.
		assertEquals("246810", Gateway.user("wd_nocard").get("payPassword").getAsString());

		// 再绑一张: 这次会话里页 14 仍要密码, 网关只认第一次设的
		page.findViewById(R.id.bank_select_container).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm_btn).performClick();
		page = bindDebitCard(PayStart.page(sdk, BindBankCardPage.class), "6222020200118765", "13500000008", "111111");
		// Three cards in all: the credit card bound at the start plus two debit cards.
		assertEquals(3, Gateway.cards("wd_nocard").size());
		// The second bind typed 111111, yet 246810 still withdraws, because the gateway kept the
		// first password.
		withdraw(page, "80", "246810");
		assertEquals("提现申请成功", result(sdk));
	}

	/** 页 12→13→14 绑一张储蓄卡, 设支付密码 → 提现页 */
	static WithdrawPage bindDebitCard(BindBankCardPage bin, String cardNo, String mobile, String password) {
		// Page 12 takes the card number, and its next button leads to page 13.
		PayOrderTest.type(bin, R.style.massage_dialog, cardNo);
		bin.findViewById(R.style.AnimBottom).performClick();
		BankCardBindPage detail = PayStart.page(bin.activity, BankCardBindPage.class);
		// A debit card needs only the phone on page 13. The credit-card test fills two more fields
		// there.
		PayOrderTest.type(detail, 2131296331, mobile);
		detail.findViewById(R.style.AnimBottom).performClick();
		BindCardPage confirm = PayStart.page(bin.activity, BindCardPage.class);
		// The stub gateway files each SMS code under its phone number. The wait ends once this
		// phone's code exists, and that code is typed into page 14.
		Await.until(() -> Gateway.SMS.containsKey(mobile));
		PayOrderTest.type(confirm, R.style.CustomProgressDialog, Gateway.SMS.get(mobile));
		// The same password goes into both password fields.
		PayOrderTest.type(confirm, R.id.bankcard_type, password);
		PayOrderTest.type(confirm, R.id.account_bind_msg, password);
		confirm.findViewById(R.style.AnimBottom).performClick();
		// After binding, the SDK returns to the withdraw page.
		return PayStart.page(bin.activity, WithdrawPage.class);
	}

	@Test
	public void aSignAloneIsNoAmount() {
		WithdrawPage page = withdrawPage("wd_sign", "100.00");
		// A lone sign is refused like any other non-number, not read as zero.
		withdraw(page, "+", "135790");
		assertEquals("提现金额不合法", ShadowToast.getTextOfLatestToast());
		withdraw(page, "-", "135790");
		assertEquals("提现金额不合法", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withOnlyACreditCardBoundTheWithdrawAsksForACard() {
		// This account starts with no card at the gateway. The credit card is bound through the UI
		// below.
		account("wd_credit", "80.00", null);
		YijiPayActivity sdk = WithdrawStart.withdraw("wd_credit");
		BindBankCardPage bin = PayStart.page(sdk, BindBankCardPage.class);
		PayOrderTest.type(bin, R.style.massage_dialog, "6225750000003366");
		bin.findViewById(R.style.AnimBottom).performClick();
		BankCardBindPage detail = PayStart.page(sdk, BankCardBindPage.class);
		PayOrderTest.type(detail, 2131296331, "13500000006");
		// A credit card needs two fields on page 13 that the debit path leaves empty.
		PayOrderTest.type(detail, 2131296303, "0530");
		PayOrderTest.type(detail, 2131296335, "123");
		detail.findViewById(R.style.AnimBottom).performClick();
		BindCardPage confirm = PayStart.page(sdk, BindCardPage.class);
		Await.until(() -> Gateway.SMS.containsKey("13500000006"));
		PayOrderTest.type(confirm, R.style.CustomProgressDialog, Gateway.SMS.get("13500000006"));
		PayOrderTest.type(confirm, R.id.bankcard_type, "246810");
		PayOrderTest.type(confirm, R.id.account_bind_msg, "246810");
		confirm.findViewById(R.style.AnimBottom).performClick();
		WithdrawPage page = PayStart.page(sdk, WithdrawPage.class);
		// The add-card row stays visible because no debit card is bound.
		assertEquals(View.VISIBLE, page.findViewById(R.id.LY_ADDBANK).getVisibility());

		withdraw(page, "10", "246810");
		assertEquals("请添加银行卡", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void accountWithoutARealNameGetsTheBindCardPage() {
		account("wd_noname", "60.00", "135790");
		// With realName removed, the SDK opens the bind page, which still shows the 60.00 balance.
		Gateway.user("wd_noname").remove("realName");
		BindBankCardPage bin = PayStart.page(WithdrawStart.withdraw("wd_noname"), BindBankCardPage.class);
		assertEquals("60.00", PayOrderTest.text(bin, R.id.mPayAvailable));
	}

	@Test
	public void uncertifiedAndFrozenAccountsResultDialogsAreAllClosed() {
		account("wd_twice", "100.00", "135790");
		// Both uncertified and frozen at once. The frozen message is the one awaited.
		Gateway.user("wd_twice").addProperty("certifyRank", "1");
		Gateway.user("wd_twice").addProperty("runtimeStatus", "F");
		WithdrawStart.withdraw("wd_twice");
		Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "账户异常".equals(PayOrderTest.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
						R.style.address__LinearLayout)));
		// After five seconds of looper time no alert dialog may still be showing, so every dialog
		// these checks opened must have been dismissed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog instanceof AlertDialog && dialog.isShowing());
		}
	}

	@Test
	public void payPasswordFieldIsTypedAsAPassword() {
		WithdrawPage page = withdrawPage("wd_pwd_field", "100.00");
		// The input type is compared as a whole value, so any extra flag on the field fails the
		// check.
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
				((EditText) page.findViewById(R.id.user_paypwd_data)).getInputType());
	}
}
