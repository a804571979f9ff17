/*
 * Tests the order detail screen: each test creates an order in the stub, opens OrderInfo_Activtiy
 * with the extras the order list sends, and waits until the status text is filled. The actions
 * helper turns the visibility of more, pay, logistics and confirm receipt into + or -, so '++--'
 * means only more and pay are shown. Cancelling goes through two dialogs, the more menu and then a
 * confirm, each taken from ShadowDialog.getLatestDialog. A flag of 100 makes back go home, and 0
 * means no flag extra is sent.
 */
package com.calvatro.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.Ordered;
import com.calvatro.activity.home.HomeActivity;
import com.calvatro.activity.shopping.ChoosePayWayActivity;
import com.calvatro.adapter.HorizontalListView;
import com.calvatro.yh.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Orders;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderInfo_ActivtiyTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/** The detail as the order list opens it (flag as given, 0 for none); waits for the order's status */
	static OrderInfo_Activtiy open(String orderCode, String userId, int flag) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfo_Activtiy.class).putExtra("OrderCode", orderCode)
				.putExtra("userId", userId);
		// A flag of 0 leaves the extra out entirely instead of sending 0.
		if (flag != 0) {
			intent.putExtra("flag", flag);
		}
		OrderInfo_Activtiy detail = Robolectric.buildActivity(OrderInfo_Activtiy.class, intent).setup().get();
		// An empty status text means the order hasn't loaded yet.
		Await.until(() -> text(detail, R.id.tv_orderStatusName).length() > 0);
		return detail;
	}

	static String text(OrderInfo_Activtiy detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	static String actions(OrderInfo_Activtiy detail) {
		StringBuilder shown = new StringBuilder();
		for (int id : new int[] {R.id.tv_more, R.id.tv_pay_btn, R.id.tv_wuliu_check_btn, R.id.tv_confirm_receive_btn}) {
			// isShown also needs every parent to be visible, so a hidden container counts its
			// buttons as hidden.
			shown.append(detail.findViewById(id).isShown() ? "+" : "-");
		}
		return shown.toString();
	}

	/** Receiver, goods, amounts and status of an order to pay; pay opens the pay ways; cancel after the confirm; back finishes */
	@Test
	public void detailShowsTheOrderAndCancelsItAfterTheConfirm() throws Exception {
		// Two of 1001 and one of 1003 make three items on two lines, hence two thumbnails and a
		// count of 3.
		String code = Ordered.by("detail_cancel", "1001", "2", "1003", "1");
		String userId = String.valueOf(Orders.userId("detail_cancel"));
		OrderInfo_Activtiy detail = open(code, userId, 0);

		assertEquals(code + " 待付款 张三 13912345678", text(detail, R.id.tv_orderCode) + " " + text(detail, R.id.tv_orderStatusName)
				+ " " + text(detail, R.id.tv_receiverName) + " " + text(detail, R.id.tv_receiverMobile));
		assertEquals("江苏  南京市  玄武区 中山路1号", text(detail, R.id.tv_provinceName) + " " + text(detail, R.id.tv_detailAddress));
		// The amounts add up: 148.8 goods + 6.98 tax + 15.0 delivery = 170.78, the money later
		// passed to the pay screen.
		assertEquals("￥148.8 ￥6.98 ￥15.0 ￥170.78 共3件", text(detail, R.id.tv_productAmount) + " " + text(detail, R.id.tv_taxAmount) + " "
				+ text(detail, R.id.tv_orderDeliveryFeeAccounting) + " " + text(detail, R.id.tv_am) + " " + text(detail, R.id.tv_orderinfo_cont));
		assertEquals(2, ((HorizontalListView) detail.findViewById(R.id.order_info_hor_list_img)).getAdapter().getCount());
		assertEquals("++--", actions(detail));

		detail.findViewById(R.id.tv_pay_btn).performClick();
		Intent pay = shadowOf(detail).getNextStartedActivity();
		assertEquals(ChoosePayWayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(code + " " + userId + " 170.78", pay.getStringExtra("orderNo") + " " + pay.getStringExtra("userId") + " "
				+ pay.getStringExtra("money"));

		detail.findViewById(R.id.tv_more).performClick();
		// The first dialog is the more menu; its cancel entry opens a second dialog, which is the
		// latest one when its confirm button is pressed.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_orderinfo_cancelOrder).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.tv_confirm).performClick();
		Await.until(() -> "已取消".equals(text(detail, R.id.tv_orderStatusName)));
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
		// A cancelled order shows none of the four actions.
		assertEquals("----", actions(detail));

		detail.findViewById(R.id.iv_back).performClick();
		assertTrue(detail.isFinishing());
	}

	/** An order paid meanwhile can't be cancelled any more: the server refuses and says why */
	@Test
	public void cancelIsRefusedOnceTheOrderIsPaid() throws Exception {
		String code = Ordered.by("detail_paid", "1015", "1");
		OrderInfo_Activtiy detail = open(code, String.valueOf(Orders.userId("detail_paid")), 0);
		// The payment happens after the screen has loaded, so the screen still shows the unpaid
		// status and only the stub can refuse the cancel.
		Ordered.pay(code);

		detail.findViewById(R.id.tv_more).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_orderinfo_cancelOrder).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

		Await.until(() -> "订单待发货, 不能取消".equals(ShadowToast.getTextOfLatestToast()));
		// The screen keeps its old status while the stub's record has moved on to the paid status.
		assertEquals("待付款", text(detail, R.id.tv_orderStatusName));
		assertEquals("待发货", Orders.ORDERS.get(code).get("orderStatusName").getAsString());
	}

	/** A shipped order: logistics and confirm receipt, which makes it received; opened from the pay, back goes home */
	@Test
	public void confirmingReceiptMakesAShippedOrderReceived() throws Exception {
		String code = Ordered.by("detail_receive", "1015", "1");
		Ordered.pay(code);
		Orders.ship(code, "顺丰速运", "SF", "SF3003", "已揽件");
		OrderInfo_Activtiy detail = open(code, "10", 100);
		// A shipped order shows only logistics and confirm receipt.
		assertEquals("待收货 --++", text(detail, R.id.tv_orderStatusName) + " " + actions(detail));

		detail.findViewById(R.id.tv_wuliu_check_btn).performClick();
		Intent logistics = shadowOf(detail).getNextStartedActivity();
		assertEquals(ShowLogistics_Activity.class.getName() + " " + code, logistics.getComponent().getClassName() + " "
				+ logistics.getExtras().getString("OrderCode"));

		detail.findViewById(R.id.tv_confirm_receive_btn).performClick();
		Await.until(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已完成", Orders.ORDERS.get(code).get("orderStatusName").getAsString());

		// onKeyDown is called directly; with flag 100, back starts HomeActivity with
		// FLAG_ACTIVITY_CLEAR_TOP, checked by masking the flags.
		detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent home = shadowOf(detail).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	/** Only back leaves the detail: a volume key neither finishes it nor goes home */
	@Test
	public void otherKeysStayOnTheDetail() throws Exception {
		String code = Ordered.by("detail_keys", "1015", "1");
		// Runs once without the flag and once with 100, reopening the same order; a volume key
		// must neither finish the screen nor start anything.
		for (int flag : new int[] {0, 100}) {
			OrderInfo_Activtiy detail = open(code, "10", flag);
			detail.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
			assertFalse(detail.isFinishing());
			assertNull(shadowOf(detail).getNextStartedActivity());
		}
	}
}
