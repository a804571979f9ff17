/*
 * Picker that shows a vertical strip of visibleItems rows centred on currentItem. The rows are
 * rebuilt from a WheelViewAdapter each time the current item, the adapter, the adapter's data or
 * the row count changes. Drags and flings accumulate pixels in scrollingOffset, which dispatchDraw
 * uses to shift the rows. doScroll turns each full row height into a setCurrentItem step, which
 * rebuilds the rows and notifies the listeners. flingRunnable polls a Scroller once per animation
 * frame, and justify snaps to a whole row once motion ends. Scrolling does nothing until the
 * adapter is set and a layout pass has given the first row a height.
 */
package com.melnolix.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.melnolix.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Wheel view. 滚轮控件
 * <p>竖直排着当前项和它上下各 visibleItems/2 项 (由 WheelViewAdapter 给出各项的 View),
 * 上下拖动或甩动时每过一项高度当前项就变一次, 并通知 OnWheelChangedListener; 松手后对齐到整项。
 */
public class WheelView extends LinearLayout {

    /** Default count of visible items */
    private static final int DEF_VISIBLE_ITEMS = 5;

    /**
     * Index into the adapter's data. setCurrentItem rejects indices outside 0..count-1, and
     * dataObserver pulls the index back in when the data shrinks.
     */
    private int currentItem = 0;
    /**
     * With the default of 5, the centred row is child 2, and the rows show currentItem-2 through
     * currentItem+2.
     */
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private WheelViewAdapter viewAdapter;
    /**
     * Listeners are called in the order they were added; adding the same listener twice makes it
     * run twice.
     */
    private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();

    // 拖动中不足一项的偏移 (px, 向下为正)
    private int scrollingOffset;
    /**
     * Advanced by the whole-pixel delta rather than set to the raw Y, so fractions lost when the
     * delta is truncated carry over into the next move.
     */
    private float lastTouchY;
    private Scroller scroller;
    /**
     * The Scroller's Y at the previous fling frame; onFling resets it to 0 because every fling
     * starts at Y 0.
     */
    private int lastScrollY;
    private GestureDetector gestureDetector;
    private Paint linePaint;

    // 适配器的数据变了: 当前项留在新数据的范围内, 重建各项
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // An empty adapter clamps currentItem to 0. Listeners are not told about this clamp.
            int count = viewAdapter.getItemsCount();
            if (currentItem >= count) {
                // For example, if the data shrinks from 10 items to 4 while currentItem is 7, the
                // current item becomes 3.
                currentItem = Math.max(count - 1, 0);
            }
            scrollingOffset = 0;
            buildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The bounds are effectively unlimited, so the fling is stopped only by doScroll
                // hitting either end or by its own deceleration.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                ViewCompat.postOnAnimation(WheelView.this, flingRunnable);
                return true;
            }
        });
        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Sets view adapter. Usually new adapters contain different views, so
     * it needs to rebuild view by calling measure().
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Unregistering from the old adapter means its data changes no longer trigger rebuilds. A
        // null adapter leaves the view with no rows.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        buildItems();
    }

    /**
     * Sets the desired count of visible items.
     */
    public void setVisibleItems(int count) {
        // With an even count, the lines are drawn around child count/2, which is below the middle;
        // for example, 4 rows show currentItem-2 through currentItem+1.
        visibleItems = count;
        buildItems();
    }

    /**
     * Adds wheel changing listener
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Gets current value
     */
    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Sets the current item; an index outside the data is ignored.
     * 当前项变了就通知 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        // Re-selecting the current index neither rebuilds nor notifies.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Rows are rebuilt before the listeners run, so a listener sees the new rows.
        buildItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    /** 按当前项重建看得见的各项: 当前项居中, 超出数据范围的位置用空项补齐 */
    private void buildItems() {
        // The old children are offered back to the adapter as reusable views, matched by position.
        List<View> cache = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            cache.add(getChildAt(i));
        }
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // The first position can be negative or run past the data. For example, currentItem 0 with
        // 5 rows asks for positions -2 through 2, and any slot the adapter answers with null gets
        // an empty item.
        int first = currentItem - visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            View cached = i < cache.size() ? cache.get(i) : null;
            View item = viewAdapter.getItem(first + i, cached, this);
            if (item == null) {
                item = viewAdapter.getEmptyItem(cached, this);
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int getItemHeight() {
        // Reads 0 before the first layout, which makes doScroll and justify return without doing
        // anything.
        return getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
    }

    /** 滚动 delta 像素 (向下为正): 每满一项高度当前项上移/下移一项, 两端不再越过 */
    private void doScroll(int delta) {
        int itemHeight = getItemHeight();
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0 || itemHeight == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        scrollingOffset += delta;
        // Dragging down moves toward earlier items. For example, with 40px rows, an offset of 0
        // and a delta of 90, the offset becomes 90, then 50 (one item back), then 10 (two items
        // back).
        while (scrollingOffset >= itemHeight && currentItem > 0) {
            scrollingOffset -= itemHeight;
            setCurrentItem(currentItem - 1);
        }
        // Dragging up works the same way but moves toward later items.
        while (scrollingOffset <= -itemHeight && currentItem < count - 1) {
            scrollingOffset += itemHeight;
            setCurrentItem(currentItem + 1);
        }
        // At the first or last item, any pull past the end is dropped and a running fling is
        // stopped.
        if ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    /** 停下后对齐: 偏过半项就再走一项 */
    private void justify() {
        int itemHeight = getItemHeight();
        // Past half a row, the rest of that row is scrolled. For example, with 40px rows, an
        // offset of 25 scrolls 15 and moves one item back, while an offset of 15 just springs back
        // to 0.
        if (itemHeight > 0 && Math.abs(scrollingOffset) > itemHeight / 2) {
            doScroll(scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset);
        }
        scrollingOffset = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; its onFling starts the Scroller, so at ACTION_UP
        // isFinished is false and snapping is left to flingRunnable.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A new touch stops any running fling and its pending frame callback.
            scroller.forceFinished(true);
            removeCallbacks(flingRunnable);
            lastTouchY = event.getY();
            if (getParent() != null) {
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            int delta = (int) (event.getY() - lastTouchY);
            if (delta != 0) {
                doScroll(delta);
                lastTouchY += delta;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (scroller.isFinished()) {
                justify();
            }
            break;
        }
        // Returning true keeps the following events of the gesture coming to this view.
        return true;
    }

    // 甩动: 每帧按 Scroller 的位置滚动, 停下后对齐
    private Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                // Scrolls by the distance the Scroller moved since the previous frame.
                doScroll(scroller.getCurrY() - lastScrollY);
                lastScrollY = scroller.getCurrY();
            }
            // This also becomes true when doScroll forces the fling to finish at an end, so the
            // wheel snaps there.
            if (scroller.isFinished()) {
                justify();
            } else {
                ViewCompat.postOnAnimation(WheelView.this, this);
            }
        }
    };

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Only the rows are shifted by the offset. The lines are drawn after restore, so they stay
        // fixed around the centre row.
        canvas.translate(0, scrollingOffset);
        super.dispatchDraw(canvas);
        canvas.restore();
        // 当前项上下两条线
        if (getChildCount() > visibleItems / 2) {
            View center = getChildAt(visibleItems / 2);
            canvas.drawLine(0, center.getTop(), getWidth(), center.getTop(), linePaint);
            canvas.drawLine(0, center.getBottom(), getWidth(), center.getBottom(), linePaint);
        }
    }
}
