/*
 * Lets the user set a new password for the phone number and captchas passed in the launching
 * intent. Two password fields each have a changwatch that shows a clear icon and turns on the
 * commit button once both hold at least two characters. Commit checks the length and that the two
 * entries match, then posts mobile, captchas and both passwords. A success callback sends message
 * 1 to hd, which toasts and finishes the activity.
 */
package com.calvatro.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.yh.R;

public class ModificationPassword_Activity extends BaseActivity implements
		View.OnClickListener {
	Button btn_commit;
	EditText edit_user_password, edit_user_password_true;
	ImageView register_image_userpassword,
			register_image_userpassword_true, btn_backle_cancel;
	Context context;
	private String phone;
	Intent intent;
	/**
	 * The field is set during construction on the main thread, so handleMessage runs on the UI
	 * thread. It only acts on what == 1; any other value is ignored.
	 */
	Handler hd = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				Toast.makeText(mContext, "修改成功", Toast.LENGTH_LONG).show();
				finish();
				break;

			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modification_password);
		context = this;
		// The intent is kept in a field because sendModificationPassword reads the "captchas"
		// extra from it later.
		intent = getIntent();
		phone = intent.getStringExtra("phone");
		// 判断按钮可不可以点
		btn_commit = (Button) fv(R.id.btn_commit);
		// Commit stays unclickable until changwatch sees both fields long enough.
		btn_commit.setClickable(false);
		btn_commit.setOnClickListener(this);
		// X号
		register_image_userpassword = (ImageView) fv(R.id.register_image_userpassword);
		// INVISIBLE, not GONE, keeps the icon's layout space so the field does not shift when the
		// icon appears.
		register_image_userpassword.setVisibility(View.INVISIBLE);
		// 确认密码X号
		register_image_userpassword_true = (ImageView) fv(R.id.register_image_usercode_true);
		register_image_userpassword_true.setVisibility(View.INVISIBLE);
		// This instance is created only to call changeEditTextHintSize, which touches nothing but
		// its arguments.
		Login_Activity editHint = new Login_Activity();
		// 密码
		edit_user_password = (EditText) fv(R.id.edit_user_password);
		editHint.changeEditTextHintSize(edit_user_password, "请输入密码");
		// 确认密码
		edit_user_password_true = (EditText) fv(R.id.edit_user_password_true);
		editHint.changeEditTextHintSize(edit_user_password_true, "确认密码");

		edit_user_password.addTextChangedListener(new changwatch(
				edit_user_password, register_image_userpassword));
		edit_user_password_true.addTextChangedListener(new changwatch(
				edit_user_password_true, register_image_userpassword_true));

		// The back icon just finishes, with no result set.
		btn_backle_cancel = (ImageView) fv(R.id.btn_backle_cancel);
		btn_backle_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit:
			// Exactly six characters passes: "12345" is rejected and "123456" goes on to the match
			// check.
			if (edit_user_password.getText().length() < 6) {
				Toast.makeText(context, "密码必须大于6位数", Toast.LENGTH_LONG).show();
			}
			// 判断你两次密码输入是否一致
			else if (!edit_user_password_true.getText().toString().equals(
					edit_user_password.getText().toString())) {
				Toast.makeText(context, "两次密码不一致", Toast.LENGTH_LONG).show();
			} else {
				sendModificationPassword();
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * 发起修改密码请求
	 */
	private void sendModificationPassword(){
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		params.put("captchas", intent.getStringExtra("captchas"));
		params.put("password1", edit_user_password.getText().toString());
		params.put("password2", edit_user_password_true.getText().toString());
		ODYHttpClient.getInstance().postResponseInfo(context,
				"https://shop.example/ouser-web/mobileRegister/modifyPasswordForm.do",
				true, true, params,BaseRequestBean.class, new RequsetBackListener() {
					@Override
					public void onSuccess(BaseRequestBean data) {
						// The callback does not touch the UI itself; it hands off to hd with what
						// = 1.
						Message message = new Message();
						message.what = 1;
						hd.sendMessage(message);
					}

					@Override
					public void onError(String code,String msg) {
						if (msg != null) {
							Toast.makeText(context, msg.toString(),
									Toast.LENGTH_LONG).show();
						}
					}
				});
	}
	
	

	/****************************************
	 * 监听 类
	 */
	class changwatch implements TextWatcher {
		/**
		 * This watcher works like Login_Activity's, but it hides icons with INVISIBLE and uses a
		 * two-character threshold.
		 */
		EditText edte;
		ImageView image;

		public changwatch(EditText edte, ImageView image) {
			this.edte = edte;
			this.image = image;
		}

		public void afterTextChanged(Editable s) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@SuppressWarnings("deprecation")
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			if (edte.getText().length() > 0) {
				image.setVisibility(View.VISIBLE);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						edte.setText("");
					}
				});
			} else {
				image.setVisibility(View.INVISIBLE);
			}
			// Each field needs at least two characters: "a" and "abc" leave commit off, "ab" and
			// "abc" turn it on. The six-character rule is enforced only in onClick.
			if (edit_user_password.getText().length() > 1
					&& edit_user_password_true.getText().length() > 1) {
				btn_commit.setClickable(true);
				btn_commit.setBackgroundResource(R.drawable.btn_pressed);
				return;
			} else {
				btn_commit.setClickable(false);
				btn_commit.setBackgroundResource(R.drawable.confirm_btn_false);
				return;
			}
		}
	}
}
