/*
 * Tests the product detail screen against StubServer. open builds it from a JSON params extra
 * naming an mpsId, then waits for the name and the promotion list. The tests drive pictures,
 * video, promotions, the region picker, spec tabs, spec choice, quantity, cart, badge and
 * favourite. They check the screens started, the cart in Carts and the local collection table.
 * Some tests build adapters alone to check that a reused row view is reset for its new item.
 * runBadgeService runs by hand the service the detail starts and waits for its broadcast.
 */
package com.calvatro.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.SignedIn;
import com.calvatro.Touch;
import com.calvatro.activity.VideoPlayActivity;
import com.calvatro.activity.ViewPagerActivity;
import com.calvatro.activity.my.Login_Activity;
import com.calvatro.adapter.DetailPromotionAdapter;
import com.calvatro.bean.PromotionInfoBean;
import com.calvatro.bean.ShoppingGuiGeBean;
import com.calvatro.db.DBFactory;
import com.calvatro.yh.R;
import com.google.gson.Gson;
import com.melnolix.widget.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import stubserver.Carts;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductInfoActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/** Opens the detail as the home tab and the lists do, and waits for the product and its promotions. */
	private static ProductInfoActivity open(String params) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class).putExtra("params", params);
		ProductInfoActivity detail = Robolectric.buildActivity(ProductInfoActivity.class, intent).setup().get();
		ListView promotion = detail.findViewById(R.id.promotion);
		// Both the name and the promotion adapter are awaited, because either may be ready first.
		Await.until(() -> text(detail, R.id.TxtProductName).length() > 0 && promotion.getAdapter() != null);
		return detail;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(ProductInfoActivity detail, int id) {
		return text(detail.getWindow().getDecorView(), id);
	}

	@Test
	public void detailShowsTheProductWithPicturesVideoPromotionsAndDeliveryRegion() {
		// mpsId is a number here and a string in the other tests; both forms must open the
		// product.
		ProductInfoActivity detail = open("{\"mpsId\":1009}");
		assertEquals("法国保湿面霜 50ml", text(detail, R.id.TxtProductName));
		assertEquals("268.0", text(detail, R.id.tv_price));
		assertEquals("库存充足", text(detail, R.id.tv_stock_content));
		// serial quotes each spec value and the quantity, separated by spaces.
		assertEquals("\"法国\" \"50ml\" \"1件\"", text(detail, R.id.serial));
		WebView h5 = detail.findViewById(R.id.ImageTxtWebView);
		assertEquals(View.VISIBLE, h5.getVisibility());
		// The description page is loaded from the server address with the mpsId 1009 in its file
		// name.
		assertEquals("http://127.0.0.1:18080/api/static/pages/detail1009.html", shadowOf(h5).getLastLoadedUrl());

		// the promotion shows its first rule; a tap unfolds the others
		ListView promotion = detail.findViewById(R.id.promotion);
		ViewGroup rules = promotion.getChildAt(0).findViewById(R.id.promotions);
		assertEquals("同款买两件送一件", ((TextView) rules.getChildAt(0)).getText().toString());
		assertEquals(View.GONE, rules.getChildAt(1).getVisibility());
		// After the tap the row is looked up again from the list, and the wait ends once its
		// second rule is visible.
		promotion.performItemClick(promotion.getChildAt(0), 0, 0);
		Await.until(() -> ((ViewGroup) promotion.getChildAt(0).findViewById(R.id.promotions)).getChildAt(1).getVisibility() == View.VISIBLE);

		// a picture opens the pictures full screen, the video its player
		ViewPager pictures = detail.findViewById(R.id.adv_pager);
		// Three pictures. Checking the third URL in urls shows that the viewer gets the whole
		// list, not just the tapped picture.
		assertEquals(3, pictures.getAdapter().getCount());
		pictures.getChildAt(0).performClick();
		Intent viewer = shadowOf(detail).getNextStartedActivity();
		assertEquals(ViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18080/images/p1009-3.png", viewer.getStringArrayExtra("urls")[2]);
		assertEquals(View.GONE, detail.findViewById(R.id.TxtisShowVideo).getVisibility());
		detail.findViewById(R.id.LayoutVideo).performClick();
		Intent video = shadowOf(detail).getNextStartedActivity();
		assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18080/videos/p1009.mp4", video.getStringExtra("uri"));

		// the delivery region picker opens on the province of the app (上海) and shows what is confirmed
		detail.findViewById(R.id.layout_select_address).performClick();
		// The region picker is a PopupWindow, so it is found through the application's shadow
		// rather than the activity's.
		PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(regions.isShowing());
		WheelView district = regions.getContentView().findViewById(R.id.id_district);
		// The district wheel fills later. The test treats its middle child as the current entry
		// and waits until that entry reads 黄浦区.
		Await.until(() -> district.getChildCount() > 0
				&& "黄浦区".equals(((TextView) district.getChildAt(district.getChildCount() / 2)).getText().toString()));
		regions.getContentView().findViewById(R.id.TxtOk).performClick();
		// Province, city and district are each followed by two backspace characters (\b), which
		// serve as the separator in tv_address.
		assertEquals("上海\b\b上海市\b\b黄浦区\b\b", text(detail, R.id.tv_address));
	}

	/** A promotion row reused from a promotion of one rule shows the arrow again for one of several rules */
	@Test
	public void aReusedPromotionRowShowsTheArrowForSeveralRules() {
		// Two promotions: the first has one rule, the second has two.
		PromotionInfoBean bean = new Gson().fromJson("{\"data\":{\"promotionInfo\":["
				+ "{\"promotions\":[{\"description\":\"全场满99元减10元\"}]},"
				+ "{\"promotions\":[{\"description\":\"同款买两件送一件\"},{\"description\":\"赠品不退换\"}]}]}}", PromotionInfoBean.class);
		Application app = RuntimeEnvironment.getApplication();
		DetailPromotionAdapter adapter = new DetailPromotionAdapter(bean.data.promotionInfo, app);
		ListView parent = new ListView(app);
		// Row 0 hides the arrow with INVISIBLE. Reusing that view for position 1 checks that the
		// adapter sets it back to VISIBLE.
		View row = adapter.getView(0, null, parent);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.arrow).getVisibility());
		assertEquals(View.VISIBLE, adapter.getView(1, row, parent).findViewById(R.id.arrow).getVisibility());
	}

	@Test
	public void pullingUpShowsTheTabsOfSpecAndReturnPolicy() {
		ProductInfoActivity detail = open("{\"mpsId\":\"1009\"}");
		ViewGroup page = detail.findViewById(R.id.page);
		ScrollView info = (ScrollView) page.getChildAt(0);
		// The first child of page is the info ScrollView. It is scrolled to the end of its content
		// before the drag, so the pull starts at the bottom.
		info.scrollTo(0, info.getChildAt(0).getHeight());
		Touch.drag(page, 400, 100);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutTitleBar).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.ImgLeftBack).getVisibility());

		detail.findViewById(R.id.LayoutSelectTwo).performClick();
		// The spec tab's list is created only after the tab is clicked, so both the view and its
		// adapter may be null while waiting.
		Await.until(() -> {
			ListView groups = detail.findViewById(R.id.ListViewGuiGe);
			return groups != null && groups.getAdapter() != null;
		});
		ListView groups = detail.findViewById(R.id.ListViewGuiGe);
		View group = groups.getAdapter().getView(0, null, groups);
		assertEquals("基本参数", text(group, R.id.TxtGuiGeTitle));
		ListView specs = group.findViewById(R.id.ListViewContent);
		// Adapters nest here: each group row holds its own ListView of name and value rows.
		View origin = specs.getAdapter().getView(0, null, specs);
		assertEquals("产地 法国", text(origin, R.id.TxtGuiGeName) + " " + text(origin, R.id.TxtGuiGeValue));

		// the return policy comes from the shop server that the settings name
		detail.findViewById(R.id.LayoutSelectThree).performClick();
		Await.until(() -> detail.findViewById(R.id.fragmentWebView) != null);
		String url = shadowOf((WebView) detail.findViewById(R.id.fragmentWebView)).getLastLoadedUrl();
		assertEquals("http://127.0.0.1:18080/api/static/pages/returnAgreement.html", url);
	}

	@Test
	public void choosingASpecLoadsTheMatchingProductAndShowsItIsSoldOut() {
		// Product 1004 has two attribute rows of radio buttons, with ids 1011 and 1012 in the
		// first and 1021 and 1022 in the second.
		ProductInfoActivity detail = open("{\"mpsId\":\"1004\"}");
		assertEquals("\"全脂\" \"1L×12盒\" \"1件\"", text(detail, R.id.serial));
		detail.findViewById(R.id.LayoutGuiGe).performClick();
		ListView attributes = detail.findViewById(R.id.contentListView);
		Await.until(() -> attributes.getChildCount() == 2);
		assertTrue(((RadioButton) attributes.getChildAt(0).findViewById(1011)).isChecked());
		// 全脂 comes only as 1L×12盒
		assertFalse(attributes.getChildAt(1).findViewById(1022).isEnabled());

		// Choosing 1012 switches the second row to 1022 and disables 1021. The matching product is
		// sold out, so the add button reads 已售完.
		attributes.getChildAt(0).findViewById(1012).performClick();
		Await.until(() -> "已售完".equals(text(detail, R.id.tvShowAddCar)));
		assertTrue(((RadioButton) attributes.getChildAt(1).findViewById(1022)).isChecked());
		assertFalse(attributes.getChildAt(1).findViewById(1021).isEnabled());
		assertEquals("已选:脱脂,200ml×24盒", text(detail, R.id.tvSelectFlag));

		detail.findViewById(R.id.sure).performClick();
		// After sure, the matching product loads, and the test waits until its name replaces the
		// old one.
		Await.until(() -> text(detail, R.id.TxtProductName).startsWith("德国进口脱脂牛奶"));
		assertEquals("暂无库存", text(detail, R.id.tv_stock_content));
		assertFalse(detail.findViewById(R.id.layout_addshopping).isEnabled());
		assertEquals("\"脱脂\" \"200ml×24盒\" \"1件\"", text(detail, R.id.serial));
	}

	/** Plays the system: runs the badge service that the detail started, until its count is broadcast. */
	private static void runBadgeService() {
		Application app = RuntimeEnvironment.getApplication();
		// The detail starts GetShopCountService. The intent is taken from the application's shadow
		// and the service is run here with Robolectric.buildService.
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(GetShopCountService.class.getName(), service.getComponent().getClassName());
		// The broadcast count before the run lets the wait see this run's broadcast rather than an
		// older one.
		int sent = shadowOf(app).getBroadcastIntents().size();
		Robolectric.buildService(GetShopCountService.class, service).create().startCommand(0, 1);
		Await.until(() -> shadowOf(app).getBroadcastIntents().size() > sent);
		// Idling the main looper delivers the broadcast, so the badge is updated before the test
		// reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void addToCartAddsTheChosenQuantityAndTheBadgeCountsIt() {
		SignedIn.as(RuntimeEnvironment.getApplication(), "detail_cart");
		ProductInfoActivity detail = open("{\"mpsId\":\"1009\"}");
		TextView badge = detail.findViewById(R.id.main_tab_unread_tv);
		runBadgeService();
		// The cart is empty at first, so the badge stays hidden.
		assertEquals(View.GONE, badge.getVisibility());

		// Tapping + takes the quantity from 1 to 2, so the cart holds 2 of 1009 and the badge
		// shows 2.
		detail.findViewById(R.id.layout_jia).performClick();
		detail.findViewById(R.id.layout_addshopping).performClick();
		Await.until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("2", badge.getText().toString());
		assertEquals(2, Carts.cart("detail_cart").get("1009").get("num").getAsInt());
		detail.findViewById(R.id.iv_sp).performClick();
		Intent cart = shadowOf(detail).getNextStartedActivity();
		assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
		// login_state is true because SignedIn.as signed the app in at the start of this test.
		assertTrue(cart.getBooleanExtra("login_state", false));

		// another detail counts the cart from the server
		ProductInfoActivity other = open("{\"mpsId\":\"1001\"}");
		runBadgeService();
		assertEquals("2", text(other, R.id.main_tab_unread_tv));
	}

	@Test
	public void addToCartLoggedOutAsksForLogin() {
		ProductInfoActivity detail = open("{\"mpsId\":\"1001\"}");
		detail.findViewById(R.id.layout_addshopping).performClick();
		// Without signing in first, adding is refused with a login toast and the badge stays
		// hidden.
		Await.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, detail.findViewById(R.id.main_tab_unread_tv).getVisibility());
	}

	@Test
	public void quantityStaysWithinStock() {
		ProductInfoActivity detail = open("{\"mpsId\":\"1009\"}");
		EditText nums = detail.findViewById(R.id.et_nums);
		// Tapping - at 1 keeps 1. Typing 50 is cut to 30, the limit for 1009, and + at 30 toasts
		// 库存不足 and keeps 30.
		detail.findViewById(R.id.layout_jian).performClick();
		assertEquals("1", nums.getText().toString());
		nums.setText("50");
		assertEquals("30", nums.getText().toString());
		detail.findViewById(R.id.layout_jia).performClick();
		assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
		assertEquals("30", nums.getText().toString());
		// ProductNums follows each change to the field, including the drop to 29.
		assertEquals(30, detail.ProductNums);
		detail.findViewById(R.id.layout_jian).performClick();
		assertEquals(29, detail.ProductNums);

		// sold out: the quantity stays 1 when the spec panel closes
		ProductInfoActivity soldOut = open("{\"mpsId\":\"1005\"}");
		soldOut.findViewById(R.id.LayoutGuiGe).performClick();
		Await.until(() -> ((ListView) soldOut.findViewById(R.id.contentListView)).getChildCount() == 2);
		soldOut.findViewById(R.id.sure).performClick();
		assertEquals("1", text(soldOut, R.id.et_nums));

		// fewer left than the stub's tight threshold
		assertEquals("库存紧张", text(open("{\"mpsId\":\"1018\"}"), R.id.tv_stock_content));
	}

	/** Before the product has come, typing a quantity and tapping + take it as for any product. */
	@Test
	public void quantityCanBeSetBeforeTheProductHasCome() throws Exception {
		StubServer.Route baseInfo = StubServer.ROUTES.get("/api/product/baseInfo");
		CountDownLatch held = new CountDownLatch(1);
		// The baseInfo route is wrapped so that its answer blocks on the latch, which holds the
		// screen before its product arrives.
		StubServer.ROUTES.put("/api/product/baseInfo", (p, path) -> {
			held.await();
			return baseInfo.answer(p, path);
		});
		ProductInfoActivity detail;
		try {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class).putExtra("params", "{\"mpsId\":\"1009\"}");
			detail = Robolectric.buildActivity(ProductInfoActivity.class, intent).setup().get();
			EditText nums = detail.findViewById(R.id.et_nums);
			// Typing 3 and tapping + gives 4 before any product data is shown.
			nums.setText("3");
			detail.findViewById(R.id.layout_jia).performClick();
			assertEquals("4", nums.getText().toString());
			assertEquals(4, detail.ProductNums);
		} finally {
			StubServer.ROUTES.put("/api/product/baseInfo", baseInfo);
			held.countDown();
		}
		// The released request then completes and the product name appears.
		Await.until(() -> "法国保湿面霜 50ml".equals(text(detail, R.id.TxtProductName)));
	}

	/** The spec sheet's rows: a title without attributes shows none of the values of the row's former title. */
	@Test
	public void specTitleWithoutAttributesShowsNoValues() {
		// A plain Activity is enough as the adapter's context; the detail screen is not needed.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<ShoppingGuiGeBean.Data> titles = new Gson().fromJson("{\"code\":\"0\",\"data\":[{\"name\":\"基本参数\",\"attrs\":"
				+ "[{\"attrName\":{\"name\":\"产地\"},\"attrVal\":{\"value\":\"法国\"}}]},{\"name\":\"包装\"}]}", ShoppingGuiGeBean.class).getData();
		GuiGeTitleAdapter<ShoppingGuiGeBean.Data> adapter = new GuiGeTitleAdapter<ShoppingGuiGeBean.Data>(titles, activity);
		FrameLayout parent = new FrameLayout(activity);
		// Row 0, which has one attribute, is built and reused for row 1, which has no attrs, so
		// the nested list must have no adapter left.
		View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
		assertEquals("包装", text(row, R.id.TxtGuiGeTitle));
		assertNull(((ListView) row.findViewById(R.id.ListViewContent)).getAdapter());
	}

	@Test
	public void favouriteNeedsLoginThenTogglesTheCollection() {
		Application app = RuntimeEnvironment.getApplication();
		// The collection table is emptied first, so the checks start with 1012 not saved.
		DBFactory.newInstance(app).deleteAllByTable("collection");
		ProductInfoActivity detail = open("{\"mpsId\":\"1012\"}");
		CheckBox favourite = detail.findViewById(R.id.shoucang);
		// Logged out, the tap opens Login_Activity, leaves the box unchecked and stores nothing.
		favourite.performClick();
		assertEquals(Login_Activity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertFalse(favourite.isChecked());
		assertFalse(DBFactory.newInstance(app).checkIsExit("collection", "1012"));

		// Once signed in, the same box toggles: the first tap stores 1012 and a fresh detail opens
		// checked, and the second tap removes it.
		SignedIn.as(app, "detail_favourite");
		favourite.performClick();
		assertEquals("商品已收藏", ShadowToast.getTextOfLatestToast());
		assertTrue(DBFactory.newInstance(app).checkIsExit("collection", "1012"));
		assertTrue(((CheckBox) open("{\"mpsId\":\"1012\"}").findViewById(R.id.shoucang)).isChecked());

		favourite.performClick();
		assertEquals("商品已取消收藏", ShadowToast.getTextOfLatestToast());
		assertFalse(DBFactory.newInstance(app).checkIsExit("collection", "1012"));
	}
}
