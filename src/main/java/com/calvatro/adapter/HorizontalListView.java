/*
 * Lays out every adapter item in one horizontal row and scrolls through them with scrollX.
 * fillViews makes a child view for each item, with no recycling. It runs on setAdapter and
 * whenever the adapter reports a change. onMeasure sums the child widths, and onLayout places the
 * children side by side and works out mMaxScrollX. A GestureDetector turns drags into clamped
 * scrollTo calls and flings into OverScroller runs, which computeScroll plays out frame by frame.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * 横向的列表：适配器的各项从左到右排成一行，可左右滑动
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	/**
	 * Set in onLayout. It is the content width plus right padding minus the view width, and never
	 * below 0. For children 100, 120 and 80 wide, padding 10 on each side and a view 200 wide, it
	 * is 10+300+10-200 = 120.
	 */
	private int mMaxScrollX; // 可滑动的最大距离
	private final OverScroller mScroller;
	private final GestureDetector mGesture;

	/**
	 * Any data change or invalidation rebuilds every child from the adapter.
	 */
	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillViews();
		}

		@Override
		public void onInvalidated() {
			fillViews();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new OverScroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A touch-down stops any fling still running. Returning true makes onTouchEvent
				// report the down event as handled, so the view receives the rest of the gesture.
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Stops the parent from taking over the drag partway through. A leftward finger
				// move gives a positive distanceX, which raises scrollX.
				getParent().requestDisallowInterceptTouchEvent(true);
				scrollTo(clamp(getScrollX() + (int) distanceX), 0);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The velocity is negated because content moves against the finger, and the fling
				// is bounded to 0..mMaxScrollX. The posted invalidate drives computeScroll.
				mScroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, mMaxScrollX, 0, 0);
				ViewCompat.postInvalidateOnAnimation(HorizontalListView.this);
				return true;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unregisters from the old adapter so it can no longer set off rebuilds of this view.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		// A new adapter always starts scrolled to the far left.
		scrollTo(0, 0);
		fillViews();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
		// Works because fillViews adds exactly one child per item, in adapter order, so child
		// index equals position. The child's left edge is brought to the left padding, within the
		// clamp range.
		if (position >= 0 && position < getChildCount()) {
			scrollTo(clamp(getChildAt(position).getLeft() - getPaddingLeft()), 0);
		}
	}

	/**
	 * 按适配器重新生成全部子控件
	 */
	private void fillViews() {
		// The in-layout add and remove calls avoid a layout request for each child, and the single
		// requestLayout at the end covers them all.
		removeAllViewsInLayout();
		if (mAdapter != null) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				// A null convertView means every item view is inflated fresh.
				View child = mAdapter.getView(i, null, this);
				ViewGroup.LayoutParams params = child.getLayoutParams();
				if (params == null) {
					// Children without layout params are treated as wrap_content in both
					// directions.
					params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				addViewInLayout(child, -1, params, true);
			}
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An UNSPECIFIED width lets children report their natural width, while children with a
		// fixed width get exactly that width. Height follows the parent's spec minus the vertical
		// padding.
		int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int totalWidth = 0;
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams params = child.getLayoutParams();
			int widthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY) : childWidthSpec;
			child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));
			totalWidth += child.getMeasuredWidth();
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}
		// resolveSize fits the summed width and tallest height to the limits the parent set.
		setMeasuredDimension(resolveSize(totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = getPaddingLeft();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children are placed edge to edge with no spacing, aligned to the top padding.
			child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
		mMaxScrollX = Math.max(0, left + getPaddingRight() - (r - l));
		// Clamps the scroll again after layout, because the content may have shrunk below the
		// current scroll position.
		scrollTo(clamp(getScrollX()), 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// All touch handling goes through the gesture detector, so its listener's return values
		// decide what is consumed.
		return mGesture.onTouchEvent(event);
	}

	@Override
	public void computeScroll() {
		// Each frame takes the scroller's next position and schedules another frame until the
		// fling ends.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	private int clamp(int x) {
		// Limits x to 0..mMaxScrollX. With a maximum of 120, -5 becomes 0 and 150 becomes 120.
		return Math.max(0, Math.min(x, mMaxScrollX));
	}
}
