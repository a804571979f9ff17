/*
 * Exercises the home screen against the stub server: catalogue counts, banner and promotion links,
 * paging the like grid by pulling up, product taps that open the detail and land in browse_record,
 * the located province in the title, the tab bar and title buttons, and the double back press.
 * Every test starts through startHome, and the fake location one test sets is cleared after each.
 */
package com.calvatro.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.calvatro.Await;
import com.calvatro.Touch;
import com.calvatro.activity.my.Login_Activity;
import com.calvatro.activity.shopping.ProductInfoActivity;
import com.calvatro.activity.shopping.ShoppingCartActivity;
import com.calvatro.bean.Product;
import com.calvatro.db.DBFactory;
import com.calvatro.fragment.home.ClassifyFragment;
import com.calvatro.yh.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	@After
	public void noLocation() {
		LocationManagerProxy.setLocation(null);
	}

	/**
	 * Waits until the like grid holds at least one item, so later asserts run on loaded home data.
	 */
	private HomeActivity startHome() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		final GridView like = home.findViewById(R.id.like);
		Await.until(() -> like.getAdapter().getCount() > 0);
		return home;
	}

	@Test
	public void homeTabShowsTheCatalogueAndPagesGuessYouLike() {
		HomeActivity home = startHome();
		ViewPager banner = home.findViewById(R.id.viewpager);
		assertEquals(3, banner.getAdapter().getCount());
		assertEquals(3, ((RadioGroup) home.findViewById(R.id.carouselRg)).getChildCount());
		assertEquals(6, ((GridView) home.findViewById(R.id.recommend)).getAdapter().getCount());
		GridView like = home.findViewById(R.id.like);
		assertEquals(10, like.getAdapter().getCount());

		// a banner opens the app link it carries: the product list of its category
		banner.getChildAt(0).performClick();
		// getNextStartedActivity pops the started intents in order, so each click below is matched
		// to its own intent.
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("{\"categoryId\":121,\"categoryName\":\"牛奶乳品\"}", list.getStringExtra("params"));

		// the hot images open their promotion
		home.findViewById(R.id.huodong2).performClick();
		Intent promotion = shadowOf(home).getNextStartedActivity();
		assertEquals(PromotionActivity.class.getName(), promotion.getComponent().getClassName());
		assertEquals("mobile_promotion2_banner,mobile_promotion2_products", promotion.getStringExtra("adCode"));

		// pull up at the bottom: the next page ends the list
		PullToRefreshScrollView pull = home.findViewById(R.id.refresh_pull);
		ScrollView scroll = pull.getRefreshableView();
		// Scrolls to the bottom first so the drag counts as a pull from the end; Touch.drag then
		// moves from y 300 to 20 in ten steps of 28 px.
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		Touch.drag(pull, 300, 20);
		// The second page adds 2 to the first 10, giving 12, and the tip view then shows.
		Await.until(() -> like.getAdapter().getCount() == 12);
		assertEquals(View.VISIBLE, home.findViewById(R.id.tip).getVisibility());
	}

	@Test
	public void tappingAProductOpensItsDetailAndRecordsIt() {
		HomeActivity home = startHome();
		GridView recommend = home.findViewById(R.id.recommend);
		recommend.performItemClick(null, 0, 0);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(ProductInfoActivity.class.getName(), detail.getComponent().getClassName());
		// The recommend grid sends mpsId as a JSON number, 1004, while the like grid below sends
		// its id quoted as a string.
		assertEquals("{\"mpsId\":1004}", detail.getStringExtra("params"));

		GridView like = home.findViewById(R.id.like);
		Product liked = (Product) like.getAdapter().getItem(0);
		like.performItemClick(null, 0, 0);
		detail = shadowOf(home).getNextStartedActivity();
		assertEquals("{\"mpsId\":\"" + liked.mpsId + "\"}", detail.getStringExtra("params"));

		// Both taps are looked up in browse_record by mpId: the first by the literal 1004, the
		// second by the tapped product's own mpId.
		List<Product> history = DBFactory.newInstance(home).findObjects(Product.class, "browse_record");
		assertTrue(containsMpId(history, "1004"));
		assertTrue(containsMpId(history, liked.mpId));
	}

	/**
	 * Linear scan that returns false on an empty list. A product with a null mpId matches nothing,
	 * since equals is called on the argument.
	 */
	private static boolean containsMpId(List<Product> products, String mpId) {
		for (Product p : products) {
			if (mpId.equals(p.mpId)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void locatedProvinceIsShownInTheTitle() {
		LocationManagerProxy.setLocation(new AMapLocation("中国", "江苏省", "苏州市", "姑苏区"));
		HomeActivity home = startHome();
		TextView address = home.findViewById(R.id.address);
		// The title shows the located 江苏省 without its last character; reaching that text is the
		// whole check.
		Await.until(() -> "江苏".equals(address.getText().toString()));
	}

	@Test
	public void tabBarAndTitleOpenTheirScreens() {
		HomeActivity home = startHome();
		home.findViewById(R.id.my).performClick();
		assertEquals(Login_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// The My tab starts the login screen here, and the home tab stays checked.
		assertTrue(((RadioButton) home.findViewById(R.id.home)).isChecked());

		home.findViewById(R.id.shopping).performClick();
		assertEquals(ShoppingCartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.right_img).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.address).performClick();
		Intent address = shadowOf(home).getNextStartedActivity();
		assertEquals(AddressSelectActivity.class.getName(), address.getComponent().getClassName());
		assertEquals("上海", address.getStringExtra("address"));

		home.findViewById(R.id.type).performClick();
		// A fragment transaction runs later on the main thread, so the looper is idled before the
		// fragments are inspected.
		shadowOf(Looper.getMainLooper()).idle();
		boolean classifyShown = false;
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			// ORs across all fragments, so the flag is true if any ClassifyFragment is not hidden.
			classifyShown |= f instanceof ClassifyFragment && !f.isHidden();
		}
		assertTrue(classifyShown);
	}

	@Test
	public void backTwiceLeavesTheApp() {
		HomeActivity home = startHome();
		// The first press only shows the exit hint toast, and the activity must still be alive
		// before the second press finishes it.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}
}
