/*
 * Turns a click on a row of a list dialog into an ItemSelectListener call with that row's index,
 * label and value.
 */
package com.dorrafen.view;

import android.content.DialogInterface;

/**
 * 列表Item选择监听器
 */
final class ItemClickListener implements DialogInterface.OnClickListener {
	private final String[] labels;
	private final String[] values;
	private final ItemSelectListener listener;

	/**
	 * 构造函数
	 * @param labels  选择项
	 * @param values  选择项对应的值
	 * @param listener  选择监听器
	 */
	ItemClickListener(String[] labels, String[] values,
			ItemSelectListener listener) {
		this.labels = labels;
		this.values = values;
		this.listener = listener;
	}

	/**
	 * 触发方法
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which indexes both arrays, so values must be at least as long as labels or this throws;
		// a null listener means the click is ignored.
		String label = labels[which];
		String value = values[which];

		if (listener != null) {
			listener.onItemSelected(which, label, value);
		}
	}
}
