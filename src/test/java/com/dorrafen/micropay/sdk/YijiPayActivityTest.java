/*
 * Starts the payment SDK through PayStart, either from the app's pay-way screen or by calling the
 * plugin directly, against the stub gateway. It checks where the SDK lands: the page chosen from
 * the order type and bound cards, and the 401 ending for closed, paid, wrongly signed or
 * incomplete requests. It also covers the supported-bank list, the agreement page, and what the
 * shop screen shows after a back press. PayStart.page waits on the main looper until the expected
 * page class is current.
 */
package com.dorrafen.micropay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.Ordered;
import com.calvatro.activity.payWayResult;
import com.calvatro.yh.R;
import com.dorrafen.bankcard.AgreementPage;
import com.dorrafen.bankcard.BankCardSelectPage;
import com.dorrafen.bankcard.BankListPage;
import com.dorrafen.bankcard.BankSelectPage;
import com.dorrafen.bankcard.BindBankCardPage;
import com.dorrafen.bankcard.CardBinPage;
import com.dorrafen.view.ClassicToast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Gateway;
import stubserver.Orders;
import stubserver.StubServer;

/**
 * 支付 SDK 的启动：查交易，按订单类型与绑卡去往各页；支持的银行列表；协议；从首页返回的结果
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClassicToast.class)
public class YijiPayActivityTest {

	@BeforeClass
	public static void server() throws Exception {
		// Runs once for the class, before any test starts the SDK.
		StubServer.start();
	}

	/** 网关的会员: 实名、身份证号、手机号 */
	static void member(String userId) {
		// Member trades use these details. The select-card page shows this name with everything
		// but the first character masked.
		Gateway.user(userId).addProperty("realName", "张三");
		Gateway.user(userId).addProperty("certNo", "110101199001011234");
		Gateway.user(userId).addProperty("mobileNo", "13800000001");
	}

	static String text(View page, int id) {
		// Casts to TextView, so the id must name a text view inside the given view.
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void ordinaryOrderWithABoundCardOpensItsPayPage() throws Exception {
		// The SDK is handed the shop's user id for this buyer, so the card is bound under that id.
		String orderNo = Ordered.by("start_bound", "1001", "1");
		// 买家在网关的号: 商城交给 SDK 的用户号
		Gateway.bindCard(String.valueOf(Orders.userId("start_bound")), "6222020200112233445", "13800000001");

		BankSelectPage page = PayStart.page(PayStart.payOrder(orderNo), BankSelectPage.class);

		assertEquals("工商银行", text(page, R.style.my_home_textview));
		// Only the last four digits show, behind two asterisks.
		assertEquals("**3445", text(page, R.style.massage_dialog));
		assertEquals("￥41.3", text(page, R.style.default_txt_style));
		assertEquals(orderNo, text(page, R.style.test_edit_text));
	}

	@Test
	public void routesByOrderTypeAndBoundCards() throws Exception {
		// 普通订单没有绑卡: 新卡支付 (1)
		PayStart.page(PayStart.payOrder(Ordered.by("start_nocard", "1001", "1")), CardBinPage.class);

		// 会员订单有绑卡: 选卡支付 (11), 姓名只露姓
		member("start_member");
		Gateway.bindCard("start_member", "6217000010001234", "13800000001");
		// A trade created with type 2 is a member order, and with a bound card it routes to card
		// select (page 11).
		BankCardSelectPage select = PayStart.page(PayStart.pay(Gateway.createTrade("O1003", "10", "start_member", "2"), "shop_user"),
				BankCardSelectPage.class);
		assertEquals("张**", text(select, 2131296370));
		assertEquals("建设银行", text(select, R.style.my_home_textview));

		// 会员订单没有绑卡: 绑卡 (12)
		member("start_member2");
		// The same kind of trade without a card goes to bind card (page 12).
		PayStart.page(PayStart.pay(Gateway.createTrade("O1004", "10", "start_member2", "2"), "shop_user"), BindBankCardPage.class);
	}

	@Test
	public void closedOrPaidTradeEndsWith401() throws Exception {
		// 先前一次付款为订单在网关建的交易, 后来关闭了
		String closed = Ordered.by("start_closed", "1001", "1");
		// This call makes the gateway trade for the order, so there is one to mark as closed.
		Ordered.call("/opay-web/getPayInfoByOrderNo.do", "orderNo", closed, "paymentConfigId", "11");
		Gateway.TRADES.get(Orders.ORDERS.get(closed).get("tradeNo").getAsString()).addProperty("tradeStatus", "TRADE_CLOSED");
		YijiPayActivity sdk = PayStart.payOrder(closed);
		Await.until(sdk::isFinishing);
		assertEquals(401, shadowOf(sdk).getResultCode());
		assertEquals("该笔交易已经关闭", ShadowToast.getTextOfLatestToast());

		// 付了款的订单商城不再让付: 还拿着它的交易的调用方
		String paid = Ordered.by("start_paid", "1001", "1");
		Ordered.pay(paid);
		// The shop no longer offers a paid order, so the SDK is started directly with that paid
		// trade.
		sdk = PayStart.pay(Gateway.PARTNER_ID, Gateway.SIGN_KEY, Orders.ORDERS.get(paid).get("tradeNo").getAsString(),
				String.valueOf(Orders.userId("start_paid")));
		Await.until(sdk::isFinishing);
		assertEquals(401, shadowOf(sdk).getResultCode());
		assertEquals("该笔交易已经付款成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongSignKeyIsRefusedByTheGatewayAndEndsWith401() {
		String tradeNo = Gateway.createTrade("O1007", "10", "start_key", "1");

		// Everything but the sign key is right, so the refusal comes from the signature check.
		YijiPayActivity sdk = PayStart.pay(Gateway.PARTNER_ID, "not-the-key", tradeNo, "start_key");

		Await.until(sdk::isFinishing);
		assertEquals(401, shadowOf(sdk).getResultCode());
		assertEquals("签名验证失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void missingParametersEndAtOnce() {
		// An empty sign key ends things at start-up: the activity is already finishing without any
		// wait.
		YijiPayActivity sdk = PayStart.pay(Gateway.PARTNER_ID, "", Gateway.createTrade("O1008", "10", "start_params", "1"),
				"start_params");

		assertTrue(sdk.isFinishing());
		assertEquals(401, shadowOf(sdk).getResultCode());
		assertEquals("参数传递错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void supportedBankListShowsDebitThenCreditWithLimitsAndIcons() throws Exception {
		YijiPayActivity sdk = PayStart.payOrder(Ordered.by("start_banks", "1001", "1"));
		// This link on the card-bin page opens the supported-bank list.
		PayStart.page(sdk, CardBinPage.class).findViewById(R.id.home_txt).performClick();

		BankListPage banks = PayStart.page(sdk, BankListPage.class);
		ListView list = (ListView) banks.findViewById(R.style.setting__ToggleButton);
		Await.until(() -> list.getAdapter() != null);
		// The debit list shows first, and the stub catalogue gives it 4 rows.
		assertEquals(4, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("工商银行", text(first, R.style.my_home_textview));
		assertEquals("笔限:50000", text(first, R.id.bank_quota_single));
		assertEquals("储蓄卡", text(first, R.id.bank_card_type));
		ImageView icon = (ImageView) first.findViewById(R.id.bank_icon);
		// Icons load later, so the test waits for a BitmapDrawable to appear in the row's image
		// view.
		Await.until(() -> icon.getDrawable() instanceof BitmapDrawable);

		// The credit tab reuses the same list view, so its adapter now yields credit rows.
		banks.findViewById(R.id.go_support_credit).performClick();
		assertEquals("信用卡", text(list.getAdapter().getView(0, null, list), R.id.bank_card_type));
	}

	@Test
	public void agreementPageShowsTheBundledAgreement() throws Exception {
		member("start_agree");
		Gateway.bindCard("start_agree", "6217000010005678", "13800000001");
		YijiPayActivity sdk = PayStart.pay(Gateway.createTrade("O1010", "10", "start_agree", "2"), "shop_user");
		PayStart.page(sdk, BankCardSelectPage.class).findViewById(2131296343).performClick();

		AgreementPage page = PayStart.page(sdk, AgreementPage.class);
		String url = shadowOf((WebView) page.findViewById(2131296363)).getLastLoadedUrl();
		assertEquals("file:///android_asset/yijipay-payment-agreement.html", url);
		// Opening the path that follows the asset prefix shows the file is bundled in the assets.
		assertNotNull(sdk.getAssets().open(url.substring("file:///android_asset/".length())));
	}

	@Test
	public void backFromTheFirstPageCancelsAndThePayResultScreenSaysSo() throws Exception {
		YijiPayActivity sdk = PayStart.payOrder(Ordered.by("start_back", "1001", "1"));
		PayStart.page(sdk, CardBinPage.class);

		sdk.onBackPressed();

		assertTrue(sdk.isFinishing());
		// ChoosePayWayActivity.onActivityResult 把 SDK 的结果交给 payWayResult
		shadowOf(PayStart.choose).receiveResult(sdk.getIntent(), shadowOf(sdk).getResultCode(), null);
		// The pay-way screen reacts to the result by starting payWayResult, which is built from
		// that intent.
		payWayResult screen = Robolectric.buildActivity(payWayResult.class, shadowOf(PayStart.choose).getNextStartedActivity()).setup()
				.get();
		assertEquals("支付失败", text(screen.findViewById(android.R.id.content), R.id.tv_pay_result));
		assertEquals("支付被取消", ShadowToast.getTextOfLatestToast());
	}
}
