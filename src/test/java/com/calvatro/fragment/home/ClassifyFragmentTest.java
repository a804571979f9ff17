/*
 * Walks the home screen's category tab against the StubServer. Level-1 categories fill one list,
 * the chosen one's level-2 categories fill another, and each level-2 row carries a grid of level-3
 * categories. Loading is asynchronous, so the test waits until an adapter is set or replaced,
 * comparing by identity with the one seen before. Taps on a grid cell or on the more button start
 * ListActivity with the category's JSON as the params extra.
 */
package com.calvatro.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calvatro.Await;
import com.calvatro.activity.home.HomeActivity;
import com.calvatro.activity.home.ListActivity;
import com.calvatro.bean.FirstCategoryBean;
import com.calvatro.bean.SecCategoryBean;
import com.calvatro.yh.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ClassifyFragmentTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	@Test
	public void categoryTabShowsTheLevelsAndOpensTheProductsOfACategory() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.type).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView first = home.findViewById(R.id.pList);
		ListView second = home.findViewById(R.id.sList);
		// Both lists get adapters only after the stub replies, and the second one is already
		// filled without any click.
		Await.until(() -> first.getAdapter() != null && second.getAdapter() != null);
		assertEquals(3, first.getAdapter().getCount());
		assertEquals("食品饮料", ((FirstCategoryBean.Category) first.getAdapter().getItem(0)).categoryName);
		assertEquals("休闲零食", ((SecCategoryBean.Category) second.getAdapter().getItem(0)).categoryName);

		// a level-1 row lists its level-2 categories, each with its level-3 grid
		ListAdapter food = second.getAdapter();
		// Position 1 is the second level-1 category; its level-2 list replaces the adapter saved
		// as food.
		first.performItemClick(null, 1, 1);
		Await.until(() -> second.getAdapter() != food);
		assertEquals("奶粉", ((SecCategoryBean.Category) second.getAdapter().getItem(0)).categoryName);
		// Idling lays out the level-2 rows so that the first row's grid exists.
		shadowOf(Looper.getMainLooper()).idle();
		View row = second.getChildAt(0);
		GridView third = row.findViewById(R.id.thrGv);
		third.performItemClick(null, 0, 0);
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("{\"categoryId\":211,\"categoryName\":\"婴儿奶粉\"}", list.getStringExtra("params"));

		// "more" opens the whole level-2 category through the app link
		row.findViewById(R.id.show_more).performClick();
		// Here the level-2 category itself is opened, so the id is 21 rather than its child 211.
		Intent more = shadowOf(home).getNextStartedActivity();
		assertEquals(ListActivity.class.getName(), more.getComponent().getClassName());
		assertEquals("{\"categoryId\":21,\"categoryName\":\"奶粉\"}", more.getStringExtra("params"));

		// showing the tab again reloads it
		ListAdapter shown = first.getAdapter();
		home.findViewById(R.id.home).performClick();
		home.findViewById(R.id.type).performClick();
		// Leaving for the home tab and coming back sets a fresh adapter on the level-1 list.
		Await.until(() -> first.getAdapter() != shown);
	}
}
