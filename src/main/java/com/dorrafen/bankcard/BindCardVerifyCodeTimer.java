/*
 * Sixty-second countdown with one-second ticks. It keeps the send-code button disabled and grey
 * while showing the seconds left, then re-enables it in green when the countdown finishes.
 */
package com.dorrafen.bankcard;

import android.graphics.Color;
import android.os.CountDownTimer;

final class BindCardVerifyCodeTimer extends CountDownTimer {
    private BindCardPage owner;

    public BindCardVerifyCodeTimer(BindCardPage bindCardPage, long millisInFuture, long countDownInterval) {
        super(60 * 1000, 1000);
        this.owner = bindCardPage;
    }

    @Override
    public final void onFinish() {
        owner.sendCodeButton.setEnabled(true);// 设置可点击
        owner.sendCodeButton.setText("　获取验证码　");
        owner.sendCodeButton.setBackgroundColor(Color.rgb(0x41, 0xA6, 0x2E));// 设置按钮背景颜色为系统风格颜色
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        owner.sendCodeButton.setEnabled(false);// 设置不可点击
        // Integer division truncates the remaining time, so 59,400 ms shows as 59.
        owner.sendCodeButton.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
        owner.sendCodeButton.setBackgroundColor(0xffBEBEBE);// 设置按钮背景颜色为灰色
    }
}
