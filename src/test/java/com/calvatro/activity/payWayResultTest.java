/*
 * Drives the payWayResult screen under Robolectric. open builds it from a fixed order number, user
 * id and amount plus a chosen result code. shown reads back three things: the result line, the
 * latest toast and which button group is visible. The tests then check which activity each button
 * or key starts and which texts each result code yields.
 */
package com.calvatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.calvatro.activity.my.OrderInfo_Activtiy;
import com.calvatro.activity.shopping.ChoosePayWayActivity;
import com.calvatro.activity.shopping.ShoppingCartActivity;
import com.calvatro.yh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class payWayResultTest {

	/** The pay result as ChoosePayWayActivity.onActivityResult opens it */
	static payWayResult open(int resultCode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), payWayResult.class).putExtra("OrderCode", "160301000042")
				.putExtra("userId", "10042").putExtra("resultCode", resultCode).putExtra("money", "59.8");
		return Robolectric.buildActivity(payWayResult.class, intent).setup().get();
	}

	static String shown(payWayResult result) {
		// Joins the result line, the latest toast text and a third word so one assertion covers
		// all three; the word is "order" when pay_succeed is visible and "again" otherwise, e.g.
		// code 300 yields 支付失败 支付被取消 again.
		return ((TextView) result.findViewById(R.id.tv_pay_result)).getText() + " " + ShadowToast.getTextOfLatestToast() + " "
				+ (result.findViewById(R.id.pay_succeed).getVisibility() == View.VISIBLE ? "order" : "again");
	}

	/** Pay again, see the order, back to the cart: each with the order, its user and amount */
	@Test
	public void buttonsPayAgainShowTheOrderOrGoBackToTheCart() {
		// Code 400 shows the pay-again group. The intent it starts carries the order number under
		// the key orderNo, although this screen received it as OrderCode.
		payWayResult result = open(400);
		result.findViewById(R.id.btn_pay_again).performClick();
		Intent again = shadowOf(result).getNextStartedActivity();
		assertEquals(ChoosePayWayActivity.class.getName(), again.getComponent().getClassName());
		assertEquals("160301000042 10042 59.8", again.getStringExtra("orderNo") + " " + again.getStringExtra("userId") + " "
				+ again.getStringExtra("money"));

		// A fresh activity is built for each button, so each check reads only the intent its own
		// click started.
		result = open(200);
		result.findViewById(R.id.btn_show_orderInfor).performClick();
		Intent order = shadowOf(result).getNextStartedActivity();
		assertEquals(OrderInfo_Activtiy.class.getName(), order.getComponent().getClassName());
		// flag is read with default 0, so the expected 2 shows the extra was really set.
		assertEquals("160301000042 10042 2", order.getStringExtra("OrderCode") + " " + order.getStringExtra("userId") + " "
				+ order.getIntExtra("flag", 0));

		result = open(200);
		result.findViewById(R.id.btn_back_shopCard).performClick();
		assertEquals(ShoppingCartActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	/** Only the back key leaves for the order; any other key, such as a volume key, leaves the result shown. */
	@Test
	public void onlyTheBackKeyOpensTheOrder() {
		payWayResult result = open(201);
		// A volume key goes through the same dispatchKeyEvent, so a null next activity and a
		// non-finishing screen show it was not handled like back.
		result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertNull(shadowOf(result).getNextStartedActivity());
		assertFalse(result.isFinishing());

		// Only ACTION_DOWN is sent, so the order screen starting here means the screen acts on the
		// key-down alone.
		result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(OrderInfo_Activtiy.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	/** The result codes (the SDK's and the web pay's): success, processing, cancelled, failed, data error */
	@Test
	public void resultCodesMapToTheirText() {
		// Codes 200 and 201 show the order button, and 300, 400 and 401 show pay-again. The three
		// failures share one result line, so only the toast tells them apart.
		assertEquals("支付成功 支付成功 order", shown(open(200)));
		assertEquals("处理中 交易正在处理 order", shown(open(201)));
		assertEquals("支付失败 支付被取消 again", shown(open(300)));
		assertEquals("支付失败 支付失败 again", shown(open(400)));
		assertEquals("支付失败 数据异常 again", shown(open(401)));
	}
}
