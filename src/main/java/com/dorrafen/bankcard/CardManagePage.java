/*
 * Shows the outcome of a payment from two values cached in the app, PAY_RESULT and PAY_MONEY, and
 * sets the activity result code the caller will receive. initView reads the cache once, picks one
 * of seven branches by exact string match on the result, and fills the status, title and amount
 * views; only the success and pending branches write the amount. The back control dismisses the
 * blocking dialog and then finishes the activity, so the code chosen in initView is already set
 * when the activity closes.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.CodeAndKeyConstants;
import com.dorrafen.micropay.util.ProgressDialogs;
import com.dorrafen.view.BasePage;

/**
 * 支付结果页（ProgressDialogs.showBlockingDialog 中显示）：
 * 按缓存的 PAY_RESULT 显示结果并设置返回给调用方的结果码
 */
public class CardManagePage extends BasePage
{
    private View backButton;
	private TextView amountText, statusText, titleText;

	public CardManagePage(BaseActivity activity)
	{
		super(activity);
	}

	@Override
	protected Object createContent()
	{
		return ResLoader.getLayout(R.layout.activity_history);
	}

	@Override
	protected void initView()
	{
	    super.initView();
        // The same id is tested in onClick, so the two must change together.
        backButton = findViewById(R.style.AnimBottom);
        backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.massage);
		amountText = (TextView) findViewById(R.id.tips);
		statusText = (TextView) findViewById(R.style.address__LinearLayout);

		// A missing key gives null, and null or any value not listed below falls through to the
		// final generic-failure branch, because equals on a constant string never throws on null.
		String result = (String) app.getCachedValue("PAY_RESULT");
		Object object = app.getCachedValue("PAY_MONEY");
		// Concatenating with an empty string turns a missing amount into the text null instead of
		// throwing; a cached 12.5 shows as 12.5元.
		String money = "" + object;

		if ("TRADE_FINISHED".equals(result))
        {
            statusText.setText("支付成功");
            statusText.setTextColor(ResLoader.getColor(R.color.system_color));
            titleText.setText("尊敬的用户您好！您已支付成功");
            amountText.setText(money+"元");
            // Success is the only branch that returns codeOk.
            activity.setResult(CodeAndKeyConstants.codeOk);
        }
		else if ("WAIT_BUYER_PAY".equals(result))
        {
            statusText.setText("支付处理中");
            statusText.setTextColor(-14963509);
            titleText.setText("尊敬的用户您好！您的支付正在处理中，请稍后查看支付结果");
            amountText.setText(money+"元");
            // Pending is the only branch that returns codeAccepted; every branch below it,
            // including the fallback, returns codeBadRequest.
            activity.setResult(CodeAndKeyConstants.codeAccepted);
        }
		else if ("TRADE_PAY_FAIL".equals(result))
        {
            statusText.setText("支付失败");
            statusText.setTextColor(-1553847);
            // The failure text comes from the cache, so this branch shows whatever message was
            // stored under PAY_RESULT_MSG, and it leaves the amount view as laid out.
            titleText.setText((String) app.getCachedValue("PAY_RESULT_MSG"));
            activity.setResult(CodeAndKeyConstants.codeBadRequest);
        }
		else if ("NO_MONEY".equals(result))
        {
            statusText.setText("支付失败");
            statusText.setTextColor(-1553847);
            titleText.setText("尊敬的用户您好！抱歉，您的账户余额不足");
            activity.setResult(CodeAndKeyConstants.codeBadRequest);
        }
		else if ("DEDUCT_FAIL".equals(result))
        {
            statusText.setText("支付失败");
            statusText.setTextColor(-1553847);
            titleText.setText("尊敬的用户您好！抱歉，银行扣款失败");
            activity.setResult(CodeAndKeyConstants.codeBadRequest);
        }
		else if ("TRADE_CLOSED".equals(result))
        {
            statusText.setText("交易已关闭");
            statusText.setTextColor(-1553847);
            titleText.setText("尊敬的用户您好！抱歉，该交易已关闭");
            activity.setResult(CodeAndKeyConstants.codeBadRequest);
        }
		else
        {
            statusText.setText("支付失败");
            statusText.setTextColor(-1553847);
            titleText.setText("尊敬的用户您好！抱歉，支付失败");
            activity.setResult(CodeAndKeyConstants.codeBadRequest);
        }
	}

	@Override
	public void onClick(View v)
	{
	    if (v.getId() == R.style.AnimBottom)
        {
	        // The dialog is dismissed before finish so it is not left attached to a finishing
	        // activity.
	        ProgressDialogs.dismissBlockingDialog();
	        activity.finish();
        }
	}

}
