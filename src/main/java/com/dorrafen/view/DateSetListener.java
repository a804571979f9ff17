/*
 * Date-set callback for the picker dialog: it formats the picker's year, month and day as
 * yyyy-MM-dd into the owner's text and closes the dialog.
 */
package com.dorrafen.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	private DatePickerEditText owner;

	DateSetListener(DatePickerEditText datePickerEditText) {
		owner = datePickerEditText;
	}

	/**
	 * 触发方法
	 */
	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// The values are read from the view, not from the arguments; getMonth is zero-based, hence
		// the +1.
		String label = new StringBuilder()
				.append(view.getYear())
				.append("-")
				.append(String.format("%02d", view.getMonth() + 1))
				.append("-")
				.append(String.format("%02d", view.getDayOfMonth())).toString();
		owner.setText(label);
		owner.dialog.dismiss();
	}
}
