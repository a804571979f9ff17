/*
 * Collects the SMS code, payment password and, for credit cards, expiry and CVN2, then submits a
 * bound-card payment and polls the trade status until it is final. Card, bin and trade data come
 * from cache entries left by BankSelectPage. onResponse drives a polling loop: in-progress results
 * call retryQuery, which schedules PayRetryTask after tryPayInterval. The task sends a new trade
 * query whose reply re-enters onResponse. The retries share the tryPayCount budget, and every
 * final outcome caches PAY_RESULT, unregisters the SMS observer and shows the blocking dialog.
 */
package com.dorrafen.bankcard;

import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.calvatro.yh.R;
import com.dorrafen.common.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ButtonStateWatcher;
import com.dorrafen.micropay.util.ProgressDialogs;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class CardPaymentPage extends BasePage {
	private EditText expiryEdit;
	private EditText passwordEdit;
	private EditText cvn2Edit;
    private CardBinInfo cardBinInfo;
	private Button clearPasswordButton;
	private Button clearExpiryButton;
	private Button clearCvn2Button;
	private EditText verifyCodeEdit;
	/**
	 * Counts down the wait before the user may request another SMS code; resetSendCodeButton
	 * cancels it early.
	 */
	private CardPaymentVerifyCodeTimer verifyTimer;
	TradeDetailInfo tradeDetail;
	private View submitButton;
	private CardPaymentSmsCodeObserver smsObserver;
	/**
	 * Remaining trade-status queries, shared by the first query after EXECUTE_SUCCESS and every
	 * retryQuery call; initView replaces the default with meta data.
	 */
	private int tryPayCount = 10;
	private int tryPayInterval = 5 * 1000;




	private CardBindInfo cardBindInfo;
	/**
	 * True once a trade-status query has been sent for the current submit; onClick clears it, and
	 * the error path uses it to decide whether to keep retrying.
	 */
	boolean pendingSubmit;
	/**
	 * Set when a payment is submitted; failed requests are only retried while this is true.
	 */
	private boolean paying;
    Button sendCodeButton;




	private void unregisterSmsObserver() {
        if(smsObserver != null)
        {
            getContext().getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

	/**
	 * The post-decrement allows one more query per remaining count. With a count of 1, the test
	 * sees 1 and schedules a query, leaving 0; the next call sees 0 and ends the flow as
	 * WAIT_BUYER_PAY. Posting on submitButton runs the task on the UI thread after tryPayInterval
	 * milliseconds.
	 */
	private void retryQuery() {
		if(tryPayCount-- >0)
        {
            submitButton.postDelayed(new PayRetryTask(this), tryPayInterval);
        }
        else
        {
           app.putCachedValue("PAY_RESULT","WAIT_BUYER_PAY");
          unregisterSmsObserver();
            finishPayFlow();
            ProgressDialogs.dismissProgress();
        }
	}

	/**
	 * Callers cache PAY_RESULT before calling this; the amount is cached alongside it for whatever
	 * reads the result.
	 */
	private void finishPayFlow()
	{
		app.putCachedValue("PAY_MONEY",tradeDetail.tradeAmount);
		ProgressDialogs.showBlockingDialog(getContext());
	}


	public CardPaymentPage(BaseActivity act) {
		super(act);
	}

	@Override
	protected Object createContent() {
		return ResLoader.getLayout(R.layout.activity_custom_ribbon_menu);
	}
	@Override
	public void onResponse(int statusCode, String api, JSONObject data,
			Throwable error) {
		if(statusCode == 200 && error == null)
		{
            if("mobileBindPay".equals(api))
            {
            	try {
					String resultCode = data.getString("resultCode");
					if("EXECUTE_SUCCESS".equals(resultCode))
					{
					    // 查询交易状态
						if(tryPayCount-- >0)
                        {
                            pendingSubmit = true;
                            postRequestWithProgress(SdkClient.createQueryTradeInfoParams(tradeDetail.tradeNo), true);
                        }
                        else
                        {
                            app.putCachedValue("PAY_RESULT","WAIT_BUYER_PAY");
                            unregisterSmsObserver();
                            finishPayFlow();
                            ProgressDialogs.dismissProgress();
                        }

					}
					else if("EXECUTE_PROCESSING".equals(resultCode))
					{
                        // The payment is still being processed, so the trade status is queried
                        // again after the retry interval.
                        retryQuery();
					}
					else if("PAY_FAIL".equals(resultCode))
					{
						app.putCachedValue("PAY_RESULT","TRADE_PAY_FAIL");
						app.putCachedValue("PAY_RESULT_MSG",data.getString("resultMessage"));
						unregisterSmsObserver();
                        finishPayFlow();
                        ProgressDialogs.dismissProgress();
					}
					else if("DEDUCT_FAIL".equals(resultCode))
					{
						app.putCachedValue("PAY_RESULT","DEDUCT_FAIL");
                        unregisterSmsObserver();
                        finishPayFlow();
                        ProgressDialogs.dismissProgress();
					}
					else
					{
						// Any other result code ends this attempt. Clearing paying keeps a later
						// error from starting retries, and the user can correct the input and
						// submit again.
						paying = false;
						showResultMessage(data);
						ProgressDialogs.dismissProgress();
					}
				} catch (JSONException e) {
					// Passes the parse failure to the error handling below, where a paying page
					// retries instead of showing it.
					error =  e;
					e.printStackTrace();
				}
            }
			else  if("getVerifyCode".equals(api))
            {
				try {
					Object resultCode = data.get("resultCode");
					if("EXECUTE_SUCCESS".equals(resultCode))
					{
						showToast("短信发送成功");
						// A successful send restarts the countdown; a failed one re-enables the
						// button at once.
						verifyTimer.start();
					}
					else
					{
						resetSendCodeButton();
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					error =  e;
				}
            }
			else if("queryTradeInfo".equals(api))
			{
				// The whole response object is mapped onto TradeDetailInfo to read its result code
				// and trade status.
				TradeDetailInfo result = newGson().fromJson(!(data instanceof JSONObject) ? data.toString()
						: JSONObjectInstrumentation.toString((JSONObject) data), TradeDetailInfo.class);
				if("EXECUTE_SUCCESS"
						.equals(result.getResultCode())){
					// These four statuses mean the trade has not settled, so polling continues;
					// any other status is final and cached as PAY_RESULT.
					if("WAIT_BUYER_PAY".equals(result.tradeStatus)
							||"DEDUCT_APPLY".equals(result.tradeStatus) || "WAIT_DEDUCT_NOTIFY".equals(result.tradeStatus)||"TRADE_PAY".equals(result.tradeStatus))
					{
                        retryQuery();
					}
					else
					{
						app.putCachedValue("PAY_RESULT",result.tradeStatus);
                        unregisterSmsObserver();
                        finishPayFlow();
                        ProgressDialogs.dismissProgress();
					}
				}
                else
                {
                    // A query whose own result code is not EXECUTE_SUCCESS is treated as
                    // inconclusive and retried.
                    retryQuery();
                }

			}
		}
		// While paying, a failure keeps polling if no status query has been sent yet or budget
		// remains. Otherwise the outcome is cached as WAIT_BUYER_PAY. In this branch
		// super.onResponse is skipped, so the base class never sees these errors.
		if(error != null && paying)
        {
            if(!pendingSubmit || tryPayCount > 0)
            {
                retryQuery();
            }
            else
            {
                app.putCachedValue("PAY_RESULT","WAIT_BUYER_PAY");
                unregisterSmsObserver();
                finishPayFlow();
                ProgressDialogs.dismissProgress();
            }
        }
		else
        {
            super.onResponse(statusCode, api, data, error);
        }

	}
	@Override
	protected void initView() {
		super.initView();
		submitButton = findViewById(R.style.AnimBottom);
        submitButton.setOnClickListener(this);
		int color = ResLoader.getColor(R.color.system_color);
		submitButton.setBackgroundDrawable(DrawableFactory
				.createDrawable(1,ResLoader.getDim(R.dimen.banner_h), color, color, null));
        sendCodeButton = (Button) findViewById(R.id.getVerifyCodeTxt);
        // 发送验证码
        sendCodeButton.setBackgroundDrawable(DrawableFactory
                .createDrawable(1,ResLoader.getDim(R.dimen.banner_h), -5723992, -5723992, new int[]{-5723992, -3947581, -5723992}));
		verifyCodeEdit = (EditText) findViewById(R.style.CustomProgressDialog);
		verifyCodeEdit.setBackgroundDrawable(DrawableFactory.createDrawable(1,
				ResLoader.getDim(R.dimen.banner_h), 0xffC7D0D6, Color.WHITE,null));

		// The countdown starts at once because BankSelectPage already requested an SMS code before
		// opening this page.
		verifyTimer = new CardPaymentVerifyCodeTimer(this,60000L, 1000L);
        verifyTimer.start();

        expiryEdit = (EditText) findViewById(R.id.expy);
		passwordEdit = (EditText) findViewById(R.id.payAccount);
		cvn2Edit = (EditText) findViewById(R.id.bankCvn2);
        TextView mobileNoTxt = (TextView) findViewById(R.style.myactivity_lin);

        // These three cache entries are written by BankSelectPage; a missing one makes the code
        // below throw.
        cardBinInfo = (CardBinInfo) app.getCachedValue("bankBinInfo");
        tradeDetail = (TradeDetailInfo) app
				.getCachedValue("tradeDetailInfo");
        cardBindInfo =(CardBindInfo) app.getCachedValue("cardBindInfo");
		// Expiry is only asked for credit cards; onClick applies the same test when validating.
		if(!DrawableFactory.isCreditCard(cardBinInfo)){
			findViewById(R.id.expyGroup).setVisibility(View.GONE);
		}

        findViewById(R.id.getVerifyCodeTxt).setOnClickListener(this);
		findViewById(R.style.Theme_dialog).setOnClickListener(this);
		findViewById(R.id.selectOtherBankCard).setOnClickListener(this);
		// Masks the mobile number to its first three and last four digits, so "13812345678"
		// becomes "138****5678". Numbers shorter than four characters make substring throw.
		StringBuilder sb = new StringBuilder();
        sb.append(cardBindInfo.mobileNo.substring(0, 3));
        sb.append("****");
        sb.append(cardBindInfo.mobileNo.substring(cardBindInfo.mobileNo.length()-4));
        mobileNoTxt.setText(String.format(ResLoader.getString(R.id.disabled) ,sb.toString()));
		// App meta data overrides the field defaults of 10 attempts and 5000 ms.
		tryPayCount = app.getMetaInt("tryPayCount", 10);
		tryPayInterval = app.getMetaInt("tryPayInterval", 5000);
        submitButton.setEnabled(true);

        // The observer fills the verification code field directly when a matching SMS arrives.
        smsObserver = new CardPaymentSmsCodeObserver(this,(YijiPayActivity)getContext(), new Handler(), (EditText) findViewById(R.style.CustomProgressDialog));
        getContext().getContentResolver().registerContentObserver(
                Uri.parse("content://sms/"), true,
                smsObserver);

		clearPasswordButton = (Button) findViewById(R.id.clear_paymentpwd);
		clearExpiryButton = (Button) findViewById(R.id.clear_expy);
		clearCvn2Button = (Button) findViewById(R.id.clear_bankcvn2);

		passwordEdit.addTextChangedListener(new ButtonStateWatcher(passwordEdit, clearPasswordButton));
		expiryEdit.addTextChangedListener(new ButtonStateWatcher(expiryEdit, clearExpiryButton));
		cvn2Edit.addTextChangedListener(new ButtonStateWatcher(cvn2Edit, clearCvn2Button));

		clearPasswordButton.setOnClickListener(this);
		clearExpiryButton.setOnClickListener(this);
		clearCvn2Button.setOnClickListener(this);
	}

    /**
     * Restores the same label and colour as the timer's onFinish, but only once the timer exists.
     */
    private void resetSendCodeButton() {
        if(verifyTimer !=null)
        {
            verifyTimer.cancel();
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText("　获取验证码　");
            sendCodeButton.setBackgroundColor(0xff41A62E);
        }
    }
    @Override
    public void onResume() {
        // Unregistering first keeps the observer registered once, even though initView has already
        // registered it.
        unregisterSmsObserver();
        getContext().getContentResolver().registerContentObserver(
                Uri.parse("content://sms/"), true,
                smsObserver);
        super.onResume();
    }

    @Override
    public void goBack() {
        unregisterSmsObserver();
        super.goBack();
    }

    @Override
	public void onClick(View v) {
        if(v.getId() == R.style.AnimBottom)
        {
            try {
                // The send-code button is re-enabled on every submit press, even when validation
                // below rejects the input.
                resetSendCodeButton();
                String verifyCode = ((EditText) findViewById(R.style.CustomProgressDialog)).getText().toString();

                if(verifyCode.trim().length() == 0)
                {
                    showToast("请输入验证码");
                    return;
                }

                String tradePassword = passwordEdit.getText().toString().trim();

                if(tradePassword.length()<6)
                {
                    showToast("请输入至少６位支付密码");
                    return;
                }

                // Expiry is typed month first and sent year first: "1226" becomes "2612". Input of
                // one character makes substring(2) throw, and the catch below only prints it.
                String expiry = expiryEdit.getText().toString();
                if(null!=expiry && expiry.length()>0)
                {
                    String year = expiry.substring(2);
                    String month = expiry.substring(0,2);
                    expiry = year+month;
                }
                String cvn2 = cvn2Edit.getText().toString();

                // Only credit cards need a 4-character expiry and a 3- or 4-character CVN2; other
                // cards send whatever those fields hold.
                if (DrawableFactory.isCreditCard(cardBinInfo))
                {
                    if(expiry.length() != 4)
                    {
                        showToast("请填写4位有效期");
                        return;
                    }
                    if(cvn2.length()!=3 && cvn2.length()!=4)
                    {
                        showToast("请填写3位或者4位CVN2");
                        return;
                    }
                }


                // Resetting pendingSubmit makes an error before the first status query retry
                // regardless of the remaining budget.
                pendingSubmit = false;
                paying = true;
                postRequestWithProgress(SdkClient.createMobileBindPayParams(
                        tradePassword,
                        tradeDetail.tradeNo,
                        cardBinInfo.cardNo,
                        expiry,
                        cvn2,
                        verifyCode,
                        cardBinInfo.bankCode,
                        cardBindInfo.cardType,
                        cardBindInfo.mobileNo), true);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(v.getId() == R.id.getVerifyCodeTxt)
		{
             // The countdown starts before the request; a failed send response cancels it through
             // resetSendCodeButton.
             verifyTimer.start();
            try {
                postRequest(SdkClient.createGetVerifyCodeParams(
                        cardBindInfo.mobileNo, tradeDetail.tradeNo));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(v.getId() ==  R.style.Theme_dialog)
		{
			goBack();
		}
		else if(v.getId() ==  R.id.selectOtherBankCard)
		{
			// Order type "2" opens page 15 to pick another card; every other type, including null,
			// opens page 2.
			if(tradeDetail.orderType!=null && tradeDetail.orderType.equals("2"))
			{
				PageFactory.openPage(activity, 15);
			}else {
				PageFactory.openPage(activity, 2);
			}

		}
		else if(v.getId() == R.id.clear_paymentpwd)
		{
			passwordEdit.setText("");
			passwordEdit.requestFocus();
		}
		else if(v.getId() == R.id.clear_expy)
		{
			expiryEdit.setText("");
			expiryEdit.requestFocus();
		}
		else if(v.getId() == R.id.clear_bankcvn2)
		{
			cvn2Edit.setText("");
			cvn2Edit.requestFocus();
		}
	}
}
