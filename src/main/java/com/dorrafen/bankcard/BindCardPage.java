/*
 * Confirms a bank-card binding with an SMS code and, in one mode, pays a trade with that card and
 * then polls the trade status until it settles. onClick checks the code and any new payment
 * password, then sends one of several requests. onResponse dispatches on the request path and
 * often chains the next request: for example validateVerifyCode leads to saveBankCard, which leads
 * to queryBindCard, which opens another page. Polling state is shared by onResponse, retryOrFinish
 * and BindCardRetryPayTask: remainingTries, tryPayInterval, payRetrying and paying. Final payment
 * outcomes are written to app under PAY_RESULT before PaySuccessTask runs. initView must run
 * first, because it reads the trade, card and bound-card data from app and creates the timer and
 * SMS observer that later calls use.
 */
package com.dorrafen.bankcard;

import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.calvatro.yh.R;
import com.dorrafen.common.DrawableFactory;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ButtonStateWatcher;
import com.dorrafen.micropay.util.CodeAndKeyConstants;
import com.dorrafen.micropay.util.DeviceInfo;
import com.dorrafen.micropay.util.ProgressDialogs;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定银行卡
 * 
 */
public class BindCardPage extends BasePage {

    /**
     * 重试刷新次数和间隔
     */
    private int remainingTries = 10;
    /**
     * Delay in milliseconds between trade-status queries. initView overwrites both this and
     * remainingTries from the app values tryPayCount and tryPayInterval, using these same numbers
     * as defaults.
     */
    private int tryPayInterval = 5000;
    /**
     * 交易详情
     */
    TradeDetailInfo tradeDetail;
    /**
     * 银行卡信息
     */
    private CardBinInfo cardBinInfo;

    /** 验证码输入框 */
    private EditText codeInput;
    /**
     * Created and registered on the SMS provider in initView, registered again in onResume, and
     * unregistered on every final pay outcome and in goBack.
     */
    private BindCardSmsCodeObserver smsObserver;
    /** 获取验证码按钮 */
    Button sendCodeButton;
    /**
     * Submit control: its click runs the bind or pay path in onClick, and its postDelayed
     * schedules the delayed status queries.
     */
    private View submitView;
    /** 定时器 */
    private BindCardVerifyCodeTimer codeTimer;
    /**
     * Set to true once a trade-status query has started as a retry, and cleared on each submit.
     * The error branch of onResponse reads it to decide whether the tries are used up.
     */
    boolean payRetrying;
    /**
     * Set only just before the mobilePay request, and cleared when mobilePay returns an
     * unrecognised result code. Request errors become retries only while this is true.
     */
    private boolean paying;
    private EditText payPasswordInput;
    private EditText payPasswordConfirmInput;

    /**
     * Clear buttons for the two password fields. A ButtonStateWatcher links each button to its
     * field, and onClick empties that field and gives it focus.
     */
    private Button clearPasswordButton;
    private Button clearConfirmButton;
    /**
     * Cards already bound, read from the app key bindBank in initView. Whether the list is
     * non-empty decides if a new payment password is needed and whether failed save or bind
     * responses show page 11 again.
     */
    private List<CardBindInfo> boundCards;

    public BindCardPage(BaseActivity activity) {
        super(activity);
    }

    /**
     * The null check covers calls made before initView has created the observer.
     */
    private void unregisterSmsObserver() {
        if (smsObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    /**
     * The post-decrement means a count of N allows N more delayed queries. With remainingTries at
     * 1, the test sees 1, leaves 0 and schedules BindCardRetryPayTask after tryPayInterval ms. The
     * next call sees 0, leaves -1 and gives up.
     */
    private void retryOrFinish() {
        if (remainingTries-- > 0) {
            submitView.postDelayed(new BindCardRetryPayTask(this), tryPayInterval);
        } else {
            // 刷新不出来失败，只能先提示后台查询
            app.put("PAY_RESULT", "WAIT_BUYER_PAY");
            // Giving up takes the same finishing steps as every other outcome: stop SMS watching,
            // run PaySuccessTask and close the progress dialog.
            unregisterSmsObserver();
            notifyPaySuccess();
            ProgressDialogs.dismissProgress();
        }
    }

    /**
     * Stops the countdown and restores the enabled green button. Nothing happens if the timer was
     * never created. Called before each submit request and when a code send fails.
     */
    private void resetSendCodeButton() {
        if (codeTimer != null) {
            codeTimer.cancel();
            sendCodeButton.setEnabled(true);// 设置可点击
            sendCodeButton.setText("　获取验证码　 ");
            sendCodeButton.setBackgroundColor(Color.rgb(0x41, 0xA6, 0x2E));// 设置按钮背景颜色为系统风格颜色
        }
    }

    /**
     * Used for every final pay outcome, failures included. The outcome itself is whatever
     * PAY_RESULT holds in app.
     */
    private void notifyPaySuccess() {
        post(new PaySuccessTask(this));
    }

    @Override
    protected final Object createContent() {
        return ResLoader.getLayout(R.layout.activity_promotion);
    }

    @Override
    public final void onResponse(int statusCode, String path, JSONObject response, Throwable error) {
        // Dispatches on the request path. A non-200 status or a non-null error skips every branch
        // and goes straight to the error handling at the end.
        if (statusCode == 200 && error == null) {
            // 手机支付
            if ("mobilePay".equals(path)) {
                try {
                    String resultCode = response.getString("resultCode");
                    if ("EXECUTE_SUCCESS".equals(resultCode)) {
                        // The payment was accepted, so polling of the trade status starts while
                        // tries remain. This case shares the remainingTries budget with
                        // retryOrFinish.
                        if (remainingTries-- > 0) {
                            // 查询交易结果
                            payRetrying = true;
                            // payRetrying is set first so that a failing query counts toward
                            // giving up in the error branch.
                            postRequestWithProgress(SdkClient.createQueryTradeInfoParams(tradeDetail.tradeNo), true);
                        } else {
                            // 刷新不出来失败，只能先提示后台查询
                            app.put("PAY_RESULT", "WAIT_BUYER_PAY");
                            unregisterSmsObserver();
                            notifyPaySuccess();
                            ProgressDialogs.dismissProgress();
                        }
                        // Returning here skips super.onResponse for this case.
                        return;
                    } else if ("EXECUTE_PROCESSING".equals(resultCode)) {
                        // 等待支付完成
                        retryOrFinish();
                    } else if ("PAY_FAIL".equals(resultCode)) {
                        // Failure outcomes store their own PAY_RESULT code, plus the server
                        // message for PAY_FAIL, and then finish with the same steps as a success.
                        app.put("PAY_RESULT", "TRADE_PAY_FAIL");
                        app.put("PAY_RESULT_MSG", response.getString("resultMessage"));
                        unregisterSmsObserver();
                        notifyPaySuccess();
                        ProgressDialogs.dismissProgress();
                    } else if ("NO_MONEY".equals(resultCode)) {
                        app.put("PAY_RESULT", "NO_MONEY");
                        unregisterSmsObserver();
                        notifyPaySuccess();
                        ProgressDialogs.dismissProgress();
                    } else if ("DEDUCT_FAIL".equals(resultCode)) {
                        app.put("PAY_RESULT", "DEDUCT_FAIL");
                        unregisterSmsObserver();
                        notifyPaySuccess();
                        ProgressDialogs.dismissProgress();
                    }
                    else {
                        // Any other result code ends the attempt without a PAY_RESULT. paying is
                        // cleared so later errors are not retried, and the server message is
                        // shown.
                        paying = false;
                        showResultMessage(response);
                        ProgressDialogs.dismissProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Storing the parse failure in error sends it to the error branch below, which
                    // retries it when paying is true.
                    error = e;
                }
            } else if ("getVerifyCode".equals(path)) { // 获取验证码
                try {
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        showToast("短信发送成功");
                        // The countdown restarts only after the server confirms the send. On
                        // failure the button is reset so the user can ask again.
                        codeTimer.start();
                    } else {
                        resetSendCodeButton();
                        showToast("短信发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
            }
            // 查询交易信息
            else if ("queryTradeInfo".equals(path)) {
                // The response is mapped onto TradeDetailInfo to read its resultCode and
                // tradeStatus.
                TradeDetailInfo result = newGson().fromJson(JSONObjectInstrumentation.toString(response),
                        TradeDetailInfo.class);
                if ("EXECUTE_SUCCESS".equals(result.getResultCode())) {
                    // These four statuses count as still in progress, and each one uses up a
                    // retry.
                    if ("WAIT_BUYER_PAY".equals(result.tradeStatus)
                            || "DEDUCT_APPLY".equals(result.tradeStatus)
                            || "WAIT_DEDUCT_NOTIFY".equals(result.tradeStatus)
                            || "TRADE_PAY".equals(result.tradeStatus)) {
                        // 继续重刷
                        retryOrFinish();
                    } else if ("TRADE_FINISHED".equals(result.tradeStatus)) {// 支付成功
                        app.put("PAY_RESULT", result.tradeStatus);
                        unregisterSmsObserver();
                        notifyPaySuccess();
                        ProgressDialogs.dismissProgress();
                        // 保存绑卡
                        if (!"2".equals(tradeDetail.orderType)) {
                            String mobile = app.get("mobile").toString();// 手机号
                            String validTime = app.get("validTime").toString();// 有效期
                            String cvv = app.get("cvv").toString();// cvv
                            postRequest(SdkClient.createSaveBankCardParams(cardBinInfo.cardNo, tradeDetail.tradeNo,
                                    mobile, validTime, cvv, cardBinInfo.bankCode, cardBinInfo.cardType));
                        }
                    } else {
                        // 其他所有状态一律返回状态不显示错误
                        app.put("PAY_RESULT", result.tradeStatus);
                        // Any other status is stored as it is and ends the flow without further
                        // retries.
                        unregisterSmsObserver();
                        notifyPaySuccess();
                        ProgressDialogs.dismissProgress();
                    }

                } else { // 查询失败则继续刷新
                    // A failed query is treated like a pending status and retried.
                    retryOrFinish();
                }
            }

            // 保存绑卡(商户)
            else if ("saveBankCard".equals(path)) {
                TradeDetailInfo result = newGson().fromJson(JSONObjectInstrumentation.toString(response),
                        TradeDetailInfo.class);
                // Both outcomes act only when cards were already bound; with none bound, nothing
                // further happens here. On success the bound list is fetched by device IMEI, buyer
                // and trade number. On failure the server message is shown and page 11 is shown
                // again.
                if ("EXECUTE_SUCCESS".equals(result.getResultCode())) {
                    if(boundCards!=null&&boundCards.size()!=0){
                    	showToast("保存银行卡成功");
                    	 String imei = DeviceInfo.getImei(activity);
                         postRequest(SdkClient.createQueryBindCardParams(null, imei,
                                 tradeDetail.buyerId, tradeDetail.tradeNo));
                    }
                } else {
                    if(boundCards!=null&&boundCards.size()!=0){
                    	showToast(result.getResultMessage());
                      	PageFactory.showPage(activity, 11,true);
                    }
                } 
            }

            // 查询绑卡信息
            else if ("queryBindCard".equals(path)) {
            	try {
                    Gson mapper = newGson();
                    // bankCards is parsed before resultCode is checked. If the array is missing,
                    // the JSONException is only printed and no page opens.
                    JSONArray jsonArr = response.getJSONArray("bankCards");
                    List<CardBindInfo> arr = mapper.fromJson(
                            JSONArrayInstrumentation.toString(jsonArr), new BankCardListToken(this).getType());
                    if ("EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
                    	 // Either outcome opens page 11, but only a success stores the fresh list
                    	 // under bindBank.
                    	 app.put("bindBank", arr);
                    	 PageFactory.openPage(activity, 11);
                    } else {
                    	showToast("保存银行卡失败");
                    	PageFactory.openPage(activity, 11);
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // 验证验证码
            else if ("validateVerifyCode".equals(path)) {
                try {
                    // A valid code leads to saving the card with the same app values used after a
                    // finished payment. The progress dialog is closed after either outcome.
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        String mobile = app.get("mobile").toString();// 手机号
                        String validTime = app.get("validTime").toString();// 有效期
                        String cvv = app.get("cvv").toString();// cvv
                        postRequest(SdkClient.createSaveBankCardParams(cardBinInfo.cardNo, tradeDetail.tradeNo,
                                mobile, validTime, cvv, cardBinInfo.bankCode, cardBinInfo.cardType));
                    } else {
                        showToast(response.getString("resultMessage"));
                    }
                } catch (JSONException e) {
                    error = e;
                    e.printStackTrace();
                }
                ProgressDialogs.dismissProgress();
            }

            // 绑定银行卡
            else if ("mpayBindBankCard".equals(path)) {
                TradeDetailInfo result = newGson().fromJson(JSONObjectInstrumentation.toString(response),
                        TradeDetailInfo.class);
                // On success the user's whole binding list is requested by userId, and the flow
                // continues in the bankCardBindingList branch.
                if ("EXECUTE_SUCCESS".equals(result.getResultCode())) {
                    showToast("保存银行卡成功");
                    // 查询绑卡列表
                    postRequest(SdkClient.createBankCardBindingListParams(app.get("userId").toString()));
                } else {
                	// Failure always shows the server message. Page 11 is shown again only when
                	// cards were already bound.
                	if(boundCards!=null&&boundCards.size()!=0){
                		showToast(result.getResultMessage());
                      	PageFactory.showPage(activity, 11,true);
                	}else{
                		showToast(result.getResultMessage());
                	}
                }
            }
            // 手机支付确认绑卡
            else if ("mobileConfirmBind".equals(path)) {
                // Both values stay null if either field is missing, and that case counts as a
                // failure with the default message.
                String resultMessage = null;
                String resultCode = null;
                try {
                    resultCode = response.getString("resultCode");
                    resultMessage = response.getString("resultMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!"EXECUTE_SUCCESS".equals(resultCode)) {
                    showToast(TextUtils.isEmpty(resultMessage) ? "保存银行卡失败" : resultMessage);
                    return;
                } else {
                    showToast("保存银行卡成功");
                    // 查询绑卡列表
                    if (!"2".equals( app.get("1"))) {
                        String imei = DeviceInfo.getImei(activity);
                        postRequest(SdkClient.createQueryBindCardParams(null, imei,
                                tradeDetail.buyerId, tradeDetail.tradeNo));
                    } else {
                        postRequest(SdkClient.createBankCardBindingListParams(app.get("userId").toString()));
                    }
                }
            }
            else if ("bankCardBindingList".equals(path)) {
                try {
                    Gson mapper = newGson();
                    JSONArray jsonArr = response.getJSONArray("bankCards");
                    List<CardBindInfo> arr = mapper.fromJson(
                            JSONArrayInstrumentation.toString(jsonArr), new DebitCardListToken(this).getType());
                    if ("EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
                    	// Only cards whose bankCardType is DEBIT are kept. For example, three
                    	// returned cards with one DEBIT among them store a one-item list under
                    	// bindBank before page 19 opens.
                    	List<CardBindInfo> debitCard = new ArrayList<CardBindInfo>();
                    	for (CardBindInfo cardBind : arr) {
							Log.i("银行卡类型：", cardBind.bankCardType);
							//筛选出借记卡
							if(cardBind.bankCardType.equals("DEBIT")){
								debitCard.add(cardBind); 
							}
						}
                    	 app.put("bindBank", debitCard);
                    	 PageFactory.openPage(activity, 19);
                    } else {
                        showToast(response.getString("resultMessage"));
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            else if("smsCaptchaSend".equals(path)){//验证码发送

                try {
                    // Besides restarting the countdown, a successful send stores the returned
                    // captchaId in app. Unlike getVerifyCode, a failed send does not reset the
                    // button.
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        showToast("短信发送成功");
                        codeTimer.start();
                        app.put("captchaId", response.get("captchaId"));

                    } else {
                        showToast("短信发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
            }
            else if("mobileReSendVerifyCode".equals(path)){//重新发送验证码
                 // resultCode stays null if the field is missing, and that case counts as a failed
                 // send.
                 String resultCode=null;
                try {
                     resultCode = response.getString("resultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!"EXECUTE_SUCCESS".equals(resultCode)) {
                    showToast("短信发送失败");
                } else {
                    showToast("短信发送成功");
                    codeTimer.start();
                }

            }
        }

        // Errors become retries only during a payment. If polling has already used every try, the
        // payment ends as WAIT_BUYER_PAY. Otherwise retryOrFinish either schedules another query
        // or ends it the same way. Every other case, including the successes handled above, goes
        // on to super.onResponse.
        if (error != null && paying) {
            if (payRetrying && remainingTries <= 0) {
                // 刷新不出来失败，只能先提示后台查询
                app.put("PAY_RESULT", "WAIT_BUYER_PAY");
                unregisterSmsObserver();
                notifyPaySuccess();
                ProgressDialogs.dismissProgress();
            } else {
                retryOrFinish();
            }
        } else {
            super.onResponse(statusCode, path, response, error);
        }
    }

    @Override
    protected final void initView() {
        super.initView();
        // Views are looked up by resource id, and the submit control, send-code button and code
        // field get backgrounds built by DrawableFactory.
        submitView = findViewById(R.style.AnimBottom);
        submitView.setOnClickListener(this);
        int color = ResLoader.getColor(R.color.system_color);
        submitView.setBackgroundDrawable(DrawableFactory.createDrawable(1, ResLoader.getDim(R.dimen.banner_h), color, color,
                null));
        sendCodeButton = (Button) findViewById(R.id.fragment_home_sellerLayout);
        sendCodeButton.setBackgroundDrawable(DrawableFactory.createDrawable(1, ResLoader.getDim(R.dimen.banner_h), 0xffA8A8A8,
                0xffA8A8A8, new int[] { 0xffA8A8A8, 0xffC3C3C3, 0xffA8A8A8 }));
        codeInput = (EditText) findViewById(R.style.CustomProgressDialog);
        // 设置验证码输入框背景
        int lineColor = ResLoader.getColor(R.color.ShowLogistics_liner);
        codeInput.setBackgroundDrawable(DrawableFactory.createDrawable(1, ResLoader.getDim(R.dimen.banner_h), lineColor, Color.WHITE,
                null));

        // Page state comes from app: the trade, the card BIN data and the bound-card list. Later
        // handlers read tradeDetail and cardBinInfo fields directly, so both must be set before
        // this page opens.
        tradeDetail = (TradeDetailInfo) app.get("tradeDetailInfo");
        cardBinInfo = (CardBinInfo) app.get("bankBinInfo");
        boundCards = (List<CardBindInfo>) app.get("bindBank");

        // The password area is hidden when no new password is needed. In the default mode this
        // happens for order type 2 when mPayStatus is "1", or for other orders when cards are
        // already bound. When app key 1 holds "2", only mPayStatus "1" hides it.
        if (!"2".equals( app.get("1"))) {
            if (tradeDetail != null && "2".equals(tradeDetail.orderType)) {
                if ("1".equals(app.get("mPayStatus"))) {
                	// 用已绑定的支付密码, 隐藏密码区
    			    findViewById(R.id.date_gridview).setVisibility(View.GONE);
                }
    		} else if(boundCards!=null&&boundCards.size()!=0){
            	// 用已绑定的支付密码, 隐藏密码区
    			findViewById(R.id.date_gridview).setVisibility(View.GONE);
            }
        } else {
            if ("1".equals(app.get("mPayStatus"))) {
            	// 用已绑定的支付密码, 隐藏密码区
    			findViewById(R.id.date_gridview).setVisibility(View.GONE);
    		}
        }

        findViewById(R.style.Theme_dialog).setOnClickListener(this);

        // 显示手机号码
        String mobile = (String) app.get("mobile");
        TextView textView = (TextView) findViewById(R.style.myactivity_lin);
        // Masks the middle of the number, so 13812345678 becomes 138****5678. The number must have
        // at least four characters, or substring throws.
        String maskedMobile = new StringBuilder(mobile.substring(0, 3)).append("****")
                .append(mobile.substring(mobile.length() - 4)).toString();
        textView.setText(String.format(ResLoader.getString(R.id.disabled), maskedMobile));

        // 定时器
        codeTimer = new BindCardVerifyCodeTimer(this, 60 * 1000, 1000);
        codeTimer.start();

        // 获取验证码
        findViewById(R.id.fragment_home_sellerLayout).setOnClickListener(this);
        // 返回按钮
        findViewById(R.style.Theme_dialog).setOnClickListener(this);

        // These are read after the field defaults, so values found in app override them.
        remainingTries = app.getInt("tryPayCount", 10);
        tryPayInterval = app.getInt("tryPayInterval", 5000);

        submitView.setEnabled(true);

        // 短信内容观察
        smsObserver = new BindCardSmsCodeObserver(this, (YijiPayActivity) getContext(), new Handler(),
                (EditText) findViewById(R.style.CustomProgressDialog));
        getContext().getContentResolver()
                .registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);

        // 支付密码相关
        payPasswordInput = (EditText) findViewById(R.id.bankcard_type);
        payPasswordConfirmInput = (EditText) findViewById(R.id.account_bind_msg);

        clearPasswordButton = (Button) findViewById(R.id.bankcard_postcard);
        clearConfirmButton = (Button) findViewById(R.id.ll_bank_top);

        // Each watcher links a password field to its clear button.
        payPasswordInput.addTextChangedListener(new ButtonStateWatcher(payPasswordInput, clearPasswordButton));
        payPasswordConfirmInput.addTextChangedListener(new ButtonStateWatcher(payPasswordConfirmInput, clearConfirmButton));
        clearPasswordButton.setOnClickListener(this);
        clearConfirmButton.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        // Unregistering first keeps a single registration of the observer even when onResume runs
        // repeatedly.
        unregisterSmsObserver();
        getContext().getContentResolver()
                .registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
        super.onResume();
    }

    @Override
    public final void goBack() {
        // Leaving the page stops SMS watching.
        unregisterSmsObserver();
        super.goBack();
    }

    @Override
    public void onClick(View v) {
        // 提交按钮
        if (v.getId() == R.style.AnimBottom) {
            // Submit has two modes, chosen by app key 1. When it equals "2", the bind is confirmed
            // with mobileConfirmBind. Any other value either pays with mobilePay or verifies the
            // code, depending on whether a new password is needed. Any exception, including a
            // missing key 1, is caught and only printed.
            try {
                if( app.get("1").equals("2")){
                    String code = ((EditText) findViewById(R.style.CustomProgressDialog)).getText().toString();
                    if (code.trim().length() == 0) {
                        showToast("请输入验证码");
                        return;
                    }
                    String password = "";
                    // mPayStatus decides whether a new password is needed. When it is empty it is
                    // derived: "1" if cards are already bound, "0" if not. Only "0" asks for the
                    // password pair.
                    String value =  (String) app.get("mPayStatus");
                    if (TextUtils.isEmpty(value)) {
                        value = boundCards != null && boundCards.size() != 0 ? "1" : "0";
                    }
                    if ("0".equals(value)) {
                        password = ((EditText) findViewById(R.id.bankcard_type)).getText().toString().trim();
                        String payPasswordConfirm = ((EditText) findViewById(R.id.account_bind_msg)).getText().toString().trim();
                        // The password must have at least six characters after trimming and must
                        // match the confirmation. An empty confirmation only moves focus there; a
                        // different one clears both fields.
                        if (password.length() < 6) {
                            showToast("保存卡前,请至少输入６位支付密码");
                            return;
                        }
                        if (!password.equals(payPasswordConfirm)) {
                            if (payPasswordConfirm.length() == 0) {
                                ((EditText) findViewById(R.id.account_bind_msg)).setText("");
                                findViewById(R.id.account_bind_msg).requestFocus();
                                showToast("请再次确认输入支付密码");
                            } else {
                                ((EditText) findViewById(R.id.bankcard_type)).setText("");
                                ((EditText) findViewById(R.id.account_bind_msg)).setText("");
                                findViewById(R.id.bankcard_type).requestFocus();
                                showToast("两次输入支付密码不同，请重新设置");
                            }
                            return;
                        }
                    }
                    // Before sending, the countdown is cancelled, the button is restored and
                    // payRetrying is cleared. password stays empty when none was asked for.
                    resetSendCodeButton();
                    payRetrying = false;
                    String userId = (String) app.get(CodeAndKeyConstants.userIdKey);
                    String partnerId = (String) app.get("partnerId");
                    postRequest(SdkClient.createMobileConfirmBindParams((String) app.get("pactNo"), code, password, userId, partnerId));
                }
                else{
                    String code = ((EditText) findViewById(R.style.CustomProgressDialog)).getText().toString();
                    if (code.trim().length() == 0) {
                        showToast("请输入验证码");
                    } else {
                        String realName = tradeDetail.realName;
                        String mobile = (String) app.get("mobile");
                        String certNo = tradeDetail.certNo;
                        String validTime =  (String) app.get("validTime");
                        String cvv =  (String) app.get("cvv");
                        // Here mPayStatus is consulted only for order type 2. Other orders derive
                        // the value from the bound-card list.
                        String value = null;
                        if (tradeDetail != null && "2".equals(tradeDetail.orderType)) {
                            value = (String) app.get("mPayStatus");
                        }
                        if (TextUtils.isEmpty(value)) {
                            value = boundCards != null && boundCards.size() != 0 ? "1" : "0";
                        }
                        if ("0".equals(value)) {
                        	String password = ((EditText) findViewById(R.id.bankcard_type)).getText().toString().trim();
                            if (password.length() < 6) {
                                showToast("保存卡前,请至少输入６位支付密码");
                            } else {
                                String payPasswordConfirm = ((EditText) findViewById(R.id.account_bind_msg)).getText().toString().trim();
                                if (!password.equals(payPasswordConfirm)) {
                                    if (payPasswordConfirm.length() == 0) {
                                        ((EditText) findViewById(R.id.account_bind_msg)).setText("");
                                        findViewById(R.id.account_bind_msg).requestFocus();
                                        showToast("请再次确认输入支付密码");
                                    } else {
                                        ((EditText) findViewById(R.id.bankcard_type)).setText("");
                                        ((EditText) findViewById(R.id.account_bind_msg)).setText("");
                                        findViewById(R.id.bankcard_type).requestFocus();
                                        showToast("两次输入支付密码不同，请重新设置");
                                    }
                                } else {
                                    resetSendCodeButton();
                                    payRetrying = false;
                                    // paying is set so that request errors from this point on are
                                    // retried in onResponse.
                                    paying = true;
                                    String pactNo = (String) app.get("pactNo");
                                    // Pays the trade with the card, identity, code and new
                                    // password under a progress dialog, and the result is handled
                                    // in the mobilePay branch.
                                    postRequestWithProgress(SdkClient.createMobilePayParams(tradeDetail.tradeNo,
                                            realName, mobile, certNo, cardBinInfo.cardNo, cardBinInfo.bankCode,
                                            cardBinInfo.cardType, validTime, cvv, true, password, code, pactNo, "", "", ""),
                                            true);
                                }
                            }
                        } else {
                        	resetSendCodeButton();
                            // No password is needed here. Order type 2 confirms the bind for the
                            // buyer with the SDK partner id. Other orders validate the code, which
                            // then saves the card in onResponse.
                            if ("2".equals(tradeDetail.orderType)) {
		                        String buyerId =  tradeDetail.buyerId;
		                        String partnerId = SdkClient.PARTNER_ID_VAL;
		                        postRequest(SdkClient.createMobileConfirmBindParams((String) app.get("pactNo"), code, "", buyerId, partnerId));	
                            }else{
                            	postRequestWithProgress(SdkClient.createValidateVerifyCodeParams(tradeDetail.tradeNo, code), true);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 重新获取验证码
        else if (v.getId() == R.id.fragment_home_sellerLayout) {
            // The countdown restarts at once, before the request, and again when the server
            // confirms. mobile is read from app first, so a missing value aborts through the
            // catch.
            codeTimer.start();
            try {
                // 手机号
                String mobile = app.get("mobile").toString();
                // The resend uses the pact number for order type 2 or when key 1 holds "2".
                // Otherwise a new code is requested for the mobile number and trade number.
                if(! app.get("1").equals("2")){
                    if("2".equals(tradeDetail.orderType)) {
                        postRequest(SdkClient.createMobileReSendVerifyCodeParams((String) app.get("pactNo")));
                    }else{
                        postRequest(SdkClient.createGetVerifyCodeParams(mobile, tradeDetail.tradeNo));// 获取验证码
                    }

                }else{
                    postRequest(SdkClient.createMobileReSendVerifyCodeParams((String) app.get("pactNo")));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 返回按钮
        else if (v.getId() == R.style.Theme_dialog) {
            goBack();

        } else if (v.getId() == R.id.bankcard_postcard) {
            payPasswordInput.setText("");
            payPasswordInput.requestFocus();
        } else if (v.getId() == R.id.ll_bank_top) {
            payPasswordConfirmInput.setText("");
            payPasswordConfirmInput.requestFocus();
        }
    }

}
