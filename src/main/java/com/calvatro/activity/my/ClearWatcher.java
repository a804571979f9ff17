/*
 * After each edit, shows the clear icon while et_yanzhengma holds text and switches the next
 * button on or off by the same length rules as ButtonWatcher.
 */
package com.calvatro.activity.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calvatro.yh.R;

class ClearWatcher implements TextWatcher {

	final Forget_Activity activity;

	ClearWatcher(Forget_Activity forget_Activity) {
		this.activity = forget_Activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.et_yanzhengma.length() > 0) {
			activity.forgrt_image_usercode.setVisibility(View.VISIBLE);
			// Tapping empties the field, which fires this watcher again and so hides the icon; a
			// fresh listener is attached on every edit while text remains.
			activity.forgrt_image_usercode
					.setOnClickListener(new ClearClickListener(
							ClearWatcher.this));
		} else {
			activity.forgrt_image_usercode.setVisibility(View.GONE);
		}
		// Needs at least 11 characters in et_phone and at least 6 in et_yanzhengma.
		if(activity.et_phone.getText().length() > 10 && activity.et_yanzhengma.getText().length() > 5){
			activity.btn_next.setClickable(true);
			activity.btn_next.setBackgroundResource(R.drawable.confirm_btn_true);
		}else{
			activity.btn_next.setClickable(false);
			activity.btn_next.setBackgroundResource(R.drawable.confirm_btn_false);
		}
	}
}
