/*
 * Runs the shopping cart end to end against the StubServer. Each test fills one user's cart in the
 * stub, opens ShoppingCartActivity, then waits until the shown totals or views reach the expected
 * state, since replies arrive asynchronously. Rows are found by product name through a depth-first
 * search of the shown view tree, then by climbing to the view that holds the ck_state check box.
 * Quantities and check flags are read back from the stub's own cart through Carts. Each test uses
 * its own user name, so carts kept by Carts.cart(user) do not mix across tests; two tests drive
 * cart adapters directly with Gson-parsed beans instead.
 */
package com.calvatro.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.SignedIn;
import com.calvatro.Touch;
import com.calvatro.activity.home.HomeActivity;
import com.calvatro.activity.my.Login_Activity;
import com.calvatro.bean.ShoppingBean;
import com.calvatro.yh.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Carts;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// Starts the shared stub once for the class, before any test opens a screen that requests
		// it.
		StubServer.start();
	}

	/** Signs {@code user} in and puts the items (mpId, num, …) in the stub's cart with its addItem. */
	private static void cartOf(String user, Object... items) throws Exception {
		String token = SignedIn.as(RuntimeEnvironment.getApplication(), user);
		// items alternates mpId strings and counts, so i steps by two; an odd-length list would
		// read past its end and throw.
		for (int i = 0; i < items.length; i += 2) {
			Map<String, String> p = new HashMap<String, String>();
			p.put("ut", token);
			p.put("mpId", (String) items[i]);
			p.put("num", String.valueOf(items[i + 1]));
			// Calls the stub's addItem handler in process with the parameters a request would
			// carry, so the cart is filled without going through a screen.
			StubServer.ROUTES.get("/api/cart/addItem").answer(p, "/api/cart/addItem");
		}
	}

	private static ShoppingCartActivity openCart(Intent intent) {
		ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup().get();
		ListView merchants = cart.findViewById(R.id.MyShoppingListView);
		// Loading ends either with merchant rows in the list or with the empty-cart layout shown,
		// so waiting for either covers both filled and empty carts.
		Await.until(() -> merchants.getChildCount() > 0 || cart.findViewById(R.id.LayoutNoHaveData).getVisibility() == View.VISIBLE);
		return cart;
	}

	private static void awaitTotals(ShoppingCartActivity cart, String amount, String nums) {
		// Waits for both the amount and the item count. It then idles the looper so that posted
		// updates to the rows and check boxes land before the test reads them.
		Await.until(() -> amount.equals(text(cart, R.id.tvShowTotalprices)) && nums.equals(text(cart, R.id.tvNums)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(ShoppingCartActivity cart, int id) {
		return text(cart.getWindow().getDecorView(), id);
	}

	/** The shown view under {@code root} that is a TextView with this text, or null. */
	private static View find(View root, String text) {
		// isShown skips matching TextViews that are hidden or sit inside a hidden parent, so the
		// search returns the first visible match in depth-first order.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The cart row (item_shopping_delete) of the product with this name, as shown now. */
	private static View row(ShoppingCartActivity cart, String name) {
		View v = find(cart.getWindow().getDecorView(), name);
		// Climbs from the name label to the first ancestor that contains ck_state, which is the
		// row. If no shown view has the name, v is null and this line throws.
		while (v.findViewById(R.id.ck_state) == null) {
			v = (View) v.getParent();
		}
		return v;
	}

	private static String num(ShoppingCartActivity cart, String name) {
		return text(row(cart, name), R.id.showNums);
	}

	private static int stubNum(String user, String mpId) {
		// Reads num from the stub's own record for that user and mpId rather than from the screen,
		// to show what the server kept.
		return Carts.cart(user).get(mpId).get("num").getAsInt();
	}

	/** From the home tab's cart text: merchants, their promotion groups and items; totals of the checked items. */
	@Test
	public void homeCartTextOpensTheCartGroupedByMerchantAndPromotion() throws Exception {
		cartOf("cart_show", "1001", 2, "1003", 1);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The home tab's cart text starts the cart screen, and the recorded intent is then used to
		// build it.
		home.findViewById(R.id.shopping).performClick();
		ShoppingCartActivity cart = openCart(shadowOf(home).getNextStartedActivity());

		// 1001 costs ¥29.9 (checked below) and 1003 costs ¥89.0 (what remains in the next test),
		// so 2 × 29.9 + 89.0 = ¥148.8 over 3 items.
		awaitTotals(cart, "¥148.8", "3");
		View merchant = ((ListView) cart.findViewById(R.id.MyShoppingListView)).getChildAt(0);
		assertEquals("易和自营", text(merchant, R.id.header));
		ListView groups = merchant.findViewById(R.id.second_list);
		// Two promotion groups: the first shows its rule, and the second hides its promotion bar.
		assertEquals(2, groups.getChildCount());
		assertEquals("满99减10", text(groups.getChildAt(0), R.id.tv_promotion_des));
		assertEquals(View.GONE, groups.getChildAt(1).findViewById(R.id.ll_promotion).getVisibility());
		assertEquals("¥29.9", text(row(cart, "澳洲进口燕麦饼干 500g"), R.id.tv_pricess));
		assertEquals("2", num(cart, "澳洲进口燕麦饼干 500g"));
		assertTrue(((CheckBox) merchant.findViewById(R.id.allSelect)).isChecked());
		assertTrue(((CheckBox) cart.findViewById(R.id.bottomCheckBox)).isChecked());
	}

	/** Checking off an item, its merchant, all: the server's totals and the check boxes follow. */
	@Test
	public void totalsFollowCheckAndUncheck() throws Exception {
		cartOf("cart_check", "1001", 2, "1003", 1);
		ShoppingCartActivity cart = openCart(null);
		awaitTotals(cart, "¥148.8", "3");
		CheckBox bottom = cart.findViewById(R.id.bottomCheckBox);

		// Unchecking 1001 leaves only 1003, giving ¥89.0 over 1 item, and the stub stores checked
		// 0 for 1001.
		row(cart, "澳洲进口燕麦饼干 500g").findViewById(R.id.ck_state).performClick();
		awaitTotals(cart, "¥89.0", "1");
		assertEquals(0, Carts.cart("cart_check").get("1001").get("checked").getAsInt());
		// With one merchant, the first allSelect on the screen is that merchant's check box. It
		// clears once any of its items is unchecked, and so does the bottom box.
		CheckBox merchant = cart.findViewById(R.id.allSelect);
		assertFalse(merchant.isChecked());
		assertFalse(bottom.isChecked());

		// Rechecking the merchant rechecks all its items, which restores ¥148.8 and the bottom
		// box.
		merchant.performClick();
		awaitTotals(cart, "¥148.8", "3");
		assertTrue(bottom.isChecked());

		bottom.performClick();
		awaitTotals(cart, "¥0.0", "0");
		// With nothing checked, the checkout button is disabled and each row's check box is clear.
		assertFalse(cart.findViewById(R.id.JieSuanLayout).isEnabled());
		assertFalse(((CheckBox) row(cart, "美国每日坚果混合装 750g").findViewById(R.id.ck_state)).isChecked());
	}

	/** − stops at 1 without asking; + goes up; the server refuses more than 99 and more than the stock. */
	@Test
	public void quantityStaysWithinOneTo99AndTheStock() throws Exception {
		cartOf("cart_num", "1011", 1, "1012", 99, "1009", 30);
		ShoppingCartActivity cart = openCart(null);
		// 1 + 99 + 30 = 130 items.
		awaitTotals(cart, "¥11970.0", "130");

		// − on a count of 1 leaves it at 1 without a toast. The + that follows then raises 1011 to
		// 2 and adds ¥69.0: 11970.0 + 69.0 = 12039.0.
		row(cart, "日本无硅油洗发水 500ml").findViewById(R.id.ivJian).performClick();
		row(cart, "日本无硅油洗发水 500ml").findViewById(R.id.ivAdd).performClick();
		awaitTotals(cart, "¥12039.0", "131");
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("2", num(cart, "日本无硅油洗发水 500ml"));
		assertEquals(2, stubNum("cart_num", "1011"));

		row(cart, "澳洲绵羊油面霜 100g").findViewById(R.id.ivAdd).performClick();
		// At 99, + reaches the stub, which refuses with this toast and keeps the count at 99.
		Await.until(() -> "购买数量须在1到99之间".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(99, stubNum("cart_num", "1012"));

		row(cart, "法国保湿面霜 50ml").findViewById(R.id.ivAdd).performClick();
		// The stub refuses 1009 at 30 with the stock toast, and both the stub and the row still
		// show 30.
		Await.until(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(30, stubNum("cart_num", "1009"));
		assertEquals("30", num(cart, "法国保湿面霜 50ml"));
	}

	/** Swiping a row and tapping 删除 removes it; with the last one gone the empty cart leads back home. */
	@Test
	public void swipeDeleteRemovesItemsUntilTheCartIsEmpty() throws Exception {
		cartOf("cart_delete", "1001", 1, "1003", 2);
		ShoppingCartActivity cart = openCart(null);
		// 29.9 + 2 × 89.0 = ¥207.9 over 3 items.
		awaitTotals(cart, "¥207.9", "3");

		swipeDelete(cart, "美国每日坚果混合装 750g");
		// Deleting 1003 leaves 1001 alone, and the stub drops 1003 from the cart entirely instead
		// of keeping it at 0.
		awaitTotals(cart, "¥29.9", "1");
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertFalse(Carts.cart("cart_delete").containsKey("1003"));

		swipeDelete(cart, "澳洲进口燕麦饼干 500g");
		// Deleting the last item swaps the data layout for the empty one, whose layout_skip button
		// starts HomeActivity.
		Await.until(() -> cart.findViewById(R.id.LayoutNoHaveData).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, cart.findViewById(R.id.LyoutHaveData).getVisibility());
		cart.findViewById(R.id.layout_skip).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
	}

	private static void swipeDelete(ShoppingCartActivity cart, String name) {
		// The row found by name sits inside the swipe layout taken here, and that layout's parent
		// is the list the swipe is sent to.
		View row = (View) row(cart, name).getParent();
		Touch.swipeLeft((View) row.getParent(), row);
		shadowOf(Looper.getMainLooper()).idle();
		// A positive scrollX shows the menu has slid into view; 删除 is then found as shown text
		// inside that swipe layout.
		assertTrue(row.getScrollX() > 0);
		find(row, "删除").performClick();
	}

	/** Checked items of one merchant: checkout goes straight on to confirm the order, with no item list. */
	@Test
	public void checkoutOfOneMerchantOpensConfirmOrder() throws Exception {
		cartOf("cart_one", "1001", 1, "1003", 1);
		ShoppingCartActivity cart = openCart(null);
		// 29.9 + 89.0 = ¥118.9 over 2 items.
		awaitTotals(cart, "¥118.9", "2");
		cart.findViewById(R.id.JieSuanLayout).performClick();
		// Checkout starts the next screen only after a reply, so the test waits for that before
		// taking the intent.
		Await.until(() -> shadowOf(cart).peekNextStartedActivity() != null);
		Intent confirm = shadowOf(cart).getNextStartedActivity();
		assertEquals(ConfirmanOrderActivity.class.getName(), confirm.getComponent().getClassName());
		// With a single merchant, no mpIds extra is passed.
		assertNull(confirm.getStringExtra("mpIds"));
	}

	/** Checked items of two merchants: the split popup has a group each; a group's button confirms just its items. */
	@Test
	public void checkoutOfTwoMerchantsSplitsTheOrder() throws Exception {
		cartOf("cart_split", "1001", 2, "1002", 1, "1007", 1, "1008", 1);
		ShoppingCartActivity cart = openCart(null);
		awaitTotals(cart, "¥471.8", "5");
		row(cart, "日本进口纸尿裤 M号 64片").findViewById(R.id.ck_state).performClick();
		// The diaper is 1008, the one item missing from both groups below. Unchecking it takes
		// ¥139.0 off: 471.8 − 139.0 = 332.8 over 4 items.
		awaitTotals(cart, "¥332.8", "4");

		cart.findViewById(R.id.JieSuanLayout).performClick();
		// The split choice appears as a PopupWindow after a reply, so the test waits for
		// Robolectric to record one.
		Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView groups = popup.getContentView().findViewById(R.id.lvContent);
		// Idling lays out the popup's list so that its children exist.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, groups.getChildCount());
		// Group 0 counts 1001 × 2 plus 1002; group 1 counts 1007.
		assertEquals("共3件", text(groups.getChildAt(0), R.id.tv_nums));
		assertEquals("共1件", text(groups.getChildAt(1), R.id.tv_nums));

		// Each group's button starts the confirm screen with only that group's mpIds, joined by
		// commas.
		groups.getChildAt(1).findViewById(R.id.goBtnJieSuan).performClick();
		Intent confirm = shadowOf(cart).getNextStartedActivity();
		assertEquals(ConfirmanOrderActivity.class.getName(), confirm.getComponent().getClassName());
		assertEquals("1007", confirm.getStringExtra("mpIds"));
		groups.getChildAt(0).findViewById(R.id.goBtnJieSuan).performClick();
		assertEquals("1001,1002", shadowOf(cart).getNextStartedActivity().getStringExtra("mpIds"));

		// layoutGoShop dismisses the popup.
		popup.getContentView().findViewById(R.id.layoutGoShop).performClick();
		assertFalse(popup.isShowing());
	}

	/** A merchant with no product groups, then one whose group holds no products: no rows of the former merchant, no crash. */
	@Test
	public void merchantRowsWithoutProducts() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<ShoppingBean.ProductInfo> merchants = new Gson().fromJson("{\"code\":\"0\",\"data\":{\"merchantList\":["
				+ "{\"merchantName\":\"易和自营\",\"productGroups\":[{\"productList\":[{\"mpId\":1001,\"name\":\"澳洲进口燕麦饼干 500g\",\"num\":1}]}]},"
				+ "{\"merchantName\":\"海外直邮\",\"productGroups\":[]},"
				+ "{\"merchantName\":\"保税仓\",\"productGroups\":[{\"productList\":[]}]}]}}", ShoppingBean.class).getData().getMerchantList();
		SuperShopCartCategoryAdapter adapter = new SuperShopCartCategoryAdapter(activity, merchants, new Handler(Looper.getMainLooper()));
		FrameLayout parent = new FrameLayout(activity);
		// Position 1 is drawn into the row view made for position 0. The assertNull below shows
		// that a recycled row's product list is cleared for a merchant with no groups.
		View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
		assertEquals("海外直邮", text(row, R.id.header));
		assertNull(((ListView) row.findViewById(R.id.second_list)).getAdapter());

		// The row is reused again for a merchant whose one group is empty, and checking its
		// allSelect still works with no products.
		row = adapter.getView(2, row, parent);
		row.findViewById(R.id.allSelect).performClick();
		assertTrue(((CheckBox) row.findViewById(R.id.allSelect)).isChecked());
	}

	/** The one-list cart adapter: a longer list given to updateView counts its new rows as unchecked. */
	@Test
	public void oneListAdapterCountsTheRowsOfALongerList() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<ShoppingBean.Products> items = new Gson().fromJson("[{\"mpId\":1001,\"checked\":1}]", new TypeToken<List<ShoppingBean.Products>>() {
		}.getType());
		NewShoppingAdapter<ShoppingBean.Products> adapter = new NewShoppingAdapter<ShoppingBean.Products>(items, activity, new Handler(Looper.getMainLooper()));
		// The JSON marks both items checked, but the asserts read the adapter's own selection
		// state, not that field: after updateView it reports 0 checked and not all selected.
		adapter.updateView(new Gson().fromJson("[{\"mpId\":1001,\"checked\":1},{\"mpId\":1003,\"checked\":1}]", new TypeToken<List<ShoppingBean.Products>>() {
		}.getType()));
		assertFalse(adapter.isAllSelected());
		assertEquals(0, adapter.getCheckedCount());
	}

	/** Logged out, checkout asks for a login. */
	@Test
	public void checkoutLoggedOutOpensLogin() {
		// No SignedIn.as call comes before this, and the cart is built without an intent. Checkout
		// then starts Login_Activity synchronously, with no wait.
		ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		cart.findViewById(R.id.JieSuanLayout).performClick();
		assertEquals(Login_Activity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
	}
}
