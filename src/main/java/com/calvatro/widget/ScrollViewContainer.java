/*
 * Both pages are laid out one above the other, child i at i heights down, and the container's own
 * scrollY selects the visible page. dispatchTouchEvent sees every gesture before the children do.
 * When the current page cannot scroll further in the pull direction, it cancels the children's
 * gesture and drags the container instead, between the two pages. On release setPage animates to a
 * whole page, and canScroll does the hit test that decides whether a view under the finger can
 * still scroll.
 */
package com.calvatro.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.calvatro.util.UIUtil;

/**
 * 商品详情的上下两页容器: 第一个子 View 是上页 (商品信息), 第二个是下页 (图文详情), 各占满容器。
 * 上页滚到底后继续上拉翻到下页, 下页在顶部时继续下拉回到上页; 拉过四分之一页就翻页,
 * 翻页后收起软键盘并通过 PageState 通知当前页 (0 = 上页, 1 = 下页)。
 */
public class ScrollViewContainer extends ViewGroup {
	private Activity activity;
	private PageState pageState;
	// 当前页: 0 上页, 1 下页
	private int mCurrentViewIndex = 0;
	private float mDownY;
	private float mLastY;
	private boolean dragging;
	/**
	 * Minimum finger travel before a move counts as a pull.
	 */
	private int mTouchSlop;
	// 松手后滑到整页的动画
	private ObjectAnimator animator;

	public ScrollViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void SetActivity(Activity activity) {
		this.activity = activity;
	}

	public void setPageState(PageState pageState) {
		this.pageState = pageState;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Every child is measured to exactly the container's size, whatever its layout params say.
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(w, h);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// 两页上下相接, 容器的 scrollY 决定看到哪一页
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(0, i * getHeight(), getWidth(), (i + 1) * getHeight());
		}
		// A relayout while nothing is animating or being dragged snaps back to the current page,
		// for example after a height change.
		if ((animator == null || !animator.isRunning()) && !dragging) {
			scrollTo(0, mCurrentViewIndex * getHeight());
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// With fewer than two pages there is nothing to flip to.
		if (getChildCount() < 2) {
			return super.dispatchTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = mLastY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				// 上页到底还往上拉, 或下页在顶还往下拉 (手指下没有还能这样滚的 View): 两页一起拖
				View page = getChildAt(mCurrentViewIndex);
				float dy = ev.getY() - mDownY;
				// Converts the finger's y from container coordinates to page coordinates by adding
				// the scroll offset and subtracting the page top.
				float pageY = ev.getY() + getScrollY() - page.getTop();
				// Page 0 starts dragging once the finger has moved up past the slop and nothing
				// under it can scroll further down. Page 1 starts once the finger has moved down
				// past the slop and nothing can scroll up. dy is measured from the down point and
				// the test repeats on every move, so an inner list that reaches its end
				// mid-gesture hands over.
				dragging = mCurrentViewIndex == 0 ? dy < -mTouchSlop && !canScroll(page, 1, ev.getX(), pageY)
						: dy > mTouchSlop && !canScroll(page, -1, ev.getX(), pageY);
				if (dragging) {
					if (animator != null) {
						animator.cancel();
					}
					// Children get ACTION_CANCEL so a list or button under the finger drops the
					// gesture it had begun.
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
				}
			}
			if (dragging) {
				// Finger movement since the last event moves the content the opposite way. The
				// result is clamped between 0 (page 0) and one height (page 1).
				int y = getScrollY() - (int) (ev.getY() - mLastY);
				scrollTo(0, Math.max(0, Math.min(y, getHeight())));
				mLastY = ev.getY();
				return true;
			}
			// Tracked even when not dragging, so the first drag step moves by the latest delta
			// only, not by the whole distance from the down point.
			mLastY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				// With a height of 1600 the threshold is 400: a pull of 500 flips the page and a
				// pull of 300 springs back.
				int moved = Math.abs(getScrollY() - mCurrentViewIndex * getHeight());
				setPage(moved > getHeight() / 4 ? 1 - mCurrentViewIndex : mCurrentViewIndex);
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** 滑到第 index 页; 换了页就收起软键盘并通知 */
	private void setPage(int index) {
		// ObjectAnimator calls setScrollY from the current offset to the page's rest offset over
		// 300 ms.
		animator = ObjectAnimator.ofInt(this, "scrollY", getScrollY(), index * getHeight());
		animator.setDuration(300).start();
		// Keyboard closing and the callback happen when the animation starts, not when it ends,
		// and only if the page changed.
		if (index != mCurrentViewIndex) {
			mCurrentViewIndex = index;
			if (activity != null && activity.getCurrentFocus() != null) {
				UIUtil.closeKeyboard(activity, activity.getCurrentFocus());
			}
			if (pageState != null) {
				pageState.getPageState(index);
			}
		}
	}

	/** v 或 (x, y) 处它里面的子 View 还能朝 direction 竖向滚动 */
	private static boolean canScroll(View v, int direction, float x, float y) {
		if (v.canScrollVertically(direction)) {
			return true;
		}
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			// Children are tried from last to first, so the topmost drawn is tried first. The
			// point is moved into each child's space, including the parent's scroll, and only
			// visible children that contain it count.
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View child = group.getChildAt(i);
				float cx = x + v.getScrollX() - child.getLeft();
				float cy = y + v.getScrollY() - child.getTop();
				if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
						&& cy < child.getHeight() && canScroll(child, direction, cx, cy)) {
					return true;
				}
			}
		}
		return false;
	}

	/** 当前页变化的回调 */
	public interface PageState {
		/** @param code 0 = 上页, 1 = 下页 */
		void getPageState(int code);
	}
}
