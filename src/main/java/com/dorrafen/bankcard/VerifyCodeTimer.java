/*
 * Drives PayVerifyPage's resend button: while running it disables the button and shows the
 * remaining seconds, and on finish re-enables it with its normal label and colour.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

final class VerifyCodeTimer extends CountDownTimer {
    private PayVerifyPage page;

    public VerifyCodeTimer(PayVerifyPage page, long millisInFuture, long countDownInterval) {
        super(60000L, 1000L);
        this.page = page;
    }

    @Override
    public final void onFinish() {
        page.sendCodeButton.setEnabled(true);
        page.sendCodeButton.setText("　获取验证码　");
        page.sendCodeButton.setBackgroundColor(0xFF41A62E);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        page.sendCodeButton.setEnabled(false);
        // Integer division truncates, so 59999 ms remaining shows as 59.
        page.sendCodeButton.setText("获取验证码("
                + millisUntilFinished / 1000 + ")");
        page.sendCodeButton.setBackgroundColor(0xFFBEBEBE);

    }
}
