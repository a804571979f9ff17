/*
 * Lets a user request an SMS code for a phone number, then passes the phone number and the typed
 * code on to ModificationPassword_Activity. Tapping the code link checks the number with
 * UIUtil.isMobileNO, disables the link and posts the request. On success, hd runs a
 * once-per-second countdown on the link; on failure, the error is shown and the link is enabled
 * again. The counter field number is shared by the request callback and the handler, and onDestroy
 * drops any pending ticks.
 */
package com.calvatro.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.yh.R;

/**
 * 忘记密码：手机号 + 短信验证码，下一步到修改密码（ModificationPassword_Activity）
 */
public class Forget_Activity extends BaseActivity implements View.OnClickListener {
	ImageView iv_back;
	EditText et_phone;// 手机号
	EditText et_yanzhengma;// 验证码
	ImageView forgrt_image_usercode;// 验证码的X号
	TextView tv_getyanzhengma;// 获取验证码
	Button btn_next;// 下一步

	/**
	 * Seconds left in the resend countdown; the send callback sets it and hd reads and decrements
	 * it.
	 */
	int number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature((Window.FEATURE_NO_TITLE));
		setContentView(R.layout.activity_forget);
		init();
	}

	@Override
	public void initViews() {
		super.initViews();
		iv_back = (ImageView) fv(R.id.iv_back);
		et_phone = (EditText) fv(R.id.et_phone);
		et_yanzhengma = (EditText) fv(R.id.et_yanzhengma);
		forgrt_image_usercode = (ImageView) fv(R.id.forgrt_image_usercode);
		tv_getyanzhengma = (TextView) fv(R.id.tv_getyanzhengma);
		btn_next = (Button) fv(R.id.btn_next);
	}

	@Override
	public void initSetListener() {
		super.initSetListener();
		iv_back.setOnClickListener(this);
		tv_getyanzhengma.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		// This must come after setOnClickListener, because that call makes the view clickable
		// again; reversing the two would leave the next button tappable from the start.
		btn_next.setClickable(false);
		et_phone.addTextChangedListener(new ButtonWatcher(this));
		et_yanzhengma.addTextChangedListener(new ClearWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_getyanzhengma:
			// Concatenating with an empty string turns the Editable into a String.
			String phoneString = et_phone.getText() + "";
			if (UIUtil.isMobileNO(phoneString)) {
				// Blocks repeat taps until the request fails or the countdown ends.
				tv_getyanzhengma.setClickable(false);
				sendVerificationCode();
			} else {
				Toast.makeText(mContext, "电话号码有误", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.btn_next:
			Intent intent = new Intent(mContext, ModificationPassword_Activity.class);
			// The code is not checked on this screen; both values travel as extras, and finish()
			// removes this screen from the back stack.
			intent.putExtra("phone", et_phone.getText().toString());
			intent.putExtra("captchas", et_yanzhengma.getText().toString());
			startActivity(intent);
			finish();
			break;
		}
	}

	// 倒计时，每秒一次
	Handler hd = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Trace: success sets number to 120, and the first tick a second later shows 120.
				// Later ticks count down to 0, and the tick after that finds -1 and restores the
				// link, about 122 seconds after success.
				if (number < 0) {
					tv_getyanzhengma.setText("获取验证码");
					tv_getyanzhengma.setClickable(true);
				} else {
					tv_getyanzhengma.setText(number-- + "");
					hd.sendEmptyMessageDelayed(1, 1000);
				}
				break;
			}
		}
	};

	private void sendVerificationCode() {
		RequestParams params = new RequestParams();
		params.put("mobile", et_phone.getText().toString());
		ODYHttpClient.getInstance().postResponseInfo(mContext, "https://shop.example/ouser-web/mobileRegister/sendCaptchasForm.do", true, true, params, BaseRequestBean.class, new RequsetBackListener() {
			@Override
			public void onSuccess(BaseRequestBean data) {
				// The countdown starts only after the server accepted the request, so a failed
				// send never shows a count.
				number = 120;
				hd.sendEmptyMessageDelayed(1, 1000);
			}

			@Override
			public void onError(String msg) {
				showToast(mContext, msg == null ? "发送失败" : msg);
				tv_getyanzhengma.setClickable(true);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes queued ticks so hd does not update the destroyed screen's views a second later.
		hd.removeMessages(1);
	}
}
