/*
 * Collects the cardholder's name and ID number, plus expiry and CVN2 when the bound card is a
 * credit card, checks them on the submit click, and sends one of two requests depending on the app
 * store value under "1". initView must run before any click, since it loads the card from the app
 * store under "current_bindBank" and pairs each field with a watcher driving its clear button. The
 * submit path leaves the expiry and CVN2 in the app store for later pages, and onResponse opens
 * page 17 once either request returns EXECUTE_SUCCESS.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvatro.yh.R;
import com.dorrafen.common.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.ButtonStateWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class CardInfoPage extends BasePage {
	private View chongzhiBtn;
	private EditText unameEdit;
	private EditText certNoEdit;
	/**
	 * Loaded in initView; decides whether the credit-card fields are shown and required, and
	 * supplies account number, card type, mobile and bank code to the validation request.
	 */
	private CardBindInfo currentBankCardInfo;
	private EditText etExpireMonthYear;
	private EditText etCvn2;

	private Button btnClearName;
	private Button btnClearCode;
	private Button btnClearExpireMonthYear;
	private Button btnClearCvn2;

	public CardInfoPage(BaseActivity context) {
		super(context);
	}

	@Override
	protected final Object createContent() {
		return ResLoader.getLayout(R.layout.activity_order_detail);
	}

	/**
	 * Both APIs are handled the same way: EXECUTE_SUCCESS opens page 17 and any other result code
	 * is shown as a toast of resultMessage. super.onResponse runs only while t is still null, so
	 * an incoming Throwable or a JSON parse failure stops here.
	 */
	@Override
	public final void onResponse(int code, String api, JSONObject rs, Throwable t) {
		if (code == 200 && t == null) {
			if ("validateBankCard".equals(api)) {
				try {
					if ("EXECUTE_SUCCESS".equals(rs.get("resultCode"))) {
						PageFactory.openPage(activity, 17);
					} else {
						showToast(rs.getString("resultMessage"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Marks the response as failed so the base handler below is skipped.
					t = e;
				}
			} else if ("resetMPayPwd".equals(api)) {
				try {
					if ("EXECUTE_SUCCESS".equals(rs.get("resultCode"))) {
						PageFactory.openPage(activity, 17);
					} else {
						showToast(rs.getString("resultMessage"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					t = e;
				}
			}
		}
		if (t == null) {
			super.onResponse(code, api, rs, t);
		}
	}

	@Override
	protected final void initView() {
		super.initView();
		chongzhiBtn = findViewById(R.style.AnimBottom);
		unameEdit = (EditText) findViewById(R.id.ll);
		certNoEdit = (EditText) findViewById(R.id.zhh);
		etExpireMonthYear = (EditText) findViewById(R.id.edit_expire_month_year);
		etCvn2 = (EditText) findViewById(R.id.edit_cvn2);

		this.chongzhiBtn.setOnClickListener(this);
		chongzhiBtn.setBackgroundDrawable(DrawableFactory.createDrawable(1, ResLoader.getDim(R.dimen.banner_h), ResLoader.getColor(R.color.system_color), ResLoader.getColor(R.color.system_color), null));

		currentBankCardInfo = (CardBindInfo) app.get("current_bindBank");
		// The credit-card section (exit_sure) is hidden when the value under "1" is "2" or the
		// card is not a credit card; onClick repeats the isCreditCard check before requiring those
		// fields.
		if (app.get("1").equals("2") || (!DrawableFactory.isCreditCard(currentBankCardInfo))) {
			findViewById(R.id.exit_sure).setVisibility(View.GONE);
		}

		findViewById(R.style.Theme_dialog).setOnClickListener(this);
		chongzhiBtn.setEnabled(true);


		btnClearName = (Button) findViewById(R.id.btn_clear_text);
		btnClearCode = (Button) findViewById(R.id.btn_clear_code);
		btnClearExpireMonthYear = (Button) findViewById(R.id.btn_clear_expire_month_year);
		btnClearCvn2 = (Button) findViewById(R.id.btn_clear_cvn2);

		// Each watcher pairs a field with its clear button; the clear buttons route back to
		// onClick, which empties that field and gives it focus.
		unameEdit.addTextChangedListener(new ButtonStateWatcher(unameEdit, btnClearName));
		certNoEdit.addTextChangedListener(new ButtonStateWatcher(certNoEdit, btnClearCode));
		etExpireMonthYear.addTextChangedListener(new ButtonStateWatcher(etExpireMonthYear, btnClearExpireMonthYear));
		etCvn2.addTextChangedListener(new ButtonStateWatcher(etCvn2, btnClearCvn2));

		btnClearName.setOnClickListener(this);
		btnClearCode.setOnClickListener(this);
		btnClearExpireMonthYear.setOnClickListener(this);
		btnClearCvn2.setOnClickListener(this);
	}


	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void goBack() {
		super.goBack();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.style.AnimBottom) {

			String uName = unameEdit.getText().toString();
			String zhh = certNoEdit.getText().toString();

			// Checks stop at the first failure with a toast, in this order: name, ID number, then
			// for credit cards expiry present, CVN2 present, expiry exactly 4 characters, CVN2 3
			// or 4 characters. The length checks use untrimmed text, so "1234 " counts as 5
			// characters and is rejected.
			if (uName.trim().length() == 0) {
				showToast("请输入真实姓名");
				return;
			}

			if (zhh.trim().length() == 0) {
				showToast("请输入身份证号码");
				return;
			}

			if (DrawableFactory.isCreditCard(currentBankCardInfo)) {
				if (etExpireMonthYear.getText().toString().trim().length() == 0) {
					showToast("请输入信用卡有效期");
					return;
				} else {
					if (etCvn2.getText().toString().trim().length() == 0) {
						showToast("请输入信用卡cvn2");
						return;
					}

					if (etExpireMonthYear.getText().toString().length() != 4) {
						showToast("请填写4位有效期");
						return;
					}

					if (!(etCvn2.getText().toString().length() == 3) && !(etCvn2.getText().toString().length() == 4)) {
						showToast("请填写3位或者4位cvn2");
						return;
					}
				}
			}
			// If the field is empty the swap below is skipped and an empty string is stored and
			// sent.
			String validDate = ((EditText) findViewById(R.id.edit_expire_month_year)).getText().toString().trim();
			// entered as MMYY, sent as YYMM
			if (validDate != null && validDate.length() > 0) {
				// Example: "0927" gives year "27" and month "09", so "2709" is sent.
				String year = validDate.substring(2);
				String month = validDate.substring(0, 2);
				validDate = year + month;
			}
			// PayVerifyPage reads validTime and cvv from the app store when it builds the
			// mobilePay request.
			app.put("validTime", validDate);
			app.put("cvv", etCvn2.getText().toString());
			try {
				// When "1" is not "2" the card is validated with the entered name, ID, CVN2 and
				// swapped expiry; otherwise ID and name are also stored as certNo and userName and
				// a payment-password reset is requested for the stored userId.
				if (!app.get("1").equals("2")) {
					postRequest(SdkClient
							.createValidateBankCardParams(currentBankCardInfo.bankAccountNo, zhh, uName, currentBankCardInfo.cardType, currentBankCardInfo.mobileNo, etCvn2.getText().toString(), validDate,
									currentBankCardInfo.bankCode));
				} else {
					app.put("certNo", zhh);
					app.put("userName", uName);
					postRequest(SdkClient.createResetMPayPwdParams(app.get("userId").toString(), zhh, uName, "abcdef", ""));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (v.getId() == R.style.Theme_dialog) {
			// Calls the base goBack directly; this class's override adds nothing to it.
			super.goBack();
		} else if (v.getId() == R.id.btn_clear_text) {
			unameEdit.setText("");
			unameEdit.requestFocus();
		} else if (v.getId() == R.id.btn_clear_code) {
			certNoEdit.setText("");
			certNoEdit.requestFocus();
		} else if (v.getId() == R.id.btn_clear_expire_month_year) {
			etExpireMonthYear.setText("");
			etExpireMonthYear.requestFocus();
		} else if (v.getId() == R.id.btn_clear_cvn2) {
			etCvn2.setText("");
			etCvn2.requestFocus();
		}

	}

}
