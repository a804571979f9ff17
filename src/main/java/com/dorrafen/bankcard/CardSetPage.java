/*
 * Page for entering and confirming a new payment password, then posting a reset request built by
 * SdkClient. onClick validates the two fields locally before sending. onResponse handles the
 * "resetMPayPwd" reply; on success it pops two pages off the activity's page stack and sends the
 * page beneath back. The identity data for the request comes from values stored in app, in one of
 * two forms chosen by the entry under "1".
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvatro.yh.R;
import com.dorrafen.common.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ButtonStateWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记支付密码第三步：设置新的移动支付密码（CardInfoPage 验证身份后打开）
 */
public class CardSetPage extends BasePage {
	private View submitBtn;
	private EditText setPwdEdit;
	private EditText confirmPwdEdit;
	private Button btnClearSetPwd;
	private Button btnClearConfirmPwd;

	public CardSetPage(BaseActivity context) {
		super(context);
	}

	@Override
	protected final Object createContent() {
		return ResLoader.getLayout(R.layout.activity_pay);
	}

	@Override
	public final void onResponse(int code, String api, JSONObject rs, Throwable t) {
		// Only a 200 reply with no throwable is examined, but every reply still reaches
		// super.onResponse afterwards.
		if (code == 200 && t == null) {
			if ("resetMPayPwd".equals(api)) {
				try {
					// A missing resultCode makes get throw a JSONException, which is caught below.
					if ("EXECUTE_SUCCESS".equals(rs.get("resultCode"))) {
						showToast("支付密码设置成功");
						// 回到提现页(19)或已绑卡支付页(6)，用新密码继续：出栈 17、16，再由 15 回退
						activity.pageStack.pop();
						activity.pageStack.pop();
						activity.pageStack.peek().goBack();
					} else {
						// A failure reply shows the server's resultMessage to the user.
						showToast(rs.getString("resultMessage"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// The parse error replaces t, so super.onResponse receives it together with
					// the reply.
					t = e;
				}
			}
		}
		super.onResponse(code, api, rs, t);
	}

	@Override
	protected final void initView() {
		super.initView();
		// The submit and back buttons are looked up by style values used as view ids, so the
		// layout must assign these same values as ids.
		submitBtn = findViewById(R.style.AnimBottom);
		submitBtn.setOnClickListener(this);
		submitBtn.setBackgroundDrawable(DrawableFactory.createDrawable(1, ResLoader.getDim(R.dimen.banner_h), ResLoader.getColor(R.color.system_color), ResLoader.getColor(R.color.system_color), null));

		setPwdEdit = (EditText) findViewById(2131296375); // setPwd
		confirmPwdEdit = (EditText) findViewById(2131296377); // confirmPwd
		btnClearSetPwd = (Button) findViewById(2131296376); // setPwd_clear
		btnClearConfirmPwd = (Button) findViewById(2131296378); // confirmPwd_clear

		// Each password field gets a watcher paired with its own clear button.
		setPwdEdit.addTextChangedListener(new ButtonStateWatcher(setPwdEdit, btnClearSetPwd));
		confirmPwdEdit.addTextChangedListener(new ButtonStateWatcher(confirmPwdEdit, btnClearConfirmPwd));
		btnClearSetPwd.setOnClickListener(this);
		btnClearConfirmPwd.setOnClickListener(this);

		findViewById(R.style.Theme_dialog).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.style.AnimBottom) {
			// Both values are trimmed first, so " 12345 " counts as five characters and fails the
			// six-character minimum.
			String pwd = setPwdEdit.getText().toString().trim();
			String confirmPwd = confirmPwdEdit.getText().toString().trim();

			if (pwd.length() < 6) {
				showToast("请至少输入６位支付密码");
				setPwdEdit.requestFocus();
				return;
			}
			if (confirmPwd.length() == 0) {
				confirmPwdEdit.requestFocus();
				showToast("请再次确认输入支付密码");
				return;
			}
			// A mismatch clears both fields: entering "123456" and then "123457" makes the user
			// type both again.
			if (!pwd.equals(confirmPwd)) {
				setPwdEdit.setText("");
				confirmPwdEdit.setText("");
				setPwdEdit.requestFocus();
				showToast("两次输入支付密码不同，请重新设置");
				return;
			}

			try {
				// Any exception here, such as a missing map entry, is only printed, and no request
				// is sent.
				if (app.get("1").equals("2")) {
					// 提现：CardInfoPage 缓存的身份信息
					postRequest(SdkClient.createResetMPayPwdParams(app.get("userId").toString(), app.get("certNo").toString(),
							app.get("userName").toString(), pwd, ""));
				} else {
					// 会员订单支付：交易中的买家信息
					TradeDetailInfo tradeDetail = (TradeDetailInfo) app.get("tradeDetailInfo");
					postRequest(SdkClient.createResetMPayPwdParams(tradeDetail.buyerId, tradeDetail.certNo,
							tradeDetail.realName, pwd, ""));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v.getId() == R.style.Theme_dialog) {
			// Back uses the base page's goBack directly, without touching the page stack here.
			super.goBack();
		} else if (v.getId() == 2131296376) {
			setPwdEdit.setText("");
			setPwdEdit.requestFocus();
		} else if (v.getId() == 2131296378) {
			confirmPwdEdit.setText("");
			confirmPwdEdit.requestFocus();
		}
	}

}
