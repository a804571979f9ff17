/*
 * Countdown that disables SmsVerifyPage's resend button and shows the remaining seconds, then
 * re-enables the button with its normal label and colour when time runs out.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

/** SmsVerifyPage 重发验证码按钮的倒计时（同 VerifyCodeTimer、BindCardVerifyCodeTimer、CardPaymentVerifyCodeTimer，各自绑定本页的按钮） */
final class VerifyCodeCountDownTimer extends CountDownTimer {
	private SmsVerifyPage page;

	public VerifyCodeCountDownTimer(SmsVerifyPage page, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.page = page;
	}

	@Override
	public void onFinish() {
		page.resendButton.setEnabled(true);
		page.resendButton.setText("　获取验证码　");
		page.resendButton.setBackgroundColor(0xff41A62E);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		page.resendButton.setEnabled(false);
		// Integer division truncates, so 59500 ms left shows as (59).
		page.resendButton.setText("获取验证码" + "(" + millisUntilFinished / 1000l + ")");
		page.resendButton.setBackgroundColor(0xffBEBEBE);
	}
}
