/*
 * Opens the owner's date dialog when the field gains focus; losing focus does nothing.
 */
package com.dorrafen.view;

import android.view.View;

final class FocusShowListener implements View.OnFocusChangeListener {
	private DatePickerEditText owner;

	FocusShowListener(DatePickerEditText owner) {
		this.owner = owner;
	}

	/**
	 * 焦点变更时触发
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			owner.show();
		}
	}

}
