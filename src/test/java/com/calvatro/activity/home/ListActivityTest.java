/*
 * Tests the product list screen over the stub server. open builds it from a params JSON and waits
 * for an exact product count; view picks the visible list or grid; shown strips the list's pull
 * header and footer; mpIds joins the shown ids. The tests cover opening a product and adding one
 * to the cart, paging by pulling up until a short page, restarting by pulling down or by a new
 * sort, badges in reused rows and cells, sort and sub-category filtering, and grid mode carried to
 * the next list.
 */
package com.calvatro.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.SignedIn;
import com.calvatro.Touch;
import com.calvatro.activity.shopping.ProductInfoActivity;
import com.calvatro.bean.Product;
import com.calvatro.db.DBFactory;
import com.calvatro.yh.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Carts;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/** The list as search and the category tab open it; waits for the first page in the list (or grid) shown. */
	private static ListActivity open(String params, int results) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class).putExtra("params", params);
		ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
		// The count must equal results exactly; any other count keeps the wait going.
		Await.until(() -> shown(list).getCount() == results);
		return list;
	}

	private static AdapterView<?> view(ListActivity list) {
		PullToRefreshListView rows = list.findViewById(R.id.like_ListView);
		PullToRefreshGridView grid = list.findViewById(R.id.like_GridView);
		return rows.getVisibility() == View.VISIBLE ? rows.getRefreshableView() : grid.getRefreshableView();
	}

	/** products shown, without the list's pull header and footer */
	private static Adapter shown(ListActivity list) {
		AdapterView<?> view = view(list);
		// The ListView's adapter is a HeaderViewListAdapter because of the pull header and footer,
		// so its wrapped adapter holds only products. The grid's adapter is used as is.
		return view instanceof ListView ? ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter() : view.getAdapter();
	}

	private static String mpIds(ListActivity list) {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < shown(list).getCount(); i++) {
			// Puts commas between ids with none in front: 1009 then 1012 gives 1009,1012.
			ids.append(i == 0 ? "" : ",").append(((Product) shown(list).getItem(i)).mpId);
		}
		return ids.toString();
	}

	@Test
	public void searchResultOpensItsDetailAndGoesIntoTheCart() {
		// Empties browse_record first, so the check below finds 1009 only if this tap recorded it.
		DBFactory.newInstance(RuntimeEnvironment.getApplication()).deleteAllByTable("browse_record");
		SignedIn.as(RuntimeEnvironment.getApplication(), "list_cart");
		ListActivity list = open("{\"keyword\":\"面霜\"}", 2);
		assertEquals("1009,1012", mpIds(list));
		assertEquals("面霜", ((TextView) list.findViewById(R.id.tv_classify_title)).getText().toString());
		assertEquals("综合", ((TextView) list.findViewById(R.id.tv_reorder_name)).getText().toString());

		ListView rows = (ListView) view(list);
		// Position 0 of the ListView is the pull header, so position 1 is the first product, 1009.
		rows.performItemClick(null, 1, 1);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(ProductInfoActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("{\"mpsId\":\"1009\"}", detail.getStringExtra("params"));
		boolean recorded = false;
		for (Product p : DBFactory.newInstance(list).findObjects(Product.class, "browse_record")) {
			recorded |= "1009".equals(p.mpId);
		}
		assertTrue(recorded);

		// Lets the list lay out its rows before their child views are read.
		shadowOf(Looper.getMainLooper()).idle();
		// the row of the second product (the pull header is row 0)
		rows.getChildAt(2 - rows.getFirstVisiblePosition()).findViewById(R.id.add).performClick();
		Await.until(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
		// The list_cart user's cart holds 1012 with quantity 1, so the add went to the second
		// product, not the one opened.
		assertEquals(1, Carts.cart("list_cart").get("1012").get("num").getAsInt());
	}

	@Test
	public void pullingUpLoadsTheNextPageUntilAShortOneEndsItAndPullingDownStartsAgain() {
		ListActivity list = open("{\"keyword\":\"进口\"}", 10);
		PullToRefreshListView pull = list.findViewById(R.id.like_ListView);
		ListView rows = pull.getRefreshableView();
		// With the header at position 0, position 10 is the tenth and last product of the first
		// page. This brings the end into view so the drag pulls from the end.
		rows.setSelection(10);
		shadowOf(Looper.getMainLooper()).idle();
		Touch.drag(pull, 300, 20);
		Await.until(() -> shown(list).getCount() == 11);
		// The second page brings just 1 product, short of 10. That ends paging: the toast shows
		// and the mode drops to pulling from the start only.
		assertEquals("没有查询到更多该类商品", ShadowToast.getTextOfLatestToast());
		assertEquals(Mode.PULL_FROM_START, pull.getMode());

		// back to top: the first product (row 1, under the pull header) first again; then pulled down: the first page, paging on
		assertTrue(rows.getFirstVisiblePosition() > 1);
		list.findViewById(R.id.im_btnTop).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, rows.getFirstVisiblePosition());
		// Drags down from y 20 to 300, which reloads the first 10 products and turns both pull
		// directions back on.
		Touch.drag(pull, 20, 300);
		Await.until(() -> shown(list).getCount() == 10);
		assertEquals(Mode.BOTH, pull.getMode());
	}

	/** After a short last page, the results of another sort page on again */
	@Test
	public void anotherSortAfterTheLastPagePagesOnAgain() {
		ListActivity list = open("{\"keyword\":\"进口\"}", 10);
		PullToRefreshListView pull = list.findViewById(R.id.like_ListView);
		pull.getRefreshableView().setSelection(10);
		shadowOf(Looper.getMainLooper()).idle();
		Touch.drag(pull, 300, 20);
		Await.until(() -> shown(list).getCount() == 11);
		assertEquals(Mode.PULL_FROM_START, pull.getMode());

		list.findViewById(R.id.popularity_title).performClick();
		PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) sorts.getContentView().findViewById(R.id.poplarity)).performItemClick(null, 3, 3);
		// Row 3 of the sort popup reloads from the first page, which restores 10 products and
		// pulling up.
		Await.until(() -> shown(list).getCount() == 10);
		assertEquals(Mode.BOTH, pull.getMode());
	}

	/** A row or cell reused for a product without promotion no longer shows the badge of the one before */
	@Test
	public void aReusedRowOrCellDropsThePromotionBadge() {
		// 1009 has a promotion, 1012 none
		ListActivity list = open("{\"keyword\":\"面霜\"}", 2);
		// Calls getView directly, first with nothing to reuse and then with that row as
		// convertView, so the second call must clear the badge the first one set.
		View row = shown(list).getView(0, null, view(list));
		assertEquals(View.VISIBLE, row.findViewById(R.id.img_list_chuxiao).getVisibility());
		assertEquals(View.GONE, shown(list).getView(1, row, view(list)).findViewById(R.id.img_list_chuxiao).getVisibility());

		list.findViewById(R.id.img_chose_list).performClick();
		View cell = shown(list).getView(0, null, view(list));
		assertEquals(View.VISIBLE, cell.findViewById(R.id.img_Grid_chuxiao).getVisibility());
		assertEquals(View.GONE, shown(list).getView(1, cell, view(list)).findViewById(R.id.img_Grid_chuxiao).getVisibility());
	}

	@Test
	public void chosenSortAndSubCategoryAreSentWithTheSearch() {
		ListActivity list = open("{\"keyword\":\"进口\"}", 10);
		list.findViewById(R.id.popularity_title).performClick();
		PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) sorts.getContentView().findViewById(R.id.poplarity)).performItemClick(null, 3, 3);
		// 价格从高到低
		Await.until(() -> "1008".equals(((Product) shown(list).getItem(0)).mpId));
		assertEquals("价格从高到低", ((TextView) list.findViewById(R.id.tv_reorder_name)).getText().toString());

		// The first popup list picks the category at position 1 and the second list the
		// sub-category at position 1. The price sort chosen before still holds, so 1014 comes
		// before 1013.
		list.findViewById(R.id.classify).performClick();
		PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) categories.getContentView().findViewById(R.id.classify_super)).performItemClick(null, 1, 1);
		((ListView) categories.getContentView().findViewById(R.id.classify_sub)).performItemClick(null, 1, 1);
		// 饮料冲调 → 咖啡, still by price
		Await.until(() -> shown(list).getCount() == 2);
		assertEquals("1014,1013", mpIds(list));
		assertEquals("咖啡", ((TextView) list.findViewById(R.id.tv_classify_title)).getText().toString());
	}

	@Test
	public void gridModeIsKeptForTheNextList() {
		ListActivity list = open("{\"categoryId\":122,\"categoryName\":\"咖啡\"}", 3);
		list.findViewById(R.id.img_chose_list).performClick();
		assertEquals(View.VISIBLE, list.findViewById(R.id.like_GridView).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.like_ListView).getVisibility());

		// This new screen shows the grid without a switch, so the mode was kept from the screen
		// before.
		ListActivity next = open("{\"categoryId\":121,\"categoryName\":\"牛奶乳品\"}", 3);
		assertEquals(View.VISIBLE, next.findViewById(R.id.like_GridView).getVisibility());
		assertEquals("1004,1005,1017", mpIds(next));

		// its cells are shown, and a tap on one opens that product
		GridView cells = (GridView) view(next);
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, the grid has one cell per product, 3. The click is given the real cell at
		// position 1, which opens 1005.
		assertEquals(3, cells.getChildCount());
		cells.performItemClick(cells.getChildAt(1), 1, 1);
		assertEquals("{\"mpsId\":\"1005\"}", shadowOf(next).getNextStartedActivity().getStringExtra("params"));
	}
}
