/*
 * Measures like NoScrollListview, under a second name, and adds no behaviour of its own.
 */
package com.calvatro.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 嵌在ScrollView中的ListView，与NoScrollListview相同：显示全部行
 */
public class MyListView extends NoScrollListview {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
