/*
 * Opens the owning DatePickerEditText's date dialog whenever the field is clicked.
 */
package com.dorrafen.view;

import android.view.View;

final class ClickShowListener implements View.OnClickListener {
	private DatePickerEditText owner;

	ClickShowListener(DatePickerEditText owner) {
		this.owner = owner;
	}

	/**
	 * 触发方法
	 */
	@Override
	public final void onClick(View v) {
		owner.show();
	}
}
