/*
 * Lists search history strings in the platform's simple one-line row. setDataSource swaps in a new
 * list and refreshes the view.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;

import java.util.List;

/**
 * 搜索历史适配器，列表的最后一行（footer）是“清除历史记录”
 */
public class HistroyAdapter extends OdyBaseAdapter<String> {

	private LayoutInflater mInflater;

	public HistroyAdapter(List<String> allData, Context context) {
		super(allData, context);
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * 历史记录条数，即footer所在的位置
	 */
	public int getItemCount() {
		return getCount();
	}

	public void setDataSource(List<String> datas) {
		// Replaces the list reference rather than copying it, so later changes the caller makes to
		// that list show up on the next refresh.
		allDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The built-in layout's text1 view holds the history string, and recycled rows just
			// get new text.
			convertView = mInflater.inflate(android.R.layout.simple_list_item_1, null);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(allDatas.get(position));
		return convertView;
	}

}
