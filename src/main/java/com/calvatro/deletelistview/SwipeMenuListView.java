/*
 * Wraps each row of the given adapter in a SwipeMenuLayout whose menu, built by mMenuCreator, sits
 * just past the right edge. onInterceptTouchEvent records the press, and once isSwiping judges the
 * move horizontal the list takes the gesture. onTouchEvent then drags mTouchView, and on release
 * snaps it fully open or closed. mOpenedView tracks the one open row; a press on another row, or
 * recycling of that row, closes it. Rows keep the menu they were built with, so the creator is set
 * before rows are made.
 */
package com.calvatro.deletelistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calvatro.yh.R;

/**
 * 可侧滑删除的 ListView: 每行包在 SwipeMenuLayout 里, 向左横滑露出 SwipeMenuCreator 建的菜单,
 * 点菜单项回调 OnMenuItemClickListener (行号, 菜单, 第几项)。属性 noScroll 为 true 时展开全部行 (嵌在别的列表里用)。
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private boolean noScroll;
    /**
     * Pixels a finger must move sideways before isSwiping accepts a swipe, scaled for screen
     * density.
     */
    private int mTouchSlop;

    private float mDownX;
    private float mDownY;
    /**
     * Sticky for one gesture: set by isSwiping, cleared by onDown and by the up or cancel that
     * snaps the row.
     */
    private boolean mSwiping;
    /**
     * The row's scrollX at the press, so dragging an open row continues from its open offset: open
     * at 200, finger 50 px right gives swipe(150).
     */
    private int mStartOffset;
    private SwipeMenuLayout mTouchView;   // 按下的那一行
    private SwipeMenuLayout mOpenedView;  // 菜单打开着的那一行

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenu);
        noScroll = a.getBoolean(R.styleable.SwipeMenu_noScroll, false);
        a.recycle();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter stays null so the list can be cleared; otherwise every row goes through
        // SwipeMenuAdapter.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (noScroll) {
            // A huge AT_MOST height makes ListView measure every row and take their total height;
            // the shift keeps the size clear of MeasureSpec's two mode bits.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isSwiping(ev)) {
            // Returning true takes the rest of the gesture from the row views and sends it to
            // onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_MOVE:
            if (isSwiping(ev)) {
                // Leftward movement raises the offset: start 0, press at x 300, now at 220 gives
                // swipe(80), clamped to the menu width.
                mTouchView.swipe(mStartOffset + (int) (mDownX - ev.getX()));
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // isSwiping sets mSwiping only when mTouchView is non-null, so mTouchView is non-null
            // here.
            if (mSwiping) {
                mSwiping = false;
                // 拉出过半就打开, 否则收回
                int menuWidth = mTouchView.getMenuWidth();
                // Example with a 200 px menu: scrollX 120 opens to 200, and scrollX 90 closes to
                // 0.
                mTouchView.swipe(mTouchView.getScrollX() > menuWidth / 2 ? menuWidth : 0);
                mOpenedView = mTouchView.getScrollX() > 0 ? mTouchView : null;
                // ListView gets a cancel instead of the real up, so the drag is not taken as a
                // click or long press on the row.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    /** 按下: 记下位置和那一行; 按到别的行时收起已打开的菜单 */
    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mSwiping = false;
        // Example: first visible position 5 and a press on position 7 give child index 2; header
        // or footer rows are not SwipeMenuLayout, so they give a null mTouchView and cannot swipe.
        int position = pointToPosition((int) mDownX, (int) mDownY);
        View view = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        mTouchView = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
        if (mOpenedView != null && mOpenedView != mTouchView) {
            mOpenedView.swipe(0);
            mOpenedView = null;
        }
        mStartOffset = mTouchView == null ? 0 : mTouchView.getScrollX();
    }

    /** 横向移动超过 touchSlop 且比竖向多, 就算侧滑 */
    private boolean isSwiping(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        // Example with slop 8: dx 12 with dy 5 is a swipe, but dx 12 with dy 20 is not.
        if (!mSwiping && mTouchView != null && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
            mSwiping = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mSwiping;
    }

    public interface OnMenuItemClickListener {
        /**
         * position is the row's adapter position and index is the item's place in the menu;
         * returning true leaves the menu open.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** 一行: 内容之外, 菜单排在内容右边 (平时看不见), 向左滑 (scrollX 增大) 露出菜单 */
    class SwipeMenuLayout extends FrameLayout {
        private View content;
        private LinearLayout menuView;
        private int position;

        SwipeMenuLayout(View content, final SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            menuView = new LinearLayout(getContext());
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.getMenuItems().get(i);
                View itemView = item.createView();
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 回调返回 false 时收起菜单
                        if (mOnMenuItemClickListener == null
                                || !mOnMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            swipe(0);
                        }
                    }
                });
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            setContent(content);
        }

        void setContent(View view) {
            if (view != content) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        int getMenuWidth() {
            // Measured width, so it is 0 before the first measure pass, which makes swipe clamp
            // every offset to 0.
            return menuView.getMeasuredWidth();
        }

        void swipe(int offset) {
            // Clamps to the range 0 to menu width: with 200, swipe(250) gives 200 and swipe(-30)
            // gives 0.
            scrollTo(Math.max(0, Math.min(offset, getMenuWidth())), 0);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // Must follow super, which places the menu at the left; a row 1080 wide with a 200
            // menu puts it at 1080 to 1280, revealed by scrollX 200.
            menuView.layout(getWidth(), 0, getWidth() + menuView.getMeasuredWidth(), getHeight());
        }
    }

    /** 把原适配器的每一行包进 SwipeMenuLayout, 其余都交给原适配器 */
    private class SwipeMenuAdapter extends BaseAdapter {
        private ListAdapter mAdapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout = (SwipeMenuLayout) convertView;
            if (layout == null) {
                SwipeMenu menu = new SwipeMenu();
                // Without a creator the menu is empty and its width is 0, so the row cannot open.
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(mAdapter.getView(position, null, parent), menu);
            } else {
                // A recycled row may still be open for another item; resetting it and clearing
                // mOpenedView keeps the open state from carrying over to the new item.
                layout.swipe(0);
                if (mOpenedView == layout) {
                    mOpenedView = null;
                }
                layout.setContent(mAdapter.getView(position, layout.content, parent));
            }
            layout.position = position;
            return layout;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }
    }
}
