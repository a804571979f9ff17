package com.calvatro;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger on a view: dragged up or down it (a down, ten moves, an up), or swiped left across a list's row. */
public final class Touch {
	private Touch() {
	}

	public static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		// x stays at 100 px throughout; only y moves.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten moves, 10 ms apart, each a tenth of the way. For 300 → 20 that is 272, 244, …
			// 20.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
		}
		// The up comes 20 ms after the last move, which is at t + 100.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	/** From the right edge of {@code row} 300 px to the left, across the {@code list} it is shown in. */
	public static void swipeLeft(View list, View row) {
		long t = SystemClock.uptimeMillis();
		// Vertical middle of the row. getTop is relative to the list, so the list can take the
		// event directly.
		float y = row.getTop() + row.getHeight() / 2f;
		int right = list.getWidth();
		// Starts 10 px inside the right edge and ends at right − 300. That is 290 px over three
		// seconds.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right - 10, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, right - 110, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, right - 300, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, right - 300, y, 0));
	}
}
