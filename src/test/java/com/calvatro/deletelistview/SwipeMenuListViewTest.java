/*
 * Drives SwipeMenuListView with synthetic touch events on a three-row ArrayAdapter list. A menu
 * creator gives each row two menu items of 100 px each. A leftward drag on row 1 opens its menu,
 * and a tap on the menu reaches the item click listener with the row position and item index. The
 * touch helper stamps events with a rising clock held in a static field.
 */
package com.calvatro.deletelistview;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuListViewTest {

	/** Swiping row 1 to the left opens its menu; tapping the menu's second item reports row 1, item 1. */
	@Test
	public void swipeOpensMenuAndTapReportsPositionAndIndex() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SwipeMenuListView list = new SwipeMenuListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c" }));
		list.setMenuCreator(menu -> {
			for (String title : new String[] { "置顶", "删除" }) {
				SwipeMenuItem item = new SwipeMenuItem(activity);
				item.setBackground(new ColorDrawable(0xffff0000));
				item.setWidth(100);
				item.setTitle(title);
				item.setTitleSize(18);
				item.setTitleColor(0xffffffff);
				menu.addMenuItem(item);
			}
		});
		// Stays at -1, -1 unless the listener runs.
		final int[] clicked = { -1, -1 };
		list.setOnMenuItemClickListener((position, menu, index) -> {
			clicked[0] = position;
			clicked[1] = index;
			return false;
		});
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();

		View row = list.getChildAt(1);
		float y = row.getTop() + row.getHeight() / 2f;
		int right = list.getWidth();
		// The drag goes from right − 10 to right − 250, 240 px in all, which is past the 200 px of
		// the two menu items.
		touch(list, MotionEvent.ACTION_DOWN, right - 10, y);
		touch(list, MotionEvent.ACTION_MOVE, right - 110, y);
		touch(list, MotionEvent.ACTION_MOVE, right - 250, y);
		touch(list, MotionEvent.ACTION_UP, right - 250, y);

		// The items sit left to right, so 删除 spans the last 100 px; right − 50 falls inside it,
		// hence index 1.
		touch(list, MotionEvent.ACTION_DOWN, right - 50, y);
		touch(list, MotionEvent.ACTION_UP, right - 50, y);
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new int[] { 1, 1 }, clicked);
	}

	private static long time = 0;

	static void touch(View view, int action, float x, float y) {
		// Each event comes 1000 ms after the previous one, and every event shares down time 0.
		time += 1000;
		MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
