/*
 * Tests the my-orders list: each test places orders for its own user through Ordered and Orders in
 * the stub, writes show_order to pick the tab, opens MyOrder_Activity and waits until the list's
 * adapter holds the expected number of rows. Rows are built directly from the adapter with getView
 * and read through text and buttons. Further pages load by scrolling to the last row and dragging
 * with Touch.drag. The counts show five orders per page: seven orders appear as five rows, then
 * seven after one pull.
 */
package com.calvatro.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.Ordered;
import com.calvatro.Touch;
import com.calvatro.bean.UserOrder;
import com.calvatro.activity.shopping.ChoosePayWayActivity;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.yh.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import stubserver.Orders;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyOrder_ActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/** My orders as the my page opens it: the tab from show_order; waits for that many rows */
	static MyOrder_Activity open(int showOrder, int rows) {
		// show_order is written before the activity is built, so the screen opens on that tab.
		SharedPreferencesDAO.getInstance(RuntimeEnvironment.getApplication()).putInt("show_order", showOrder);
		MyOrder_Activity orders = Robolectric.buildActivity(MyOrder_Activity.class).setup().get();
		// The adapter can still be null right after setup, hence the null check before counting
		// rows.
		Await.until(() -> orders(orders) != null && orders(orders).getCount() == rows);
		return orders;
	}

	/** The order rows (MyOrderAdapter) under the pull-to-refresh header */
	static ListAdapter orders(MyOrder_Activity orders) {
		// The list view wraps the order adapter in a HeaderViewListAdapter; unwrapping it gives
		// counts and positions without the header.
		ListAdapter adapter = ((PullToRefreshListView) orders.findViewById(R.id.mylist)).getRefreshableView().getAdapter();
		return adapter == null ? null : ((HeaderViewListAdapter) adapter).getWrappedAdapter();
	}

	static View row(MyOrder_Activity orders, int i) {
		// A new row view is built with no convertView or parent, so each call shows the adapter's
		// current data.
		return orders(orders).getView(i, null, null);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String buttons(View row) {
		// Joins the labels of the visible pay, show and confirm buttons in that fixed order; a row
		// with no visible buttons gives the empty string.
		StringBuilder shown = new StringBuilder();
		for (int id : new int[] {R.id.btn_pay, R.id.btn_show, R.id.btn_queren}) {
			if (row.findViewById(id).getVisibility() == View.VISIBLE) {
				shown.append(text(row, id));
			}
		}
		return shown.toString();
	}

	/** All orders, newest first, each with its status and actions: pay, logistics, confirm receipt; a row opens the detail */
	@Test
	public void myOrdersListEachOrderWithItsActions() throws Exception {
		// Orders are created oldest to newest, and the list is newest first, so shipped is row 0,
		// paid is row 1 and toPay is row 2.
		String toPay = Ordered.by("orders_all", "1001", "1");
		String paid = Ordered.by("orders_all", "1002", "1");
		Ordered.pay(paid);
		String shipped = Ordered.by("orders_all", "1003", "1");
		Ordered.pay(shipped);
		Orders.ship(shipped, "顺丰速运", "SF", "SF1001", "已揽件");
		String userId = String.valueOf(Orders.userId("orders_all"));
		MyOrder_Activity orders = open(0, 3);

		// The paid order shows no buttons, so its expected string ends right after the space.
		assertEquals("待收货 查看物流确认收货", text(row(orders, 0), R.id.orderStatusName) + " " + buttons(row(orders, 0)));
		assertEquals("待发货 ", text(row(orders, 1), R.id.orderStatusName) + " " + buttons(row(orders, 1)));
		View first = row(orders, 2);
		// One unit of product 1001 gives one item and one thumbnail; 41.3 is the order amount and
		// is also the money passed to the pay screen.
		assertEquals("待付款 去付款 1件商品 41.3", text(first, R.id.orderStatusName) + " " + buttons(first) + " "
				+ text(first, R.id.totalCount) + " " + text(first, R.id.amount));
		assertEquals(1, ((ViewGroup) first.findViewById(R.id.hor_list_img_like)).getChildCount());

		first.findViewById(R.id.btn_pay).performClick();
		Intent pay = shadowOf(orders).getNextStartedActivity();
		assertEquals(ChoosePayWayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(toPay + " " + userId + " 41.3", pay.getStringExtra("orderNo") + " " + pay.getStringExtra("userId") + " "
				+ pay.getStringExtra("money"));
		row(orders, 0).findViewById(R.id.btn_show).performClick();
		Intent logistics = shadowOf(orders).getNextStartedActivity();
		assertEquals(ShowLogistics_Activity.class.getName() + " " + shipped, logistics.getComponent().getClassName() + " "
				+ logistics.getStringExtra("OrderCode"));
		ListView list = ((PullToRefreshListView) orders.findViewById(R.id.mylist)).getRefreshableView();
		// Position 1 counts the header at 0, so this opens the first order row, the shipped order.
		list.performItemClick(null, 1, 0);
		Intent detail = shadowOf(orders).getNextStartedActivity();
		assertEquals(OrderInfo_Activtiy.class.getName(), detail.getComponent().getClassName());
		assertEquals(shipped + " " + userId, detail.getStringExtra("OrderCode") + " " + detail.getStringExtra("userId"));

		// Confirming receipt updates row 0 to completed and leaves it with no buttons.
		row(orders, 0).findViewById(R.id.btn_queren).performClick();
		Await.until(() -> "已完成".equals(text(row(orders, 0), R.id.orderStatusName)));
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", buttons(row(orders, 0)));
	}

	/** Each tab asks for its status only; pulling up at the end of a full page loads the next one */
	@Test
	public void tabsShowTheirStatusAndPullingUpLoadsTheNextPage() throws Exception {
		// Six orders to pay are more than one five-row page on tab 1.
		for (int i = 0; i < 6; i++) {
			Ordered.by("orders_tabs", "1015", "1");
		}
		String paid = Ordered.by("orders_tabs", "1015", "1");
		Ordered.pay(paid);
		String shipped = Ordered.by("orders_tabs", "1015", "1");
		Ordered.pay(shipped);
		Orders.ship(shipped, "中通快递", "ZTO", "ZT2002", "已揽件");

		// Tab 1 lists only orders to pay, five on the first page.
		MyOrder_Activity orders = open(1, 5);
		PullToRefreshListView pull = orders.findViewById(R.id.mylist);
		// Selecting position 5 and idling the main looper scrolls the list to its end before the
		// drag that asks for the next page.
		pull.getRefreshableView().setSelection(5);
		shadowOf(Looper.getMainLooper()).idle();
		Touch.drag(pull, 300, 20);
		Await.until(() -> orders(orders).getCount() == 6);
		for (int i = 0; i < 6; i++) {
			assertEquals("待付款", text(row(orders, i), R.id.orderStatusName));
		}

		orders.findViewById(R.id.stay_shipper).performClick();
		// The to-ship tab must hold only the paid order, checked by its order code.
		Await.until(() -> orders(orders).getCount() == 1 && paid.equals(((UserOrder.Order) orders(orders).getItem(0)).orderCode));
		orders.findViewById(R.id.stay_conisgnee).performClick();
		Await.until(() -> orders(orders).getCount() == 1 && "待收货".equals(text(row(orders, 0), R.id.orderStatusName)));
		// Tapping the to-receive tab also stores its index, 3, as show_order.
		assertEquals(3, SharedPreferencesDAO.getInstance(orders).getInt("show_order"));
		orders.findViewById(R.id.all).performClick();
		// The all tab shows the first five of eight orders, newest first, so the shipped order is
		// on top.
		Await.until(() -> orders(orders).getCount() == 5 && shipped.equals(((UserOrder.Order) orders(orders).getItem(0)).orderCode));
	}

	/** Pulls the list up from its last row */
	private static void pullUp(MyOrder_Activity orders) {
		PullToRefreshListView pull = orders.findViewById(R.id.mylist);
		// With the header at position 0, position count is the last order row.
		pull.getRefreshableView().setSelection(orders(orders).getCount());
		shadowOf(Looper.getMainLooper()).idle();
		Touch.drag(pull, 300, 20);
	}

	/** Back from a detail after paging down: the list starts again at the first page, each order once, and pages on from there */
	@Test
	public void returningFromADetailReloadsTheFirstPageWithoutDuplicates() throws Exception {
		for (int i = 0; i < 7; i++) {
			Ordered.by("orders_back", "1015", "1");
		}
		SharedPreferencesDAO.getInstance(RuntimeEnvironment.getApplication()).putInt("show_order", 1);
		// Built through a controller instead of open, so the lifecycle can be driven below.
		ActivityController<MyOrder_Activity> controller = Robolectric.buildActivity(MyOrder_Activity.class).setup();
		MyOrder_Activity orders = controller.get();
		Await.until(() -> orders(orders) != null && orders(orders).getCount() == 5);
		pullUp(orders);
		Await.until(() -> orders(orders).getCount() == 7);

		// Leaving and coming back runs restart and resume, after which the list must be back to
		// its first five rows.
		controller.pause().stop().restart().start().resume();
		// Waits for the count to move away from 7 instead of waiting for 5, so the assertion below
		// catches any other count.
		Await.until(() -> orders(orders).getCount() != 7);
		assertEquals(5, orders(orders).getCount());
		pullUp(orders);
		Await.until(() -> orders(orders).getCount() == 7);
		Set<String> codes = new HashSet<String>();
		for (int i = 0; i < 7; i++) {
			codes.add(((UserOrder.Order) orders(orders).getItem(i)).orderCode);
		}
		// Seven distinct codes show that the reload repeated no rows from the earlier pages.
		assertEquals(7, codes.size());
	}

	/** Confirming receipt after paging down reloads the first page; pulling up then loads the second page, not a later one */
	@Test
	public void afterAConfirmedReceiptPullingUpLoadsTheSecondPage() throws Exception {
		for (int i = 0; i < 6; i++) {
			Ordered.by("orders_again", "1015", "1");
		}
		// Seven orders on the all tab, the shipped one newest, so it is row 0.
		String shipped = Ordered.by("orders_again", "1015", "1");
		Ordered.pay(shipped);
		Orders.ship(shipped, "顺丰速运", "SF", "SF4004", "已揽件");
		MyOrder_Activity orders = open(0, 5);
		pullUp(orders);
		Await.until(() -> orders(orders).getCount() == 7);

		row(orders, 0).findViewById(R.id.btn_queren).performClick();
		// Confirming reloads the list to five rows with the completed order on top; the next pull
		// must then reach exactly seven, the second page.
		Await.until(() -> orders(orders).getCount() == 5 && "已完成".equals(text(row(orders, 0), R.id.orderStatusName)));
		pullUp(orders);
		Await.until(() -> orders(orders).getCount() == 7);
	}
}
