/*
 * Tests the order confirmation screen against StubServer. Each test fills a buyer's cart, either
 * through the cart API or straight into Carts, then opens the screen and waits for rl_root to
 * show. It then reads the receiver, totals, per-merchant rows and dialogs. Pressing pay-now is
 * expected to create an order in Orders, drop the ordered items from the cart and start the
 * pay-way screen. The address and stock tests cover the paths where that is refused.
 */
package com.calvatro.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.Ordered;
import com.calvatro.SignedIn;
import com.calvatro.activity.my.AddressManage_Activity;
import com.calvatro.activity.my.AuthenticationActivity;
import com.calvatro.yh.R;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Carts;
import stubserver.Orders;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConfirmanOrderActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// Every screen here loads from StubServer, so it is started once before the class runs.
		StubServer.start();
	}

	/** Opens the confirm screen as the one-merchant checkout does (no extras) and waits for the order to show */
	static ConfirmanOrderActivity open() {
		// With no extras the whole checked cart is confirmed; rl_root turning visible is taken as
		// the preview having loaded.
		ConfirmanOrderActivity confirm = Robolectric.buildActivity(ConfirmanOrderActivity.class).setup().get();
		Await.until(() -> confirm.findViewById(R.id.rl_root).getVisibility() == View.VISIBLE);
		return confirm;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		// Reading through the decor view lets one helper serve both adapter rows and whole
		// activity windows.
		return text(activity.getWindow().getDecorView(), id);
	}

	/** Receiver, payment, certification, goods per merchant with weight, tax, delivery fee; submit opens the pay ways */
	@Test
	public void confirmShowsTheOrderAndSubmitOpensChoosePayWay() throws Exception {
		// Ordered.buyer returns the token passed as ut. The cart gets two of 1001 and one of 1003,
		// which the screen counts as 3 items.
		String token = Ordered.buyer("confirm_submit");
		Ordered.call("/api/cart/addItem", "ut", token, "mpId", "1001", "num", "2");
		Ordered.call("/api/cart/addItem", "ut", token, "mpId", "1003", "num", "1");
		ConfirmanOrderActivity confirm = open();

		assertEquals("张三 13912345678", text(confirm, R.id.tv_receiver_name) + " " + text(confirm, R.id.tv_receiver_phone));
		assertEquals("江苏\t南京市\t玄武区\n中山路1号", text(confirm, R.id.tv_adress_zone));
		assertEquals("在线支付", text(confirm, R.id.tv_pay_name));
		assertEquals("张三", text(confirm, R.id.tv_auth_name));
		// The count text holds a newline before its label. The sum 170.78 reappears as the
		// merchant total and as the money handed to the pay-way screen.
		assertEquals("3件\n商品 ￥170.78", text(confirm, R.id.tv_product_num_sum) + " " + text(confirm, R.id.tv_product_price_sum));
		ListView merchants = confirm.findViewById(R.id.productListView);
		View merchant = merchants.getAdapter().getView(0, null, merchants);
		// One merchant row joins name, weight, tax, delivery fee and total. The nested goods list
		// then shows X2 and 0.55kg for its first item.
		assertEquals("易和自营 1.9kg\n重量 ￥6.98 ￥15.0 ￥170.78", text(merchant, R.id.tv_business_name) + " "
				+ text(merchant, R.id.tv_product_weight) + " " + text(merchant, R.id.tv_tax_fee) + " " + text(merchant, R.id.tv_post_fee)
				+ " " + text(merchant, R.id.tv_total_fee));
		ListView goods = merchant.findViewById(R.id.lv_productlist);
		assertEquals("X2 0.55kg", text(goods.getAdapter().getView(0, null, goods), R.id.tvNums) + " "
				+ text(goods.getAdapter().getView(0, null, goods), R.id.tv_weight));

		confirm.findViewById(R.id.btn_pay_now).performClick();
		// Submitting waits on the order call, so the next activity is polled with peek before it
		// is taken.
		Await.until(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		Intent pay = shadowOf(confirm).getNextStartedActivity();
		assertEquals(ChoosePayWayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("170.78", pay.getStringExtra("money"));
		assertEquals(String.valueOf(Orders.userId("confirm_submit")), pay.getStringExtra("userId"));
		JsonObject order = Orders.ORDERS.get(pay.getStringExtra("orderNo"));
		// The new order starts as awaiting payment (待付款), and the cart is empty because every item
		// was ordered.
		assertEquals("待付款", order.get("orderStatusName").getAsString());
		assertTrue(Carts.cart("confirm_submit").isEmpty());
	}

	/** A split checkout (the split popup's mpIds): only that merchant's items are ordered and leave the cart */
	@Test
	public void splitCheckoutOrdersOnlyTheGivenItems() throws Exception {
		String token = Ordered.buyer("confirm_split");
		Ordered.call("/api/cart/addItem", "ut", token, "mpId", "1001", "num", "1");
		Ordered.call("/api/cart/addItem", "ut", token, "mpId", "1007", "num", "1");
		// mpIds names the items to check out. Only 1007 is given, so 1001 must stay in the cart.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmanOrderActivity.class).putExtra("mpIds", "1007");
		ConfirmanOrderActivity confirm = Robolectric.buildActivity(ConfirmanOrderActivity.class, intent).setup().get();
		Await.until(() -> confirm.findViewById(R.id.rl_root).getVisibility() == View.VISIBLE);
		ListView merchants = confirm.findViewById(R.id.productListView);
		assertEquals(1, merchants.getAdapter().getCount());
		View merchant = merchants.getAdapter().getView(0, null, merchants);
		// Only the merchant of 1007 is listed, and its delivery fee reads 免邮 (free delivery).
		assertEquals("母婴海外旗舰店 免邮", text(merchant, R.id.tv_business_name) + " " + text(merchant, R.id.tv_post_fee));

		confirm.findViewById(R.id.btn_pay_now).performClick();
		Await.until(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		JsonObject order = Orders.ORDERS.get(shadowOf(confirm).getNextStartedActivity().getStringExtra("orderNo"));
		assertEquals("母婴海外旗舰店 1", order.get("merchantName").getAsString() + " " + order.get("totalCount").getAsInt());
		// After ordering 1007, the cart's keys are just 1001.
		assertEquals("[1001]", Carts.cart("confirm_split").keySet().toString());
	}

	/** No address: its dialog leads to the address list, the chosen one becomes the receiver; the real-name line opens its screen */
	@Test
	public void withoutAnAddressTheChosenOneBecomesTheReceiver() throws Exception {
		// SignedIn.as signs the app in and returns the token. This user has no saved address, so
		// the screen raises the no-address dialog and rl_no_adress.
		String token = SignedIn.as(RuntimeEnvironment.getApplication(), "confirm_address");
		Ordered.call("/api/cart/addItem", "ut", token, "mpId", "1009", "num", "1");
		ConfirmanOrderActivity confirm = open();
		Dialog noAddress = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_no_adress).getVisibility());

		// Pay-now is refused with a toast while there is no address. The real-name row still opens
		// AuthenticationActivity for a result.
		confirm.findViewById(R.id.btn_pay_now).performClick();
		assertEquals("您还没有收货地址！", ShadowToast.getTextOfLatestToast());
		confirm.findViewById(R.id.rl_auth).performClick();
		assertEquals(AuthenticationActivity.class.getName(), shadowOf(confirm).getNextStartedActivityForResult().intent.getComponent().getClassName());

		// The dialog's confirm opens the address list for a result, flagged isFromOrder.
		noAddress.findViewById(R.id.btn_confirman_ture).performClick();
		Intent choose = shadowOf(confirm).getNextStartedActivityForResult().intent;
		assertTrue(choose.getBooleanExtra("isFromOrder", false));
		// The address is added on the server before the list is built, so the list loads exactly
		// one entry.
		Ordered.call("/ouser-web/address/addAddressForm.do", "ut", token, "userName", "李四", "mobile", "13700000000", "provinceCode", "14",
				"cityId", "1401", "regionId", "140101", "detailAddress", "北京东路9号", "defaultIs", "0");
		AddressManage_Activity manage = Robolectric.buildActivity(AddressManage_Activity.class, choose).setup().get();
		ListView list = manage.findViewById(R.id.list_address);
		Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// The list's result intent is handed to the confirm screen through receiveResult, because
		// the test built the list itself from the captured intent.
		shadowOf(confirm).receiveResult(choose, Activity.RESULT_OK, shadowOf(manage).getResultIntent());

		Await.until(() -> confirm.findViewById(R.id.rl_address).getVisibility() == View.VISIBLE);
		assertEquals("李四 13700000000", text(confirm, R.id.tv_receiver_name) + " " + text(confirm, R.id.tv_receiver_phone));
		// The server's checkout preview now holds the chosen address, so the screen sent the
		// choice as well as showing it.
		JsonObject shown = (JsonObject) Ordered.call("/api/checkout/showOrder", "ut", token);
		assertEquals("北京东路9号", shown.getAsJsonObject("receiver").get("detailAddress").getAsString());
	}

	/** In the stock-changed dialog a row reused from a sold-out item shows an item in stock unmarked */
	@Test
	public void aReusedStockRowMarksOnlyTheShortItem() throws Exception {
		String token = Ordered.buyer("confirm_stock_reuse");
		Ordered.call("/api/cart/addItem", "ut", token, "mpId", "1001", "num", "1");
		// Item 1005 is written into Carts directly, with 2 pieces and checked, instead of through
		// addItem; the preview then reports a stock change for it.
		JsonObject soldOut = new JsonObject();
		soldOut.addProperty("num", 2);
		soldOut.addProperty("checked", 1);
		Carts.cart("confirm_stock_reuse").put("1005", soldOut);
		open();

		ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
		// Row 1 (the short item) is built first and passed as convertView for row 0. This checks
		// that the adapter hides the stock label again instead of keeping it visible.
		View row = items.getAdapter().getView(1, null, items);
		assertEquals(View.VISIBLE, row.findViewById(R.id.tv_dialog_stock).getVisibility());
		assertEquals(View.GONE, items.getAdapter().getView(0, row, items).findViewById(R.id.tv_dialog_stock).getVisibility());
	}

	/** More than the stock: the stock-changed dialog marks the item; with all sold out it leads back to the cart; submit is refused */
	@Test
	public void moreThanTheStockShowsTheStockDialog() throws Exception {
		String token = Ordered.buyer("confirm_stock");
		Ordered.call("/api/cart/addItem", "ut", token, "mpId", "1001", "num", "1");
		JsonObject soldOut = new JsonObject();
		soldOut.addProperty("num", 2);
		soldOut.addProperty("checked", 1);
		Carts.cart("confirm_stock").put("1005", soldOut);
		ConfirmanOrderActivity confirm = open();

		Dialog stock = ShadowDialog.getLatestDialog();
		assertEquals("您选购的商品发生了变化", text(stock.getWindow().getDecorView(), R.id.tv_dialog_stockForConfirman));
		// While some items are still available, back-to-cart is hidden and the buy button leads
		// on.
		assertEquals(View.GONE, stock.findViewById(R.id.btn_dialog_backToShopCart).getVisibility());
		ListView items = stock.findViewById(R.id.dialog_list);
		assertEquals(View.GONE, items.getAdapter().getView(0, null, items).findViewById(R.id.tv_dialog_stock).getVisibility());
		assertEquals(View.VISIBLE, items.getAdapter().getView(1, null, items).findViewById(R.id.tv_dialog_stock).getVisibility());
		// Buying on closes the dialog, yet pay-now still starts nothing. Waiting for the loading
		// dialog to close marks the end of the refused submit.
		stock.findViewById(R.id.btn_dialog_buy).performClick();
		assertFalse(stock.isShowing());
		confirm.findViewById(R.id.btn_pay_now).performClick();
		Dialog loading = ShadowDialog.getLatestDialog();
		Await.until(() -> !loading.isShowing());
		assertNull(shadowOf(confirm).getNextStartedActivity());

		// Removing the only available item leaves just the sold-out one. That gives the
		// all-sold-out dialog, where buy is hidden and back-to-cart finishes the screen.
		Carts.cart("confirm_stock").remove("1001");
		ConfirmanOrderActivity allSoldOut = open();
		stock = ShadowDialog.getLatestDialog();
		assertEquals("您选购的商品全部无货", text(stock.getWindow().getDecorView(), R.id.tv_dialog_stockForConfirman));
		assertEquals(View.GONE, stock.findViewById(R.id.btn_dialog_buy).getVisibility());
		stock.findViewById(R.id.btn_dialog_backToShopCart).performClick();
		assertTrue(allSoldOut.isFinishing());
	}
}
