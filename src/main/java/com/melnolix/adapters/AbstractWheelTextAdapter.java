/*
 * Base adapter for a wheel widget in which each item is a single-line, centered TextView whose
 * text the subclass supplies by index. getItem and getEmptyItem both go through getTextView, which
 * reuses a TextView passed in as convertView or builds a new one with the default styling. The
 * wheel registers observers in a list, and notifyDataChangedEvent tells every one of them when the
 * subclass's data changes.
 */
package com.melnolix.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract wheel text adapter.
 * <p>每一项是一个 TextView, 文字由子类的 getItemText 给出; 数据变化时通知滚轮
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** Default text color */
    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    /** Default text size (sp) */
    public static final int DEFAULT_TEXT_SIZE = 18;

    // Current context
    protected Context context;

    // 滚轮注册的数据观察者
    private List<DataSetObserver> datasetObservers = new ArrayList<DataSetObserver>();

    /**
     * Constructor
     * @param context the current context
     */
    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns text for specified item
     * @param index the item index
     * @return the text of specified items
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null without calling getItemText; when getItemsCount is 0,
        // every index is out of range.
        if (index >= 0 && index < getItemsCount()) {
            TextView textView = getTextView(convertView);
            CharSequence text = getItemText(index);
            // A null text becomes empty, so a reused view never keeps an earlier item's text.
            textView.setText(text == null ? "" : text);
            return textView;
        }
        return null;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = getTextView(convertView);
        // Empty items clear the text explicitly, because convertView may still show a previous
        // item.
        textView.setText("");
        return textView;
    }

    /** 重用 convertView, 否则新建一个居中单行的 TextView */
    private TextView getTextView(View convertView) {
        // A reused TextView keeps its own styling, so the defaults below apply only to views
        // created here; a convertView that is not a TextView is ignored.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView view = new TextView(context);
        // 8dp of vertical padding is converted to pixels for the screen density; at density 2.0 it
        // becomes 16px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        view.setTextColor(DEFAULT_TEXT_COLOR);
        // The single-argument setTextSize takes sp, so items are 18sp.
        view.setTextSize(DEFAULT_TEXT_SIZE);
        view.setGravity(Gravity.CENTER);
        view.setLines(1);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Duplicates are not filtered, so an observer added twice is notified twice, and each
        // remove drops one occurrence.
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        datasetObservers.remove(observer);
    }

    /**
     * Notifies observers about data changing
     */
    protected void notifyDataChangedEvent() {
        // Observers are called in registration order, on the caller's thread.
        for (DataSetObserver observer : datasetObservers) {
            observer.onChanged();
        }
    }
}
