/*
 * Drives the web payment screen under Robolectric against the stub server. One test places an
 * order, gets the starting intent from the pay-way chooser, checks the cashier URL it loads, marks
 * that trade paid on the gateway and fetches its status, then plays the return redirect through
 * the WebView's client. Result codes checked are 200 for a paid return, 400 for another status and
 * 300 for a cancel by the title's back button or the back key.
 */
package com.calvatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvatro.Ordered;
import com.calvatro.activity.shopping.ChoosePayWayActivity;
import com.calvatro.activity.shopping.ChoosePayWayActivityTest;
import com.calvatro.yh.R;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.Gateway;
import stubserver.Orders;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayWebActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	static PayWebActivity open(Intent intent) {
		return Robolectric.buildActivity(PayWebActivity.class, intent).setup().get();
	}

	/** The cashier page goes to the return page with the trade's status, then opens it plainly; 5 s later the screen closes */
	static void returnFromTheCashier(PayWebActivity pay, String returnPage, String status) {
		// Robolectric's WebView loads nothing, so both client callbacks are called by hand in a
		// browser's order: first the redirect carrying trade_status, then the load of the bare
		// return page.
		WebView web = pay.findViewById(R.id.web);
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.shouldOverrideUrlLoading(web, returnPage + "?trade_status=" + status);
		client.onLoadResource(web, returnPage);
		// Moves the paused main looper's clock 5 s ahead so the delayed close has run before
		// callers check isFinishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	/** Gateway 4: the stub's cashier page loads; paid there, the redirect ends in success, the pay result, and a paid order */
	@Test
	public void webPayLoadsTheCashierAndAPaidRedirectEndsInSuccess() throws Exception {
		String orderNo = Ordered.by("web_pay", "1010", "2");
		String userId = String.valueOf(Orders.userId("web_pay"));
		ChoosePayWayActivity choose = ChoosePayWayActivityTest.open(orderNo, "186.8", userId);
		Intent started = ChoosePayWayActivityTest.payWith(choose, 1);

		PayWebActivity pay = open(started);
		String url = shadowOf((WebView) pay.findViewById(R.id.web)).getLastLoadedUrl();
		assertEquals(started.getStringExtra("returnHtml"), url);
		// The trade number is read back from the cashier URL's query, so the gateway marks the
		// very trade the screen opened.
		String tradeNo = Uri.parse(url).getQueryParameter("tradeNo");
		Gateway.markPaid(tradeNo);
		JsonObject status = (JsonObject) Ordered.call("/opay-web/webPayStatus.do", "tradeNo", tradeNo);
		returnFromTheCashier(pay, url.substring(0, url.lastIndexOf('/') + 1) + "returnurl_oceanpay.jsp", status.get("trade_status").getAsString());

		assertTrue(pay.isFinishing());
		assertEquals(200, shadowOf(pay).getResultCode());
		// Robolectric passes no results between separately built activities, so the pay screen's
		// code is handed to the chooser by hand, and the chooser then starts the result screen.
		shadowOf(choose).receiveResult(started, shadowOf(pay).getResultCode(), null);
		Intent result = shadowOf(choose).getNextStartedActivity();
		assertEquals(payWayResult.class.getName(), result.getComponent().getClassName());
		assertEquals(orderNo + " " + userId + " 200", result.getStringExtra("OrderCode") + " " + result.getStringExtra("userId") + " "
				+ result.getIntExtra("resultCode", 0));
		// Reads the order back from the server to check the status name and gateway it shows once
		// paid.
		JsonObject order = (JsonObject) Ordered.call("/api/my/order/detail", "ut", StubServer.token("web_pay"), "orderCode", orderNo);
		assertEquals("待发货 网银在线", order.get("orderStatusName").getAsString() + " " + order.get("payGateway").getAsString());
	}

	/** Another status fails; the title bar's back and the back key cancel */
	@Test
	public void otherStatusesFailAndBackCancels() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayWebActivity.class).putExtra("returnHtml",
				"http://127.0.0.1:18080/api/static/pages/webpay.html?tradeNo=T1&amount=10");
		PayWebActivity pay = open(intent);
		returnFromTheCashier(pay, "http://127.0.0.1:18080/api/static/pages/returnurl_oceanpay.jsp", "WAIT_BUYER_PAY");
		assertTrue(pay.isFinishing());
		assertEquals(400, shadowOf(pay).getResultCode());

		// Each case builds a fresh screen, since the previous one has already finished.
		pay = open(intent);
		pay.findViewById(R.id.left_btn).performClick();
		assertTrue(pay.isFinishing());
		assertEquals(300, shadowOf(pay).getResultCode());

		pay = open(intent);
		pay.onBackPressed();
		assertEquals(300, shadowOf(pay).getResultCode());
	}
}
