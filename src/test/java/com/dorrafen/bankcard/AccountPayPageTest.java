/*
 * Covers paying a shop order by logging in to an account from the bound-card page. loginPage binds
 * a card for the shop user so that page 5 appears, then follows its help link. login types the
 * credentials and submits. The tests check the gateway trade's buyerId: a successful login sets it
 * to the account's member id, logout returns it to the shop user's id, and a refused login leaves
 * it unchanged.
 */
package com.dorrafen.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.Ordered;
import com.calvatro.yh.R;
import com.dorrafen.micropay.sdk.PayStart;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.view.ClassicToast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Gateway;
import stubserver.Orders;
import stubserver.StubServer;

/**
 * 用易极付账户登录支付 (页 21)：从已绑卡的普通订单 (页 5) 登录，账户成为买家，用账户的卡；返回时退出登录
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClassicToast.class)
public class AccountPayPageTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	/** 已绑卡的普通订单, 从页 5 的 "使用易极付账户进行登录" 打开的页 21 */
	static AccountPayPage loginPage(String user) throws Exception {
		// The card is bound under the gateway id that Orders derives for the shop user, so the
		// order opens on the bound-card page rather than the new-card pages.
		Gateway.bindCard(String.valueOf(Orders.userId(user)), "6217000010008888", "13800000001");
		BankSelectPage select = PayStart.page(PayStart.payOrder(Ordered.by(user, "1001", "1")), BankSelectPage.class);
		select.findViewById(R.id.helpLink).performClick();
		return PayStart.page(select.activity, AccountPayPage.class);
	}

	/** 在安全键盘的输入框里输入账户名与登录密码, 登录 */
	static void login(AccountPayPage page, String userName, String password) {
		((EditText) page.findViewById(R.style.check_select_style)).setText(userName);
		EditText pwd = (EditText) page.findViewById(R.style.class_two_title);
		shadowOf(page.activity).setCurrentFocus(pwd); // Robolectric 的 Activity 不跟踪焦点: 输入的框有焦点
		pwd.setText(password);
		page.findViewById(R.style.AnimBottom).performClick();
	}

	@Test
	public void certifiedAccountShowsItsCardsAndBackLogsOut() throws Exception {
		AccountPayPage page = loginPage("acct_job");
		// The trade number is read before logging in so the buyer can be checked on the same
		// gateway trade afterwards.
		String tradeNo = page.tradeDetail.tradeNo;
		login(page, "yjf_zhangsan", "zs123456");

		BankCardSelectPage cards = PayStart.page(page.activity, BankCardSelectPage.class);
		assertEquals("张**", ((TextView) cards.findViewById(2131296370)).getText().toString());
		assertEquals("(**0001)", ((TextView) cards.findViewById(R.style.massage_dialog)).getText().toString());
		// The login swaps the trade's buyer to the account's member id.
		assertEquals("M20160001", Gateway.TRADES.get(tradeNo).get("buyerId").getAsString());

		page.activity.onBackPressed();
		// The first back only leaves the card page; the login page stays current.
		assertSame(page, page.activity.currentPage);
		page.activity.onBackPressed();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出易极付账户？", shadowOfAlert(confirm));
		// Confirming the logout restores the shop user's cached card, buyer and order type, which
		// are checked below.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		BankSelectPage select = PayStart.page(page.activity, BankSelectPage.class);
		assertEquals("6217000010008888", ((CardBindInfo) select.app.getCachedValue("bindBank")).bankAccountNo);
		assertEquals(String.valueOf(Orders.userId("acct_job")), Gateway.TRADES.get(tradeNo).get("buyerId").getAsString());
		assertEquals("1", Gateway.TRADES.get(tradeNo).get("orderType").getAsString());
	}

	@Test
	public void wrongPasswordIsRefusedAndAnUncertifiedAccountIsStopped() throws Exception {
		AccountPayPage page = loginPage("acct_refused");
		String tradeNo = page.tradeDetail.tradeNo;
		login(page, "yjf_zhangsan", "zs000000");
		// Login replies arrive off the main thread, so the toast is awaited rather than asserted
		// at once.
		Await.until(() -> "账户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

		// The same page is reused: a refused login leaves it open for another try.
		login(page, "yjf_lisi", "ls123456");
		Await.until(() -> "您还没有进行实名认证，无法进行支付，请前往官网或官方公众号上进行实名认证"
				.equals(shadowOfAlert(ShadowAlertDialog.getLatestAlertDialog())));
		assertEquals(String.valueOf(Orders.userId("acct_refused")), Gateway.TRADES.get(tradeNo).get("buyerId").getAsString());

		// 没有登录成功: 返回直接回到页 5
		page.activity.onBackPressed();
		PayStart.page(page.activity, BankSelectPage.class);
	}

	/**
	 * Returns the message text of an AlertDialog, read through its Robolectric shadow.
	 */
	static String shadowOfAlert(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}
}
