/*
 * Withdraws balance to a bound bank card. initView takes the last entry of the cached "bindBank"
 * list as the current card, stores it under "current_bindBank", shows it and posts
 * querySupportBank, whose response fills in that card's per-transaction and daily limits. With no
 * bound card, an add-card row is shown instead. onClick checks the amount against the cached
 * balance, requires a password and a card, then posts the withdraw request. onResponse turns its
 * result code into a cached WITHDRAW_RESULT, a toast or a cleared password field.
 */
package com.dorrafen.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.common.DrawableFactory;
import com.google.gson.Gson;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.ButtonStateWatcher;
import com.dorrafen.micropay.util.ProgressDialogs;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:提现页面
 */
public class WithdrawPage extends BasePage {

	private View submitButton;
	private View bankSelectView;
	private Dialog dialog;

	private TextView cardNoText;

	/**
	 * Package-visible so DialogDismissListener can replace it from the cache; it stays null when
	 * no card is bound.
	 */
	CardBindInfo bindCard;

	/**
	 * Needs a non-null bindCard; shows "**" followed by bankCardNo, and always shows the debit
	 * type name whatever the card holds.
	 */
	final void refreshBindCardView() {

		cardNoText = (TextView) findViewById(R.id.CARD_NUM);
		cardNoText.setText("**" + bindCard.bankCardNo);
		((TextView) findViewById(R.id.BANKNAME)).setText(bindCard.bankName);

		((TextView) findViewById(R.id.CARD_TYPE)).setText(SDKApplication
				.getCardTypeName("DEBIT_CARD"));

	}

	/**
	 * constuctor
	 * 
	 * @param activity
	 */
	public WithdrawPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object createContent() {
		return ResLoader.getLayout(R.layout.drawmoney);
	}

	private EditText passwordInput;
	private Button clearPasswordButton;

	@SuppressWarnings("unchecked")
	@Override
	protected final void initView() {
		super.initView();

		submitButton = findViewById(R.id.BT_NEXTSTEP);
		submitButton.setOnClickListener(this);

		// The submit background is built from the button_bg colour, used for both colour
		// arguments, and the round-corner dimension.
		int color = ResLoader.getColor(R.color.button_bg);
		Drawable drawable = DrawableFactory.createDrawable(
				1,
				ResLoader.getDim(R.dimen.button_round_cornor_radius),
				color,
				color, null);
		submitButton.setBackgroundDrawable(drawable);

		bankSelectView = findViewById(R.id.bank_select_container);
		bankSelectView.setFocusable(true);
		bankSelectView.setFocusableInTouchMode(true);
		bankSelectView.setClickable(true);
		bankSelectView.setOnClickListener(this);

		List<CardBindInfo> bindInfoList = (List<CardBindInfo>) app
				.getCachedValue("bindBank");
		if (bindInfoList != null && bindInfoList.size() > 0) {
			this.findViewById(R.id.LY_ADDBANK).setVisibility(View.GONE);
			this.findViewById(R.id.bank_select_container).setVisibility(
					View.VISIBLE);
			// The last list entry is taken as the current card; storing it under
			// "current_bindBank" is what lets DialogDismissListener read it back.
			bindCard = bindInfoList.get(bindInfoList.size() - 1);
			app.putCachedValue("current_bindBank", bindCard);
			// Repeats the clickable setup from above now that the row is visible; clicks reach
			// onClick, which opens the card dialog.
			bankSelectView.setOnClickListener(null);
			bankSelectView.setFocusable(true);
			bankSelectView.setFocusableInTouchMode(true);
			bankSelectView.setClickable(true);
			bankSelectView.setOnClickListener(this);

			refreshBindCardView();
			findViewById(R.id.bank_quota_detail).setVisibility(View.VISIBLE);
			// The limit text in bank_quota_detail is filled in later by the querySupportBank
			// branch of onResponse.
			postRequest(SdkClient
					.createQuerySupportBankParams(
							null,
							"2"));

		} else {
			this.findViewById(R.id.LY_ADDBANK).setVisibility(View.VISIBLE);
			this.findViewById(R.id.bank_select_container).setVisibility(
					View.GONE);
			// With no bound card, the add row uses BankSelectClickListener, which opens page 12.
			this.findViewById(R.id.LY_ADDBANK).setOnClickListener(
					new BankSelectClickListener(this));
			findViewById(R.id.bank_quota_detail).setVisibility(View.GONE);
		}

		this.findViewById(R.id.LY_title_return).setOnClickListener(this);

		TextView textview = (TextView) findViewById(R.id.yue_data);

		// Shows the cached balance; onClick checks the amount against this same cached value.
		textview.setText(app.getCachedValue("balance")
				.toString());

		this.findViewById(R.id.mentioned_instructions).setOnClickListener(
				new ForwardClickListener(this));
		clearPasswordButton = (Button) findViewById(R.id.BT_CLEAR);
		passwordInput = (EditText) findViewById(R.id.user_paypwd_data);
		// ButtonStateWatcher gets both the password field and the clear button; clicks on BT_CLEAR
		// empty the field in onClick.
		passwordInput
				.addTextChangedListener(new ButtonStateWatcher(passwordInput,
						clearPasswordButton));
		clearPasswordButton.setOnClickListener(this);
	}

	@Override
	public final void goBack() {
		// Back first closes an open card dialog; only a later back leaves the page.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		} else {
			super.goBack();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onResponse(int statusCode, String api,
			JSONObject object, Throwable throwable) {
		if (statusCode == HttpStatus.SC_OK && throwable == null) {
			// Success and processing store WITHDRAW_RESULT, show the waiting dialog and dismiss
			// the progress indicator; wrong-password and three-times errors clear and refocus the
			// password; any other code shows the server message and returns before the superclass
			// call.
			if ("mpayWithdraw".equals(api)) {
				try {
					String resultCode = object.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						// 提现成功
						app.putCachedValue("WITHDRAW_RESULT", "WITHDRAW_SUCCESS");
						ProgressDialogs.showWaitingDialog(getContext());
						ProgressDialogs.dismissProgress();
					} else if ("EXECUTE_PROCESSING"
							.equals(resultCode)) {
						app.putCachedValue("WITHDRAW_RESULT", "WITHDRAW_PROCESSING");
						ProgressDialogs.showWaitingDialog(getContext());
						ProgressDialogs.dismissProgress();
					} else if ("WRONG_PASSWORD"
							.equals(resultCode)) {
						showToast("支付密码错误");
						((EditText) findViewById(R.id.user_paypwd_data))
								.setText("");
						findViewById(R.id.user_paypwd_data).requestFocus();
					} else if ("THREE_TIMES_ERROR"
							.equals(resultCode)) {
						showToast(object.getString("resultMessage"));
						((EditText) findViewById(R.id.user_paypwd_data))
								.setText("");
						findViewById(R.id.user_paypwd_data).requestFocus();
					} else {
						// 失败
						showToast(object.getString("resultMessage"));
						return;
					}
				} catch (JSONException e) {
					// A malformed reply stores an empty WITHDRAW_RESULT, still shows the waiting
					// dialog, and is passed on as the throwable.
					throwable = e;
					e.printStackTrace();
					app.putCachedValue("WITHDRAW_RESULT", "");
					ProgressDialogs.showWaitingDialog(getContext());
					ProgressDialogs.dismissProgress();
				}
			}

			// This is a separate if, not an else branch, so both api checks run even though only
			// one name can match.
			if ("querySupportBank".equals(api)) {
				if (object.has("banks")) {
					try {
						Gson gson = newGson();
						List<CardBinInfo> bankList = gson
								.fromJson(object.getJSONArray("banks")
										.toString(),
										new WithdrawBankListTypeToken(this)
												.getType());

						if ("SUCCESS".equals(object
								.getString("resultCode"))
								|| "EXECUTE_SUCCESS"
										.equals(object.getString("resultCode"))) {
							if (bankList != null && bankList.size() > 0) {
								// Bound cards use "DEBIT" while the bank list uses "DEBIT_CARD";
								// any other bankCardType maps to "CREDIT_CARD", e.g. a DEBIT card
								// with bankCode "X" matches the entry with bankCode "X" and
								// cardType "DEBIT_CARD".
								String cardType = bindCard.bankCardType
										.equals("DEBIT") ? "DEBIT_CARD"
										: "CREDIT_CARD";
								// Each matching entry rewrites the limit text, so the last match
								// wins; with no match the text stays as it was.
								for (CardBinInfo card : bankList) {
									if (card.bankCode
											.equals(bindCard.bankCode)
											&& card.cardType.equals(cardType)) {
										((TextView) findViewById(R.id.bank_quota_detail)).setText(String.format(
													ResLoader
															.getString(R.string.format_bank_quota_detail),
													card.singleMaxAmount,
													card.dailyMaxAmount));
									}
								}
							} else {
								// "不支持该银行" (bank not supported) is shown for an empty list, a
								// non-success code, or a reply without "banks".
								showToast("不支持该银行");
							}
						} else {
							showToast("不支持该银行");
						}
					} catch (Exception e) {
						// Parse errors go to the superclass as the throwable.
						throwable = e;
						e.printStackTrace();
					}
				} else {
					showToast("不支持该银行");
				}
			}

		}
		super.onResponse(statusCode, api, object, throwable);
	}

	@Override
	public final void onActivityResult(int requestCode, Intent data) {
		// Only request code 1 with a non-negative selectedIdx refreshes the bank name, and it
		// shows the current bindCard rather than the selected index.
		if (requestCode == 1 && data.hasExtra("selectedIdx")) {
			if (data.getIntExtra("selectedIdx", -1) >= 0) {
				((TextView) findViewById(R.id.BANKNAME)).setText(bindCard.bankName);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.BT_NEXTSTEP) {
			String cash = ((TextView) findViewById(R.id.cash_data)).getText()
					.toString();
			String password = ((TextView) findViewById(R.id.user_paypwd_data))
					.getText().toString();
			// An empty amount shows a prompt and moves focus back to the amount field.
			if (cash == null || cash.equals("") || cash.equals("")) {
				showToast("请输入提现金额");
				findViewById(R.id.cash_data).requestFocus();
				return;
			}

			// All digits pass at once; a value with a dot needs an optional sign, digits, a dot
			// and 1 to 100 digits; anything else must be an optionally signed integer. E.g. "100"
			// and "12.5" pass, while "12." and "1e3" fail.
			java.util.regex.Pattern pattern1 = Pattern
					.compile("[0-9]+");
			java.util.regex.Pattern pattern;
			java.util.regex.Matcher isNum = null;
			if (pattern1.matcher(cash.trim()).matches()) {
				pattern = Pattern.compile("[0-9]*");
				isNum = pattern.matcher(cash.trim());
			} else if (cash.trim().indexOf(".") != -1) {
				pattern = Pattern.compile("^[+-]?[0-9]+(\\.\\d{1,100}){1}");
				isNum = pattern.matcher(cash.trim());
			} else {
				pattern = Pattern.compile("^[+-]?[0-9]+");
				isNum = pattern.matcher(cash.trim());
			}

			if (!isNum.matches()) {
				showToast("提现金额不合法");
				findViewById(R.id.cash_data).requestFocus();
				return;
			} else {

				// Rejects zero and negatives such as "-5" or "0.00", which the patterns accept.
				if (Double.parseDouble(cash) <= 0) {
					showToast("提现金额不合法");
					findViewById(R.id.cash_data).requestFocus();
					return;
				}

				// The amount may equal the cached balance but not exceed it; e.g. balance "50" and
				// amount "50.00" passes.
				if (Double.parseDouble(cash) > Double.parseDouble(app
						.getCachedValue("balance")
						.toString())) {
					showToast("提现金额大于账户余额");
					findViewById(R.id.cash_data).requestFocus();
					return;
				}
			}

			if (password == null || password.equals("")) {
				showToast("请输入支付密码");
				findViewById(R.id.user_paypwd_data).requestFocus();
				return;
			}

			// Checked after the amount and password, so their prompts appear first.
			if (bindCard == null) {
				showToast("请添加银行卡");
				return;
			}

			app.putCachedValue("WITHDRAW_MONEY", cash);

			// The request carries the cached userId, outBizNo and notifyUrl, plus the bound card's
			// bindId, the amount as typed and the password.
			postRequest(SdkClient.createMpayWithdrawParams(
					app.getCachedValue("userId")
							.toString(), bindCard.bindId, cash, password,
					app.getCachedValue("outBizNo")
							.toString(), app
							.getCachedValue("notifyUrl")
							.toString()));
		} else if (v.getId() == R.id.LY_title_return) {
			this.goBack();
		} else if (v.getId() == R.id.bank_select_container) {
			// The dialog is kept so goBack can close it; when it is dismissed,
			// DialogDismissListener runs.
			dialog = ProgressDialogs.showDialogWithListener(getContext(),
					new DialogDismissListener(this));
		} else if (v.getId() == R.id.aggreement) {
			// Opens page 9 through PageFactory.
			PageFactory.openPage(activity, 9);
		} else if (v.getId() == R.id.BT_CLEAR) {
			passwordInput.setText("");
			passwordInput.requestFocus();
		}
	}
}
