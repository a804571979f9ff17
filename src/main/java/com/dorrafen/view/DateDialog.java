/*
 * Date picker dialog for a DatePickerEditText. It keeps a fixed title and copies each date change
 * into the owner's year, month and day, which DateConfirmListener later formats.
 */
package com.dorrafen.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.DatePicker;

final class DateDialog extends DatePickerDialog {
	private DatePickerEditText owner;

	DateDialog(DatePickerEditText owner, Context context,
			OnDateSetListener callBack, int year, int monthOfYear,
			int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		this.owner = owner;
	}

	/**
	 * 触发方法
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("选择时间");
		// Keeps the soft keyboard hidden when the dialog opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	/**
	 * 日期变更消息
	 */
	@Override
	public final void onDateChanged(DatePicker view, int year, int month,
			int day) {
		super.onDateChanged(view, year, month, day);
		// The title is set after the super call so that the fixed title stays, whatever the
		// superclass showed.
		setTitle("选择时间");
		owner.year = year;
		owner.month = month;
		owner.day = day;
	}
}
