/*
 * Base list adapter that keeps the backing list and a Context. It supplies count, item and id from
 * the list, leaving getView to subclasses.
 */
package com.calvatro.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：列表适配器基类，子类只需实现getView
 */
public abstract class OdyBaseAdapter<T> extends BaseAdapter {

	protected List<T> allDatas;
	protected Context ctx;

	public OdyBaseAdapter(List<T> allDatas, Context context) {
		this.allDatas = allDatas;
		this.ctx = context;
	}

	public OdyBaseAdapter(Context context) {
		// Starts with an empty ArrayList, so the list is never null unless a subclass assigns null
		// later.
		this(new ArrayList<T>(), context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return allDatas == null ? 0 : allDatas.size();
	}

	@Override
	public T getItem(int position) {
		return allDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable across data changes.
		return position;
	}
}
