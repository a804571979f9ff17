/*
 * Shows PayVerifyPage's password-setting section (llset) while the set-password box is checked and
 * removes it from the layout when unchecked.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.CompoundButton;

import com.calvatro.yh.R;

final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
	private PayVerifyPage page;

	PasswordToggleListener(PayVerifyPage page) {
		this.page = page;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		page.findViewById(R.id.llset)
				.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
}
