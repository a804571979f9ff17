/*
 * Handles the confirm button: it writes the owner's stored date into the field as yyyy-MM-dd,
 * calls the confirm callback, then closes the dialog.
 */
package com.dorrafen.view;

import android.content.DialogInterface;

final class DateConfirmListener implements DialogInterface.OnClickListener {
	private DatePickerEditText owner;

	DateConfirmListener(DatePickerEditText owner) {
		this.owner = owner;
	}

	/**
	 * 触发方法
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// month is zero-based, so index 0 prints as 01, and day 7 prints as 07.
		String label = new StringBuilder()
				.append(owner.year)
				.append("-")
				.append(String.format("%02d", owner.month + 1))
				.append("-")
				.append(String.format("%02d", owner.day)).toString();
		owner.setText(label);

		// This runs after setText, so a getDate call inside the callback already sees the new
		// value.
		if (owner.confirmListener != null) {
			owner.confirmListener.onConfirm();
		}

		dialog.dismiss();
	}
}
