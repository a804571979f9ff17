/*
 * Wheel adapter backed by an array whose elements are shown as text.
 */
package com.melnolix.adapters;

import android.content.Context;

/**
 * Array wheel adapter.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    
    // items
    private T items[];

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);

        this.items = items;
    }

    public void setDataSource(T[] items){
    	this.items = items;
    	this.notifyDataChangedEvent();
    }
    
    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes return null; for items {"A","B"}, index 2 gives null. CharSequence
        // items are returned as they are and others go through toString, so elements must be
        // non-null.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
