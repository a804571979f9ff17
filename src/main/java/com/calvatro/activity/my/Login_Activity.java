/*
 * Shows a login form where two text watchers show each field's clear icon and turn the login
 * button on once both fields hold text. Pressing login checks the field lengths, then lowercases
 * and trims both values and posts them through ODYHttpClient. On success it stores a login flag
 * and the returned ut value as "token" in SharedPreferencesDAO, sets RESULT_OK and finishes. The
 * back key and the cancel icon both start HomeActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.calvatro.activity.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.activity.home.HomeActivity;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.Login;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.yh.R;

@SuppressLint("DefaultLocale")
public class Login_Activity extends BaseActivity implements View.OnClickListener {

	private EditText et_username;
	private EditText et_password;
	private Button btn_login;
	private TextView tv_register, tv_forget;
	ImageView tv_cancel, tv_username_cha, tv_userpassword_cha;
	Login login;
	private Context context;
	String username;
	String password;
	LinearLayout layout_edit_username, layout_edit_password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before setContentView, or it throws an
		// AndroidRuntimeException.
		requestWindowFeature((Window.FEATURE_NO_TITLE));
		setContentView(R.layout.activity_login);
		context = this;
		init();
	}

	@Override
	public void initData() {
		super.initData();

		// The lookups only work after setContentView has inflated activity_login.
		tv_username_cha = (ImageView) findViewById(R.id.tv_username_cha);
		tv_userpassword_cha = (ImageView) findViewById(R.id.tv_userpassword_cha);
		tv_cancel = (ImageView) findViewById(R.id.tv_cancel);
		et_username = (EditText) findViewById(R.id.login_input_editstr);
		et_password = (EditText) findViewById(R.id.login_input_password);
		changeEditTextHintSize(et_username, "请输入用户名/手机号");
		changeEditTextHintSize(et_password, "请输入6-18位密码");
		btn_login = (Button) findViewById(R.id.btn_login);
		tv_register = (TextView) findViewById(R.id.tv_register);
		tv_forget = (TextView) findViewById(R.id.tv_forget);
		tv_username_cha.setOnClickListener(this);
		tv_userpassword_cha.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		tv_register.setOnClickListener(this);
		tv_forget.setOnClickListener(this);

		// The button starts unclickable, and changwatch turns it on only when both fields are
		// non-empty.
		btn_login.setClickable(false);
		btn_login.setTextColor(Color.parseColor("#ffffff"));

		// The clear icons stay hidden until their field gets text, and each watcher below is
		// paired with its own field and icon.
		tv_username_cha.setVisibility(View.GONE);
		tv_userpassword_cha.setVisibility(View.GONE);
		et_username.addTextChangedListener(new changwatch(et_username,
				tv_username_cha));
		et_password.addTextChangedListener(new changwatch(et_password,
				tv_userpassword_cha));
	}

	// 返回键回到首页
	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() {
		// CLEAR_TOP closes any activities above an existing HomeActivity in the task, and
		// super.onBackPressed then finishes this screen.
		Intent intent = new Intent(this, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// All six views registered in initData send their clicks here, and the switch picks the
		// action by view id.
		switch (v.getId()) {
		case R.id.tv_cancel:
			startHomeActivity();
			break;
		case R.id.tv_username_cha:
			et_username.setText("");
			break;
		case R.id.tv_userpassword_cha:
			et_password.setText("");
			break;
		case R.id.btn_login:
			// 当用户名小于5位的时候
			if (et_username.getText().length() < 5) {
				Toast.makeText(context, "用户名格式不正确", Toast.LENGTH_LONG).show();
			} else if (et_password.getText().length() < 6) {
				Toast.makeText(context, "密码格式不正确", Toast.LENGTH_LONG).show();
			} else {
				// Lowercasing and trimming happen after the length check, so "  abcd " (7 chars)
				// passes but "abcd" is sent. The password is also lowercased, so "Secret1" is sent
				// as "secret1".
				username = et_username.getText().toString().toLowerCase()
						.trim();
				password = et_password.getText().toString().toLowerCase()
						.trim();

				doLogin(username, password);
			}
			break;

		case R.id.tv_register:
			startActivity(new Intent(this, Register_Activity.class));
			break;
		case R.id.tv_forget:
			startActivity(new Intent(this, Forget_Activity.class));
			break;
		}
	}

	/**
	 * 登陆请求
	 * 
	 * @param username
	 * @param password
	 */
	private void doLogin(String username, String password) {
		// The params go out as username and password, and Login.class tells the client which bean
		// type to pass to onSuccess.
		RequestParams params = new RequestParams();
		params.put("username", username);
		params.put("password", password);
		ODYHttpClient.getInstance().postResponseInfo(context,
				"https://shop.example/ouser-web/mobileLogin/loginForm.do",
				true, true, params, Login.class, new RequsetBackListener() {

					@Override
					public void onSuccess(BaseRequestBean data) {
						// The ut field is saved under "token", which MyOrder_Activity later sends
						// back as its "ut" parameter.
						login = (Login) data;
						SharedPreferencesDAO.getInstance(Login_Activity.this).putBoolean("login_state",
								true);
						SharedPreferencesDAO.getInstance(Login_Activity.this).putString("token", login.ut);
						showToast(mContext, "登录成功");
						// The result is set before finish so that a caller using
						// startActivityForResult receives RESULT_OK.
						setResult(Activity.RESULT_OK);
						Login_Activity.this.finish();
					}
					
					@Override
					public void onError(String msg) {
						// A null message shows no toast at all.
						if (msg != null) {
							showToast(mContext, msg + "...");
						}
					}
					
				});
	}
	
	@Override
	public void showToast(Context context, String message) {
		// This override uses the short toast duration, unlike the long toasts in onClick.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Unlike onBackPressed, this does not finish the screen itself, so the screen closes only if
	 * CLEAR_TOP finds a HomeActivity below it.
	 */
	private void startHomeActivity() {
		Intent intent = new Intent(context, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

	}

	/**
	 * One instance watches each field, and every text change recomputes the button state from both
	 * fields, not just the one that changed.
	 */
	class changwatch implements TextWatcher {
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
				// This replaces the click listener set in initData with one that clears the same
				// field, on every keystroke.
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						edte.setText("");
					}
				});
			} else {
				image.setVisibility(View.GONE);
			}

			// The button's clickability and background are always switched together.
			if (et_username.getText().length() > 0
					&& et_password.getText().length() > 0) {
				btn_login.setClickable(true);
				btn_login.setBackgroundResource(R.drawable.btn_pressed);

				return;
			} else {
				btn_login.setClickable(false);
				btn_login.setBackgroundResource(R.drawable.confirm_btn_false);
				return;
			}
		}
	}

	/**
	 * The span covers the whole hint, so the hint shrinks while typed text keeps the EditText's
	 * own size. The method uses only its parameters, so ModificationPassword_Activity also calls
	 * it.
	 */
	public void changeEditTextHintSize(EditText ec, String text) {
		SpannableString ss = new SpannableString(text);

		// The second argument true makes 12 a dip size, not raw pixels.
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
		// 0 开始
		ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 设置hint
		ec.setHint(new SpannedString(ss));
	}
}
