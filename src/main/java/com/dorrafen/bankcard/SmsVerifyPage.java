/*
 * Runs the SMS verification step: initView masks the phone number, starts a 60-second resend
 * countdown, sends the first code request and registers an inbox observer that can fill the code.
 * The app value under "1" picks the path. If it is not "2", codes are requested and checked by
 * trade number against the bound card's mobile. If it is "2", a captcha goes to the stored mobile
 * number and is checked with the captchaId saved from that reply. A successful check opens page
 * 16.
 */
package com.dorrafen.bankcard;

import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.common.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ProgressDialogs;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**短信验证页面 包括验证码发送、验证码输入、 界面控件的初始化与相关的操作响应
 */
public class SmsVerifyPage extends BasePage {
	/**确认支付的按钮*/
	private View confirmView;

	/** 当前要绑定的银行卡的信息 */
	private CardBindInfo cardBindInfo;

	/**交易信息  */
	private TradeDetailInfo tradeDetail;
	
	/**验证码输入框*/
	private EditText codeInput;
	
	/**重发验证码按钮*/
	Button resendButton;
	@Override
	protected final Object createContent() {
		return ResLoader.getLayout(R.layout.activity_nologin_shopping);
	}
	/**重发验证码的倒计时器*/
	private VerifyCodeCountDownTimer countDownTimer;
	
    public SmsVerifyPage(BaseActivity activity) {
		super(activity);
	}
	@Override
	public final void onResponse(int statusCode, final String action, final JSONObject json, Throwable error) {
		// A JSONException in any branch is assigned to error, so the base call below receives it.
		if (statusCode == 200 && error == null) {
			/* 支付业务回调 */
			if ("validateVerifyCode".equals(action)) {
				// The progress dialog is dismissed after both validate actions, matching the
				// dialog shown by postRequestWithProgress.
				try {
					// 检查参数
					if ("EXECUTE_SUCCESS".equals(json.get("resultCode"))) {
						PageFactory.openPage(this.activity, 16);
					}else {
						showToast(json.getString("resultMessage"));
					}
				}catch (JSONException e) {
					error = e;
					e.printStackTrace();
				}
				/**关闭进度框*/
				ProgressDialogs.dismissProgress();
				/**短信重发请求时回调*/
			}else if ("getVerifyCode".equals(action)) {
				try {
					// 检查参数
					if ("EXECUTE_SUCCESS".equals(json.get("resultCode"))) {
						showToast("短信发送成功");	
						// On getVerifyCode failure the countdown is left as it is.
						countDownTimer.start();
					}else {
						showToast("短信发送失败");
					}
				}catch (JSONException e) {
					error = e;
					e.printStackTrace();
				}
				/**发送短信验证码*/
			}else if("smsCaptchaSend".equals(action)) {
				try {
					// 检查参数
					if ("EXECUTE_SUCCESS".equals(json.get("resultCode"))) {
						showToast("短信发送成功");
						// captchaId is needed by the captcha verify in onClick.
						this.app.put("captchaId", json.get("captchaId"));
						countDownTimer.start();
					}else {
						// A failed captcha send re-enables the resend button right away.
						resetResendButton();
						showToast("短信发送失败");
					}
				}catch (JSONException e) {
					error = e;
					e.printStackTrace();
				}
			/**验证短信验证码*/
			}else if("smsCaptchaVerify".equals(action)) {
				try {
					// 检查参数
					if ("EXECUTE_SUCCESS".equals(json.get("resultCode"))) {
						PageFactory.openPage(this.activity, 16);
					}else {
						showToast(json.getString("resultMessage"));
					}
				}catch (JSONException e) {
					error = e;
					e.printStackTrace();
				}
				/**关闭进度框*/
				ProgressDialogs.dismissProgress();
			}
			
		}
		// Reached for every response, including handled successes.
		super.onResponse(statusCode, action, json, error);				
	}
	
	@Override
	protected final void initView() {
		super.initView();
		
		confirmView = findViewById(R.style.AnimBottom);
		confirmView.setOnClickListener(this);
		int color=ResLoader.getColor(R.color.system_color);
		confirmView.setBackgroundDrawable(DrawableFactory.createDrawable(1,ResLoader.getDim(R.dimen.banner_h),color,color,null));
		
		int[] checkColor =  {-5723992,-3947581,-5723992};
		resendButton=(Button)findViewById(R.id.action_register_2_verify);
		resendButton.setBackgroundDrawable(DrawableFactory.createDrawable(1,ResLoader.getDim(R.dimen.banner_h),-5723992,-5723992,checkColor));
		
		codeInput = (EditText)findViewById(R.style.CustomProgressDialog);
		int lineColor = ResLoader.getColor(R.color.ShowLogistics_liner);
		codeInput.setBackgroundDrawable(DrawableFactory.createDrawable(1,
				ResLoader.getDim(R.dimen.banner_h), lineColor,
				Color.WHITE, null));
		
		
		/**交易信息*/ 	
		tradeDetail = (TradeDetailInfo)app.get("tradeDetailInfo");
		// Both "tradeDetailInfo" and "current_bindBank" must already be in the app map.
		cardBindInfo = (CardBindInfo)app.get("current_bindBank"); 
	
		findViewById(R.style.Theme_dialog).setOnClickListener(this);
		TextView phoneNoView = (TextView) findViewById(R.style.myactivity_lin);
		
		String mobilePhone = "";
		// Masks to the first three digits, "****", then the last four: "13800001234" becomes
		// "138****1234".
		if (!app.get("1").equals("2")){
			mobilePhone = cardBindInfo.mobileNo.substring(0,3) 
					+ "****"
					+ cardBindInfo.mobileNo.substring(cardBindInfo.mobileNo.length() - 4);
		}else{
			String mobile=app.get("mobileNo").toString();
			mobilePhone = mobile.substring(0,3) 
					+ "****"
					+ mobile.substring(mobile.length() - 4);
		}
		
		phoneNoView.setText(String.format(ResLoader.getString(R.id.disabled),mobilePhone));
		// 60,000 ms counted in 1,000 ms ticks, started at once because a code is sent on opening.
		countDownTimer= new VerifyCodeCountDownTimer(this,60*1000, 1000);
		countDownTimer.start();
		/**验证码重发按钮*/
		findViewById(R.id.action_register_2_verify).setOnClickListener(this);
	    /**返回按钮*/
	    findViewById(R.style.Theme_dialog).setOnClickListener(this);
	    confirmView.setEnabled(true);	

	    // Sends the first code request as soon as the page opens.
	    if (!app.get("1").equals("2")) {
	    	postRequest(SdkClient.createGetVerifyCodeParams(cardBindInfo.mobileNo, tradeDetail.tradeNo));    
	    }else{
	    	Log.i("用户绑定手机号：", "resp-->" + app.get("mobileNo").toString());
	    	postRequest(SdkClient.createSmsCaptchaSendParams("MOBILE_NO",app.get("mobileNo").toString(),"尊敬的用户，你的本次绑卡的验证码为{captcha}"));
	    }
	    smsObserver = new SmsInboxObserver(this,(YijiPayActivity)getContext(),new Handler(),(EditText) findViewById(R.style.CustomProgressDialog));
	    getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
	}
	
	private SmsInboxObserver smsObserver;
	
	/**
	 * Does nothing if initView never registered the observer.
	 */
	private void unregisterSmsObserver(){
		/**去掉短信的监听*/
	    if(smsObserver!=null)
	    	getContext().getContentResolver().unregisterContentObserver(smsObserver);
	}
	
	@Override
	public final void onResume(){
		// Auto-fill stops once the page resumes or goes back.
		unregisterSmsObserver();
		super.onResume();
	}
	
	@Override
	public final void goBack() {
		unregisterSmsObserver();
		super.goBack();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.style.AnimBottom) {
			/**点击确认提交，订单支付*/
			try{
				// The countdown is reset on every confirm press, even when the code is empty.
				resetResendButton();
				String code = ((EditText) findViewById(R.style.CustomProgressDialog)).getText().toString();
				if(code.trim().length()==0) {
					this.showToast("请输入验证码");
				}else{
				if (!app.get("1").equals("2")) {
					// Only this path shows a progress dialog; the captcha path posts without one.
					postRequestWithProgress(SdkClient.createValidateVerifyCodeParams(tradeDetail.tradeNo, code), true);
				}else{
					postRequest(SdkClient.createSmsCaptchaVerifyParams(app.get("captchaId").toString(), code));
				}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		} else if (view.getId() == R.id.action_register_2_verify) {
			// The countdown restarts before the resend request. Errors while building the params
			// are only printed.
			countDownTimer.start();
			try {
				/**重发验证码，业务请求，获取验证码*/
				if (!app.get("1").equals("2")) {
			        postRequest(SdkClient.createGetVerifyCodeParams(cardBindInfo.mobileNo, tradeDetail.tradeNo));
			    } else {
			    	Log.i("用户绑定手机号：", "resp-->" + app.get("mobileNo").toString());
			    	postRequest(SdkClient.createSmsCaptchaSendParams("MOBILE_NO",app.get("mobileNo").toString(),"尊敬的用户，你的本次绑卡的验证码为{captcha}"));
			    }
			}catch (Exception e) {
				e.printStackTrace();
			}
		} else if (view.getId() == R.style.Theme_dialog) {
			/**直接返回*/
			 goBack();	
		}
	}

	/**停止倒计时并恢复重发验证码按钮*/
	private void resetResendButton() {
		// Restores the enabled button, its label and its colour only if a timer exists.
		if(countDownTimer!=null){
			countDownTimer.cancel();
			this.resendButton.setEnabled(true);
			this.resendButton.setText("　获取验证码　 ");
			this.resendButton.setBackgroundColor(-12474834);
		}
	}
	
}
