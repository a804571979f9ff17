/*
 * Enables the next button of Forget_Activity only while both of its input fields hold enough text,
 * re-checking after each edit of whichever field this watcher is attached to.
 */
package com.calvatro.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

import com.calvatro.yh.R;

class ButtonWatcher implements TextWatcher {

	final Forget_Activity activity;

	ButtonWatcher(Forget_Activity forget_Activity) {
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
		// A length above 10 means at least 11 characters in et_phone, and above 5 means at least 6
		// in et_yanzhengma; both must hold, otherwise the button is made unclickable.
		if(activity.et_phone.getText().length() > 10 && activity.et_yanzhengma.getText().length() > 5){
			activity.btn_next.setClickable(true);
			activity.btn_next.setBackgroundResource(R.drawable.btn_pressed);
		}else{
			activity.btn_next.setClickable(false);
			activity.btn_next.setBackgroundResource(R.drawable.confirm_btn_false);
		}
	}
}
