/*
 * Text view used as a drop-down. init supplies parallel label and value arrays and a default
 * index, and a click opens a list dialog built from them. Choosing a row goes through
 * ItemClickListener to SelectionBinder, which writes the index, label and value back into this
 * view.
 */
package com.dorrafen.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorrafen.common.SelectCallback;

public final class SelectTextView extends TextView implements View.OnClickListener {
	/**
	 * 选择项
	 */
	private String[] items;

	/**
	 * 选择项取值
	 */
	private String[] values;

	/**
	 * 选择框名
	 */
	private String title;

	/**
	 * 选中索引
	 */
	int selectedIndex;

	/**
	 * 显示值
	 */
	String label;

	/**
	 * 提交值
	 */
	String value;

	/**
	 * 对话框
	 */
	private AlertDialog dialog;

	/**
	 * 初始化标志
	 */
	private boolean initialized;

	/**
	 * 回调
	 */
	private SelectCallback callback;

	public SelectTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.setOnClickListener(this);
	}

	/**
	 * 获取选中项的值
	 * 
	 * @return
	 */
	public final String getValue() {
		return value;
	}

	/**
	 * 选择项初始化<br>
	 * 该方法请务必在使用之前调用
	 * 
	 * @param labels
	 * @param values
	 * @param title
	 * @param defaultIndex
	 * @param listener
	 */
	public final void init(String[] labels, String[] values, String title,
			int defaultIndex, SelectCallback listener) {
		items = labels;
		this.values = values;
		this.title = title;
		// Dropping the old dialog makes the next click rebuild it from the new arrays.
		this.dialog = null;
		this.callback = listener;

		// 默认选中 defaultIndex
		selectedIndex = defaultIndex;
		// bind data
		label = labels[defaultIndex];
		// defaultIndex must be valid in both arrays, or init throws before the view is marked
		// initialized.
		value = values[defaultIndex];

		// 显示label
		setText(this.label);

		initialized = true;
	}

	@Override
	public final CharSequence getText() {
		// Returns the selected label rather than the displayed text, so it is null before init.
		return label;
	}

	/**
	 * 触发事件
	 */
	@Override
	public final void onClick(View v) {
		if (!initialized) {
			throw new IllegalStateException("must call init first");
		}

		
		// The dialog is built on the first click after init and reused after that.
		if (dialog == null) {
			// 生成AlertDialog
			AlertDialog.Builder b = new AlertDialog.Builder(getContext());
			ItemSelectListener listener = new SelectionBinder(this);
			b.setItems(items,
					new ItemClickListener(items, values, listener));
			b.setTitle(title);
			dialog = b.create();
		}

		// do show
		dialog.show();
	}
}
