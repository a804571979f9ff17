/*
 * Runs the SMS-verified card payment: the user enters the code sent to the masked mobile number,
 * may set a payment password, and submit posts a mobilePay request built from the card BIN info
 * and values earlier pages left in the app store. A success or processing reply starts polling
 * queryTradeInfo, each attempt spending one of remainingTries, with RetryPayTask waiting
 * retryIntervalMs between polls. A final status, a failure, or running out of tries writes
 * PAY_RESULT, unregisters the SMS observer and posts TradePayTask. VerifyCodeTimer drives the
 * resend button's 60-second countdown, and SmsCodeObserver fills the code field from incoming SMS.
 */
package com.dorrafen.bankcard;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.common.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ProgressDialogs;
import com.dorrafen.micropay.util.ButtonStateWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;

import org.json.JSONException;
import org.json.JSONObject;

public class PayVerifyPage extends BasePage {
	private View submitView;
	/**
	 * Package-private so VerifyCodeTimer can update it on each tick and at finish.
	 */
	Button sendCodeButton;
	/**
	 * Read from the app store in initView; its tradeNo keys every payment, query and SMS request,
	 * and TradePayTask copies its tradeAmount into PAY_MONEY.
	 */
	TradeDetailInfo tradeDetail;
	private CardBinInfo cardBinInfo;
	private VerifyCodeTimer countDownTimer;
	private SmsCodeObserver smsObserver;
	/**
	 * True once a trade query has been sent, letting onResponse tell a failed poll from a failed
	 * first mobilePay call; set by RetryPayTask and onResponse, cleared on each submit.
	 */
	boolean retrying;
	/**
	 * Set on submit and cleared when mobilePay returns an unrecognised code; while set, errors go
	 * to the retry logic instead of the base handler.
	 */
	private boolean paying;

	/**
	 * Defaults only; initView replaces both with tryPayCount and tryPayInterval from the app
	 * store.
	 */
	private int remainingTries = 10;
	private int retryIntervalMs = 5000;

	private CheckBox setPasswordBox;
	private EditText smsCodeInput;
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	private Button clearPasswordButton;
	private Button clearConfirmButton;

	/**
	 * The field keeps the observer, so onResume can register the same instance again.
	 */
	private void unregisterSmsObserver() {
		if (smsObserver != null) {
			getContext().getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

	private void scheduleRetryOrFail() {
		// Post-decrement compares the old value: at 1 this schedules one more query and leaves 0,
		// and the next call reaches the else branch. The retry is posted on submitView, so it runs
		// on the UI thread after retryIntervalMs.
		if (remainingTries-- > 0) {
			submitView.postDelayed(new RetryPayTask(this), this.retryIntervalMs);
		} else {
			// Out of tries, the result is recorded as WAIT_BUYER_PAY and the page finishes the
			// same way as for a final status.
			app.put("PAY_RESULT", "WAIT_BUYER_PAY");
			unregisterSmsObserver();
			finishPaymentAsync();
			ProgressDialogs.dismissProgress();
		}
	}

	private void resetVerifyCodeButton() {
		// The timer is created in initView; cancelling keeps onTick from disabling the button
		// again.
		if (countDownTimer != null) {
			this.countDownTimer.cancel();
			sendCodeButton.setEnabled(true);
			sendCodeButton.setText("　获取验证码　 ");
			sendCodeButton.setBackgroundColor(0xFF41A62E);
		}
	}

	private void finishPaymentAsync() {
		post(new TradePayTask(this));
	}

	public PayVerifyPage(BaseActivity context) {
		super(context);
	}

	@Override
	protected final Object createContent() {
		return ResLoader.getLayout(R.layout.activity_list);
	}

	/**
	 * For mobilePay, EXECUTE_SUCCESS queries the trade at once, spending a try; EXECUTE_PROCESSING
	 * waits through scheduleRetryOrFail; PAY_FAIL, NO_MONEY and DEDUCT_FAIL are final; any other
	 * code clears paying and shows the message so the user can submit again.
	 */
	@Override
	public final void onResponse(int code, String api, JSONObject rs, Throwable t) {
		if (code == 200 && t == null) {
			if ("mobilePay".equals(api)) {
				try {
					String resultCode = rs.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						if (remainingTries-- > 0) {
							retrying = true;
							postRequestWithProgress(
									SdkClient.createQueryTradeInfoParams(tradeDetail.tradeNo), true);
							// Returning skips the error and base-handler block at the end for this
							// response.
							return;
						} else {
							app.put("PAY_RESULT", "WAIT_BUYER_PAY");
							unregisterSmsObserver();
							finishPaymentAsync();
							ProgressDialogs.dismissProgress();
							return;
						}
					} else if ("EXECUTE_PROCESSING".equals(resultCode)) {
						scheduleRetryOrFail();
					} else if ("PAY_FAIL".equals(resultCode)) {
						app.put("PAY_RESULT", "TRADE_PAY_FAIL");
						app.put("PAY_RESULT_MSG", rs.getString("resultMessage"));
						unregisterSmsObserver();
						finishPaymentAsync();
						ProgressDialogs.dismissProgress();
					} else if ("NO_MONEY".equals(resultCode)) {
						app.put("PAY_RESULT", "NO_MONEY");
						unregisterSmsObserver();
						finishPaymentAsync();
						ProgressDialogs.dismissProgress();
					} else if ("DEDUCT_FAIL".equals(resultCode)) {
						app.put("PAY_RESULT", "DEDUCT_FAIL");
						unregisterSmsObserver();
						finishPaymentAsync();
						ProgressDialogs.dismissProgress();
					} else {
						paying = false;
						showResultMessage(rs);
						ProgressDialogs.dismissProgress();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// The parse error goes to t, which sends it into the retry block below while
					// paying is set.
					t = e;
				}
			} else if ("getVerifyCode".equals(api)) {
				try {
					if ("EXECUTE_SUCCESS".equals(rs.get("resultCode"))) {
						showToast("短信发送成功");
						countDownTimer.start();
					} else {
						// A failed send re-enables the resend button at once.
						resetVerifyCodeButton();
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					t = e;
				}
			} else if ("queryTradeInfo".equals(api)) {
				// Parsed with Gson; the four listed statuses count as still pending and keep
				// polling, while any other status is final and stored in PAY_RESULT unchanged. A
				// non-success query result also keeps polling.
				TradeDetailInfo payStatus = this.newGson().fromJson(rs.toString(), TradeDetailInfo.class);
				if ("EXECUTE_SUCCESS".equals(payStatus.getResultCode())) {
					if ("WAIT_BUYER_PAY".equals(payStatus.tradeStatus)
							|| "DEDUCT_APPLY".equals(payStatus.tradeStatus)
							|| "WAIT_DEDUCT_NOTIFY".equals(payStatus.tradeStatus)
							|| "TRADE_PAY".equals(payStatus.tradeStatus)) {
						scheduleRetryOrFail();
					} else {
						app.put("PAY_RESULT", payStatus.tradeStatus);
						unregisterSmsObserver();
						finishPaymentAsync();
						ProgressDialogs.dismissProgress();
					}
				} else {
					scheduleRetryOrFail();
				}
			}
		}
		// During a payment, a failure of the first mobilePay call (retrying false) or any failure
		// while tries remain goes to scheduleRetryOrFail; only a failed poll with no tries left
		// ends with WAIT_BUYER_PAY. Outside a payment, the base handler gets the response.
		if (t != null && paying) {
			if (!retrying || remainingTries > 0) {
				scheduleRetryOrFail();
			} else {
				app.put("PAY_RESULT", "WAIT_BUYER_PAY");
				unregisterSmsObserver();
				finishPaymentAsync();
				ProgressDialogs.dismissProgress();
			}
		} else {
			super.onResponse(code, api, rs, t);
		}
	}

	@Override
	protected final void initView() {
		super.initView();
		submitView = findViewById(R.style.AnimBottom);
		submitView.setOnClickListener(this);
		submitView.setBackgroundDrawable(DrawableFactory.createDrawable(1,
				ResLoader.getDim(R.dimen.banner_h),
				ResLoader.getColor(R.color.system_color),
				ResLoader.getColor(R.color.system_color),
				null));

		this.sendCodeButton = (Button) findViewById(R.id.zrm);
		this.sendCodeButton.setBackgroundDrawable(DrawableFactory.createDrawable(1,
				ResLoader.getDim(R.dimen.banner_h),
				0xFFA8A8A8,
				0xFFA8A8A8,
				new int[] {0xFFA8A8A8, 0xFFC3C3C3, 0xFFA8A8A8}
				));

		smsCodeInput = (EditText) findViewById(R.style.CustomProgressDialog);
		smsCodeInput.setBackgroundDrawable(DrawableFactory.createDrawable(1,
				ResLoader.getDim(R.dimen.banner_h),
				ResLoader.getColor(R.color.ShowLogistics_liner),
				0xFFFFFFFF,
				null));

		// tradeDetailInfo, bankBinInfo and mobile must already be in the app store, and mobile
		// needs at least 4 characters for the masking: "12345678901" shows as "123****8901".
		tradeDetail = (TradeDetailInfo) app.get("tradeDetailInfo");
		cardBinInfo = (CardBinInfo) app.get("bankBinInfo");
		findViewById(R.style.Theme_dialog).setOnClickListener(this);
		String mobile = (String) app.get("mobile");
		TextView mobileView = (TextView) findViewById(R.style.myactivity_lin);
		String maskedMobile = mobile.substring(0, 3) + "****"
				+ mobile.substring(mobile.length() - 4);
		mobileView.setText(String.format(
				ResLoader.getString(R.id.disabled),
				maskedMobile));

		setPasswordBox = (CheckBox) findViewById(R.id.csmt);
		setPasswordBox.setOnCheckedChangeListener(new PasswordToggleListener(this));

		// Starting at once keeps the resend button disabled for the first 60 seconds after the
		// page opens.
		countDownTimer = new VerifyCodeTimer(this, 60000, 1000);
		countDownTimer.start();
		findViewById(R.id.zrm).setOnClickListener(this);
		findViewById(R.style.Theme_dialog).setOnClickListener(this);
		this.remainingTries = app.getInt("tryPayCount", 10);
		this.retryIntervalMs = app.getInt("tryPayInterval", 5000);
		this.submitView.setEnabled(true);

		// fills the code field from incoming SMS
		smsObserver = new SmsCodeObserver(this,
				(YijiPayActivity) this.getContext(), new Handler(),
				(EditText) findViewById(R.style.CustomProgressDialog));
		getContext().getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);

		this.passwordInput = (EditText) findViewById(R.id.pwd_input);
		this.confirmPasswordInput = (EditText) findViewById(R.id.pwd_confirm_input);
		this.clearPasswordButton = (Button) findViewById(R.id.btn_clear_pwd);
		this.clearConfirmButton = (Button) findViewById(R.id.btn_clear_verify);
		passwordInput.addTextChangedListener(new ButtonStateWatcher(
				passwordInput, clearPasswordButton));
		confirmPasswordInput.addTextChangedListener(new ButtonStateWatcher(
				confirmPasswordInput, clearConfirmButton));
		this.clearPasswordButton.setOnClickListener(this);
		this.clearConfirmButton.setOnClickListener(this);
	}

	@Override
	public final void onResume() {
		// Unregistering before registering means repeated resumes leave a single registration.
		unregisterSmsObserver();
		getContext().getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);
		super.onResume();
	}

	@Override
	public final void goBack() {
		// Stops SMS reading before leaving the page.
		unregisterSmsObserver();
		super.goBack();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.style.AnimBottom) {

			try {
				// Cancels the countdown and re-enables the resend button before validation, even
				// if validation then fails.
				resetVerifyCodeButton();
				String verifyCode = ((EditText) findViewById(R.style.CustomProgressDialog))
						.getText().toString();

				if (verifyCode.trim().length() == 0) {
					showToast("请输入验证码");
					return;
				}

				String pwd = ((EditText) findViewById(R.id.pwd_input))
						.getText().toString().trim();

				// Password rules apply only when the set-password box is checked: at least 6
				// characters after trimming, and a matching confirmation.
				if (setPasswordBox.isChecked() && pwd.length() < 6) {

					showToast("保存卡前,请至少输入６位支付密码");
					return;
				}

				String dPwd = ((EditText) findViewById(R.id.pwd_confirm_input))
						.getText().toString().trim();
				if (setPasswordBox.isChecked() && !pwd.equals(dPwd)) {
					// An empty confirmation only refocuses that field; a real mismatch clears both
					// fields and focuses the first.
					if (dPwd.length() == 0) {
						((EditText) findViewById(R.id.pwd_confirm_input))
								.setText("");
						findViewById(R.id.pwd_confirm_input)
								.requestFocus();
						showToast("请再次确认输入支付密码");
						return;
					}

					((EditText) findViewById(R.id.pwd_input)).setText("");
					((EditText) findViewById(R.id.pwd_confirm_input))
							.setText("");
					findViewById(R.id.pwd_input).requestFocus();
					showToast("两次输入支付密码不同，请重新设置");
					return;
				}

				// validTime and cvv are written by CardInfoPage; a missing key makes toString
				// throw, which the catch below only prints.
				String accountName = app.get("bankAccountName").toString();
				String mobile = app.get("mobile").toString();
				String certNo = app.get("certNo").toString();
				String validTime = app.get("validTime").toString();
				String cvv2 = app.get("cvv").toString();
				String cardNo = cardBinInfo.cardNo;
				String bankCode = cardBinInfo.bankCode;
				String cardType = cardBinInfo.cardType;
				String idCardValidateTime = (String) app
						.get("idcardValidateTime");
				String occupation = (String) app.get("occupation");
				String address = (String) app.get("address");

				// Clearing retrying makes an error on this first call count as a failure before
				// polling began.
				retrying = false;
				paying = true;
				postRequestWithProgress(SdkClient.createMobilePayParams(tradeDetail.tradeNo, accountName,
						mobile, certNo, cardNo, bankCode, cardType,
						validTime, cvv2, setPasswordBox.isChecked(), pwd,
						verifyCode, "", idCardValidateTime, occupation,
						address), true);

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (v.getId() == R.id.zrm) {
			// The countdown restarts before sending, keeping the button disabled while the request
			// is in flight; a failed send resets it in onResponse.
			countDownTimer.start();
			try {
				postRequest(SdkClient.createGetVerifyCodeParams(app.get("mobile").toString(),
						tradeDetail.tradeNo));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v.getId() == R.style.Theme_dialog) {

			this.goBack();
		} else if (v.getId() == R.id.btn_clear_pwd) {
			this.passwordInput.setText("");
			this.passwordInput.requestFocus();
		} else if (v.getId() == R.id.btn_clear_verify) {
			this.confirmPasswordInput.setText("");
			this.confirmPasswordInput.requestFocus();
		}
	}
}
