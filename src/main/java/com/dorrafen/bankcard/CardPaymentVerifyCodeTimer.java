/*
 * Counts down 60 seconds in one-second ticks. Each tick disables the page's send-code button and
 * shows the seconds left, and finishing restores its label and colour.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

final class CardPaymentVerifyCodeTimer extends CountDownTimer {
	private CardPaymentPage page;
	public CardPaymentVerifyCodeTimer(final CardPaymentPage page, long millisInFuture, long countDownInterval) {
		super(60000L, 1000L);
		this.page = page;
	}


	@Override
	public void onFinish() {
		page.sendCodeButton.setEnabled(true);
		page.sendCodeButton.setText("　获取验证码　");
		page.sendCodeButton.setBackgroundColor(0xff41A62E);
	}


	@Override
	public void onTick(long millisUntilFinished) {
		page.sendCodeButton.setEnabled(false);
		// Integer division drops the fraction: 45300 ms left shows "获取验证码(45)".
		page.sendCodeButton.setText("获取验证码" + "(" + millisUntilFinished / 1000l + ")");
		page.sendCodeButton.setBackgroundColor(0xffBEBEBE);
	}
}
