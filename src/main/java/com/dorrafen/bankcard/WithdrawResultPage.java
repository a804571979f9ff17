/*
 * Shows the outcome of a withdrawal from the code cached under WITHDRAW_RESULT. Each known code
 * sets a status label, text colour, message and activity result code; an unknown or missing code
 * falls through to a generic failure. The amount from WITHDRAW_MONEY is shown only for the success
 * and processing codes. The page then dismisses the progress dialog and schedules
 * WithdrawFinishTask to close the activity after 5 seconds. The bottom button and goBack close it
 * at once.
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

public class WithdrawResultPage extends BasePage
{
    private View backButton;
	private TextView amountText, statusText, titleText;
	
	public WithdrawResultPage(BaseActivity activity)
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
        backButton = findViewById(R.style.AnimBottom);
        backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.widthdraw_title);
		amountText = (TextView) findViewById(R.id.widthdraw_amount);
		statusText = (TextView) findViewById(R.style.address__LinearLayout);
		
		String result = (String) app.getCachedValue("WITHDRAW_RESULT");
		// String concatenation accepts any cached type, e.g. an Integer 100 becomes "100".
		String money = "" + app.getCachedValue("WITHDRAW_MONEY");
		
		// Several codes share one activity result: UN_CERTIFY and both password cases use
		// codeGatewayTimeout, and both account cases use codeRedirect.
		if ("WITHDRAW_FAIL".equals(result))
        {
		    statusText.setText("提现申请失败");
		    statusText.setTextColor(-1553847);
		    titleText.setText("尊敬的用户您好！抱歉，提现申请失败");
		    activity.setResult(CodeAndKeyConstants.codeUnavailable);
        }
        else if ("WITHDRAW_SUCCESS".equals(result))
        {
            statusText.setText("提现申请成功");
            statusText.setTextColor(ResLoader.getColor(R.color.system_color));
            titleText.setText("尊敬的用户您好！您已申请提现成功");
            amountText.setText(money+"元");
            activity.setResult(CodeAndKeyConstants.codeNotImplemented);
        }
		else if ("WITHDRAW_PROCESSING".equals(result))
        {
            statusText.setText("提现申请处理中");
            statusText.setTextColor(-14963509);
            titleText.setText("尊敬的用户您好！您已申请提现成功");
            amountText.setText(money+"元");
            activity.setResult(CodeAndKeyConstants.codeBadGateway);
        }
		else if ("UN_CERTIFY".equals(result))
        {
            statusText.setText("实名认证");
            statusText.setTextColor(-1553847);
            titleText.setText("您还未上传身份证正反面照片进行强实名认证，暂不能提现，请尽快提交照片进行强实名认证！");
            activity.setResult(CodeAndKeyConstants.codeGatewayTimeout);
        }
		else if ("WRONG_PASSWORD".equals(result))
        {
            statusText.setText("密码错误");
            statusText.setTextColor(-1553847);
            titleText.setText("尊敬的用户您好！密码错误，请重新输入");
            activity.setResult(CodeAndKeyConstants.codeGatewayTimeout);
        }
		else if ("THREE_TIMES_ERROR".equals(result))
        {
            statusText.setText("3次密码错误");
            statusText.setTextColor(-1553847);
            titleText.setText("尊敬的用户您好！您15分钟内支付密码输错超过3次，24小时以后才可以进行操作！");
            activity.setResult(CodeAndKeyConstants.codeGatewayTimeout);
        }
		else if ("USER_STATUS_ERROR".equals(result))
        {
            statusText.setText("账户异常");
            statusText.setTextColor(-1553847);
            titleText.setText("您的账户目前为冻结状态，暂不能提现，请联系星河钱包运营进行账户解冻！");
            activity.setResult(CodeAndKeyConstants.codeRedirect);
        }
		else if ("USER_WRONG".equals(result))
        {
            statusText.setText("未激活");
            statusText.setTextColor(-1553847);
            titleText.setText("您的账户还未激活，暂不能操作，请尽快激活！");
            activity.setResult(CodeAndKeyConstants.codeRedirect);
        }
		else
        {
            statusText.setText("未知错误");
            statusText.setTextColor(-1553847);
            titleText.setText("尊敬的用户您好！抱歉，提现申请失败");
            activity.setResult(CodeAndKeyConstants.codeUnauthorized);
        }
		
		// Only the progress dialog is dismissed here; the blocking dialog is dismissed later by
		// WithdrawFinishTask.
		ProgressDialogs.dismissProgress();
		
		// Posting through a view runs the task on the UI thread after 5000 ms; if the user has
		// already closed the page, the isFinishing check skips a second finish.
		backButton.postDelayed(new WithdrawFinishTask(this), 5000L);
	}
	
	@Override
	public void onClick(View v)
	{
	    if (v.getId() == R.style.AnimBottom)
        {
	        activity.finish();
        }
	}

	/**
	 * Overridden so that back closes the activity directly and keeps the result code set in
	 * initView.
	 */
	@Override
    public void goBack()
	{
		activity.finish();
	}

}
