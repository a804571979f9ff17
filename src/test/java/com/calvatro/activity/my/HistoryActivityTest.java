/*
 * Tests the history screen in its browse record and collection modes, working on the local
 * database through DBFactory; only the recommend-grid test starts the stub. record saves Product
 * rows into a named table and returns every mpId the table then holds, so calling it with no ids
 * just lists the table. open passes histroy_type and idles the main looper so the list is filled
 * before any assertion, and the looper is idled again after each action that changes rows. Most
 * tests clear browse_record first, so counts start from an empty table.
 */
package com.calvatro.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatro.Await;
import com.calvatro.Touch;
import com.calvatro.activity.home.HomeActivity;
import com.calvatro.activity.shopping.ProductInfoActivity;
import com.calvatro.bean.Product;
import com.calvatro.db.DBFactory;
import com.calvatro.db.DBHelper;
import com.calvatro.yh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

	/** Records products in a table as the app does (browse_record on a tap, collection on the favourite button); returns the table's mpIds. */
	private static List<String> record(String table, String... mpIds) {
		DBFactory db = DBFactory.newInstance(RuntimeEnvironment.getApplication());
		for (String mpId : mpIds) {
			Product p = new Product();
			p.mpId = mpId;
			p.mpsId = mpId;
			p.name = "商品" + mpId;
			p.price = "9.90";
			// One row per given id, with mpId and mpsId set to the same value.
			db.save(table, p);
		}
		List<String> ids = new ArrayList<String>();
		// Reads back the whole table, so the result includes rows saved earlier, not only the ids
		// just passed.
		for (Product p : db.findObjects(Product.class, table)) {
			ids.add(p.mpId);
		}
		return ids;
	}

	/** Opens the screen as the my page does, with histroy_type. */
	private static HistoryActivity open(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("histroy_type", type);
		HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
		// Runs the main thread's pending work so the list is filled when open returns.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Edit mode: select every row with the select-all line, delete, confirm. */
	private static void deleteAll(HistoryActivity activity) {
		// right switches the screen into edit mode, and checkAllLin ticks every row.
		activity.findViewById(R.id.right).performClick();
		activity.findViewById(R.id.checkAllLin).performClick();
		activity.findViewById(R.id.delete).performClick();
		// Nothing is deleted until the confirm dialog's positive button is pressed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void browseHistoryOpensAProductAndDeletesBySwipeAndInEditMode() {
		DBFactory.newInstance(RuntimeEnvironment.getApplication()).deleteAllByTable("browse_record");
		record("browse_record", "h1", "h2", "h3", "h4");
		HistoryActivity activity = open(HistoryActivity.BROWSE_HISTORY);
		assertEquals("浏览记录", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		ListView list = activity.findViewById(R.id.history_list);
		assertEquals(4, list.getAdapter().getCount());

		// Row 1 is h2; tapping it opens ProductInfoActivity with a params JSON that carries its
		// mpsId.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductInfoActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("{\"mpsId\":\"h2\"}", detail.getStringExtra("params"));

		// swipe the first row, then its menu's 删除
		View row = list.getChildAt(0);
		// A positive scrollX shows the row has slid aside to reveal its menu.
		Touch.swipeLeft(list, row);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(row.getScrollX() > 0);
		((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Deleting row 0 (h1) from the swipe menu leaves 3 rows.
		assertEquals(3, list.getAdapter().getCount());

		// edit mode: tick the first two rows, delete, confirm
		activity.findViewById(R.id.right).performClick();
		// Edit mode shows each row's select_fl box.
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.select_fl).getVisibility());
		list.getChildAt(0).findViewById(R.id.select_fl).performClick();
		list.getChildAt(1).findViewById(R.id.select_fl).performClick();
		activity.findViewById(R.id.delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getCount());
		// Only h4 is left in the table itself, so both the swipe delete and the edit-mode delete
		// reached the database.
		assertEquals("[h4]", record("browse_record").toString());

		deleteAll(activity);
		// Once the list is empty it is hidden and history_tip is shown instead.
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.history_tip).getVisibility());
	}

	/** Edit mode on a list longer than the screen: each row scrolled into view shows its select box too, and ticks */
	@Test
	public void rowsScrolledIntoViewInEditModeCanBeSelected() {
		DBFactory.newInstance(RuntimeEnvironment.getApplication()).deleteAllByTable("browse_record");
		// 20 rows are more than the screen lays out at once.
		for (int i = 0; i < 20; i++) {
			record("browse_record", "e" + i);
		}
		HistoryActivity activity = open(HistoryActivity.BROWSE_HISTORY);
		ListView list = activity.findViewById(R.id.history_list);
		// How many rows were laid out before the list is scrolled.
		int shown = list.getChildCount();
		activity.findViewById(R.id.right).performClick();
		Touch.drag(list, 300, 220);
		shadowOf(Looper.getMainLooper()).idle();
		View last = list.getChildAt(list.getChildCount() - 1);
		int position = list.getPositionForView(last);
		// The last child now sits at a position that had not been laid out before the scroll.
		assertTrue(position >= shown);
		for (int i = 0; i < list.getChildCount(); i++) {
			assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.select_fl).getVisibility());
		}
		last.findViewById(R.id.select_fl).performClick();
		// The tick is stored on the product at that adapter position.
		assertTrue(((Product) list.getAdapter().getItem(position)).isChecked());
	}

	/** A product opened from the home tab's recommend grid: its row opens it again. */
	@Test
	public void aRowSavedByTheRecommendGridOpensItsProduct() throws Exception {
		// Only this test needs the stub, because the home tab's recommend grid loads from it.
		StubServer.start();
		DBFactory.newInstance(RuntimeEnvironment.getApplication()).deleteAllByTable("browse_record");
		GridView recommend = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.recommend);
		Await.until(() -> recommend.getAdapter().getCount() > 0);
		// Tapping the first recommended product records it in browse_record; the click is
		// dispatched with a null view.
		recommend.performItemClick(null, 0, 0);

		HistoryActivity activity = open(HistoryActivity.BROWSE_HISTORY);
		ListView list = activity.findViewById(R.id.history_list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// The history row reopens the product with the mpsId 1004 that the stub's first
		// recommended item carries.
		assertEquals("{\"mpsId\":\"1004\"}", shadowOf(activity).getNextStartedActivity().getStringExtra("params"));
	}

	/** In edit mode a row reused for an unticked product leaves the tick of the product it showed before. */
	@Test
	public void aReusedRowKeepsTheTickOfTheProductBefore() {
		DBFactory.newInstance(RuntimeEnvironment.getApplication()).deleteAllByTable("browse_record");
		record("browse_record", "r1", "r2");
		HistoryActivity activity = open(HistoryActivity.BROWSE_HISTORY);
		ListView list = activity.findViewById(R.id.history_list);
		activity.findViewById(R.id.right).performClick();
		list.getChildAt(0).findViewById(R.id.select_fl).performClick();
		Product ticked = (Product) list.getAdapter().getItem(0);
		assertTrue(ticked.isChecked());

		// One row is made for product 0 and then rebound to product 1 as its convertView, the way
		// a list recycles rows.
		View row = list.getAdapter().getView(0, null, list);
		list.getAdapter().getView(1, row, list);
		// The rebound row's checkbox shows product 1 as unticked, while product 0 keeps its own
		// tick.
		assertFalse(((CheckBox) row.findViewById(R.id.select)).isChecked());
		assertTrue(ticked.isChecked());
	}

	/** Paging through the table named after the bean: each page holds pageSize rows from its own offset. */
	@Test
	public void pagesOfTheBeansTableHoldOnePageEach() throws Exception {
		DBFactory db = DBFactory.newInstance(RuntimeEnvironment.getApplication());
		// dbHelper is a private static field, so it is read by reflection to run SQL directly.
		Field helper = DBFactory.class.getDeclaredField("dbHelper");
		helper.setAccessible(true);
		SQLiteDatabase sql = ((DBHelper) helper.get(null)).getWritableDatabase();
		// The table is named product after the bean class, which is the table getAllItems pages
		// through.
		sql.execSQL("CREATE TABLE IF NOT EXISTS product (mpId TEXT, name TEXT)");
		sql.execSQL("DELETE FROM product");
		for (int i = 1; i <= 25; i++) {
			sql.execSQL("INSERT INTO product (mpId, name) VALUES (?, ?)", new Object[] { "p" + i, "商品" + i });
		}

		// Page 2 of size 10 starts at offset 10, so its first row is p11; page 3 holds only rows
		// 21 to 25, which is 5.
		List<Product> second = db.getAllItems(Product.class, 2, 10);
		assertEquals(10, second.size());
		assertEquals("p11", second.get(0).mpId);
		assertEquals(5, db.getAllItems(Product.class, 3, 10).size());
	}

	/** Each screen deletes from its own table: emptying the favourites leaves the browse history as it was. */
	@Test
	public void favouritesDeleteOnlyFromTheCollection() {
		List<String> browsed = record("browse_record", "f1", "f2");
		// Both tables hold the same two ids, so a delete against the wrong table would show up in
		// browse_record.
		record("collection", "f1", "f2");
		HistoryActivity activity = open(HistoryActivity.COLLECTION_HISTORY);
		assertEquals("我的收藏", ((TextView) activity.findViewById(R.id.title)).getText().toString());

		deleteAll(activity);
		assertTrue(record("collection").isEmpty());
		// browse_record still lists exactly what it held before the favourites were emptied.
		assertEquals(browsed, record("browse_record"));
	}
}
