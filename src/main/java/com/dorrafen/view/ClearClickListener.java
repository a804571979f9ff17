/*
 * Handles the date dialog's clear button: it closes the dialog, empties the field so that getDate
 * then returns null, and calls the clear callback if one is set.
 */
package com.dorrafen.view;

import android.content.DialogInterface;

final class ClearClickListener implements DialogInterface.OnClickListener {
	private DatePickerEditText owner;

	ClearClickListener(DatePickerEditText owner) {
		this.owner = owner;
	}

	/**
	 * 触发方法
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// empty data
		owner.setText("");
		if (owner.clearListener != null) {
			owner.clearListener.onClear();
		}
	}
}
