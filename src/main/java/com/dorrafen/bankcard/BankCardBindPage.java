/*
 * Runs a card-binding form where the user enters a mobile number and, for credit cards, an expiry
 * date and CVN2. initView reads the card BIN info from the application cache and fills the labels.
 * When the cached key "1" holds "2" it works in a direct-bind mode; otherwise it also reads the
 * trade detail from the cache. In direct-bind mode, submitting posts mobileAddBankCard at once. In
 * the other mode it checks the fields and posts validateBankCard, and on success onResponse posts
 * mobileAddBankCard or getVerifyCode depending on the order type; a successful reply opens page
 * 14.
 */
package com.dorrafen.bankcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.common.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ButtonStateWatcher;
import com.dorrafen.micropay.util.CodeAndKeyConstants;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardBindPage extends BasePage {
	private View submitView;
	private EditText mobileEdit;
	private EditText validTimeEdit;
	private EditText cvvEdit;
	private Button mobileClearButton;
	private Button validTimeClearButton;
	private Button cvvClearButton;
	/**
	 * Loaded from the cache key "bankBinInfo" in initView and read by nearly every method, so it
	 * must be set before the page is shown.
	 */
	private CardBinInfo cardBinInfo;
	/**
	 * Only assigned outside direct-bind mode, so only that path and its responses read it.
	 */
	private TradeDetailInfo tradeDetail;
	private List<CardBindInfo> boundBankCards;
	
	public BankCardBindPage(BaseActivity activity) {
		super(activity);
	}
	/**
	 * Moves the first two characters to the end, so "1227" becomes "2712". Input shorter than two
	 * characters, including an empty field, is returned unchanged.
	 */
	private static String formatExpiryDate(EditText text) { // 2作为了月份，2作为了年，最后年把月换了下顺序
		String value = text.getText().toString().trim();
		if (value != null && value.length() >= 2) {

			value = value.substring(2)
					+ value.substring(0, 2);
		}
		return value;
	}
	/**
	 * Fills the tip text with the single-transaction and daily maximum amounts from the BIN info.
	 * initView calls it only after cardBinInfo is loaded.
	 */
	private void showCardBinLimits() {
		((TextView) findViewById(R.id.account_tip_txt)).setText(String.format(
				ResLoader.getString(R.id.pullDownFromTop),
				cardBinInfo.singleMaxAmount, cardBinInfo.dailyMaxAmount));
	}
	@Override
	protected final Object createContent() {
		return ResLoader.getLayout(R.layout.activity_product_info);
	}
	@Override
	public final void onResponse(int code, String action, JSONObject response,
			Throwable t) {
		// Only a successful HTTP reply with no error is handled here. Each action is checked in
		// turn, and any other action goes straight to the superclass.
		if (code == 200 && t == null) {
			if ("validateBankCard".equals(action)) {
				try {
					// The fields are read again at this point rather than taken from the cached
					// copies, so edits made while validation was pending are the values that get
					// sent.
					Object resultCode = response.get("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						String mobile = ((EditText) findViewById(R.id.et_phonenum_inputed)).getText()
								.toString().trim();
						// Order type "2" binds the card straight away using the buyer id. Any
						// other type asks for an SMS verification code for the trade number.
						if ("2".equals(tradeDetail.orderType)) {
							this.postRequest(SdkClient
									.createMobileAddBankCardParams((String) this.app.getCachedValue("partnerId"),
											tradeDetail.buyerId, cardBinInfo.cardNo,
											mobile, ((EditText) findViewById(R.id.cvv))
													.getText().toString().trim(),
											formatExpiryDate((EditText) findViewById(R.id.valida_time))));

						} else {
							this.postRequest(SdkClient.createGetVerifyCodeParams(mobile, tradeDetail.tradeNo));
						}
					} else {
						this.showToast("请核对输入信息与银行卡信息是否一致");
					}
				} catch (JSONException j) {
					// The parse failure replaces t so that the superclass call at the end receives
					// it.
					t = j;
					t.printStackTrace();
				}
			}
			if ("mobileAddBankCard".equals(action)) {
				String resultCode = null;
				String msg = null;
				String pactNo = null;
				// getString throws on a missing key, so later fields stay null. For example, a
				// reply with resultCode but no resultMessage leaves pactNo null and falls to the
				// failure toast with the default text.
				try {
					resultCode = response.getString("resultCode");
					msg = response.getString("resultMessage");
					pactNo = response.getString("pactNo");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if ("EXECUTE_SUCCESS".equals(resultCode) && pactNo != null) {
					// The pact number is cached for the page that opens next.
					app.putCachedValue("pactNo", pactNo);
					PageFactory.openPage(activity, 14);
				} else {
					showToast(TextUtils.isEmpty(msg) ? "申请签约失败" : msg);
				}
			}
			if ("getVerifyCode".equals(action)) {
				try {
					Object resultCode = response.get("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						this.showToast("短信发送成功");
						PageFactory.openPage(activity, 14);
					} else
						this.showToast("短信发送失败");
				} catch (JSONException j) {
					t = j;
					t.printStackTrace();
				}
			}
			if ("smsCaptchaSend".equals(action)) {
				try {
					Object resultCode = response.get("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						this.showToast("短信发送成功");
						// The captcha id is cached before the next page opens.
						this.app.putCachedValue("captchaId",
								response.get("captchaId"));
						PageFactory.openPage(activity, 14);
					} else
						this.showToast("短信发送失败");
				} catch (JSONException j) {
					t = j;
					t.printStackTrace();
				}
			}
		}
		super.onResponse(code, action, response, t);
	}
	@Override
	protected final void initView() {
		super.initView();
		submitView = findViewById(R.style.AnimBottom);
		int color = ResLoader.getColor(R.color.system_color);
		submitView.setBackgroundDrawable(DrawableFactory.createDrawable(1,
				ResLoader.getDim(R.dimen.banner_h), color, color, null));
		submitView.setOnClickListener(this);
		// Requires "bankBinInfo" in the cache; outside direct-bind mode "tradeDetailInfo" is also
		// needed. The check on key "1" needs that key set, or the call fails.
		cardBinInfo = (CardBinInfo) app.getCachedValue("bankBinInfo");
		findViewById(R.style.Theme_dialog).setOnClickListener(this);
		findViewById(R.id.bank_bind_txt).setOnClickListener(this);
		if (app.getCachedValue("1").equals("2")) {

			// expiry date and CVN2 rows are only needed for credit cards
			if (!DrawableFactory.isCreditCard(cardBinInfo)) {
				findViewById(R.id.layout_cvv).setVisibility(View.GONE);
				findViewById(R.id.layout_validtime).setVisibility(View.GONE);
			}
			findViewById(R.style.title_style).setVisibility(View.GONE);
			findViewById(R.id.llHead).setVisibility(View.VISIBLE);
			showCardBinLimits();

		} else {
			tradeDetail = (TradeDetailInfo) app.getCachedValue("tradeDetailInfo");

			// Debit cards hide the CVN2 and expiry rows, which matches the submit checks that only
			// apply to credit cards.
			if (!DrawableFactory.isCreditCard(cardBinInfo)) {
				findViewById(R.id.layout_cvv).setVisibility(View.GONE);
				findViewById(R.id.layout_validtime).setVisibility(View.GONE);
			}
			boundBankCards = (List<CardBindInfo>) app.getCachedValue("bindBank");
			// The header shown depends on whether any cards are already bound; a null list counts
			// as none.
			if (boundBankCards == null || boundBankCards.size() == 0) {
				findViewById(R.style.title_style).setVisibility(View.VISIBLE);
				findViewById(R.id.llHead).setVisibility(View.GONE);
			} else {
				findViewById(R.style.title_style).setVisibility(View.GONE);
				findViewById(R.id.llHead).setVisibility(View.VISIBLE);

			}

			((TextView) findViewById(R.style.titlebar_style))
					.setText(tradeDetail.sellerRealName);
			((TextView) findViewById(R.style.default_txt_style)).setText("￥" + tradeDetail.tradeAmount);
			((TextView) findViewById(R.id.swapAmount)).setText(SDKApplication
					.getCurrencySymbol(tradeDetail.swapCurrency)
					+ tradeDetail.swapAmount);

			// The exchange-rate row appears only when the rate differs from exactly 1.
			if (tradeDetail.rate != 1) {

				findViewById(R.id.rate_firstcell).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.rate))
						.setText(tradeDetail.rate + "");
			} else {

				findViewById(R.id.rate_firstcell).setVisibility(View.GONE);
			}

			showCardBinLimits();
			((TextView) findViewById(R.style.test_edit_text)).setText((String) app
					.getCachedValue("kYjParamOutOrderID"));

		}
		((TextView) findViewById(R.style.massage_dialog)).setText("**"
				+ cardBinInfo.cardNo.substring(cardBinInfo.cardNo.length() - 4));
		((TextView) findViewById(R.style.order_detail_text))
				.setText(SDKApplication.getCardTypeName(cardBinInfo.cardType));
		((TextView) findViewById(R.style.my_home_textview))
				.setText(cardBinInfo.bankName);
		mobileEdit = ((EditText) findViewById(R.id.et_phonenum_inputed));
		validTimeEdit = ((EditText) findViewById(R.id.valida_time));
		cvvEdit = ((EditText) findViewById(R.id.cvv));
		mobileClearButton = ((Button) findViewById(R.id.ib_clear_phone));
		validTimeClearButton = ((Button) findViewById(R.id.ib_clear_valid));
		cvvClearButton = ((Button) findViewById(R.id.ib_clear_cvv));
		// Each field is paired with its own clear button. Clicks on those buttons are handled in
		// onClick.
		mobileEdit.addTextChangedListener(new ButtonStateWatcher(mobileEdit, mobileClearButton));
		validTimeEdit.addTextChangedListener(new ButtonStateWatcher(validTimeEdit, validTimeClearButton));
		cvvEdit.addTextChangedListener(new ButtonStateWatcher(cvvEdit, cvvClearButton));
		mobileClearButton.setOnClickListener(this);
		validTimeClearButton.setOnClickListener(this);
		cvvClearButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {

		if (v.getId() == R.style.AnimBottom) {

			// Direct-bind mode sends the form without checking any field and uses the cached user
			// id instead of a buyer id.
			if (app.getCachedValue("1").equals("2")) {

				String mobile = ((EditText) findViewById(R.id.et_phonenum_inputed)).getText()
						.toString().trim();
				app.putCachedValue("mobile", mobile);

				this.postRequest(SdkClient.createMobileAddBankCardParams((String) this.app
						.getCachedValue("partnerId"), this.app
						.getCachedValue(CodeAndKeyConstants.userIdKey).toString(), cardBinInfo.cardNo,
						mobile, ((EditText) findViewById(R.id.cvv)).getText().toString().trim(),
						formatExpiryDate((EditText) findViewById(R.id.valida_time))));
			} else {
				String mobile = ((EditText) findViewById(R.id.et_phonenum_inputed)).getText()
						.toString().trim();
				// The mobile, expiry and CVN2 are cached before validation, so they are
				// overwritten even when a check then rejects the input.
				app.putCachedValue("mobile", mobile);
				String validTime = formatExpiryDate(((EditText) findViewById(R.id.valida_time)));
				app.putCachedValue("validTime", validTime);
				String cvv = ((EditText) findViewById(R.id.cvv)).getText().toString()
						.trim();
				app.putCachedValue("cvv", cvv);
				// The mobile number must be exactly 11 characters long.
				if (mobile.length() != 11) {
					this.showToast("手机号错误");
					return;
				}
				if (DrawableFactory.isCreditCard(cardBinInfo)) {
					// The length is checked after reordering, so "0927" becomes "2709" and still
					// passes as four characters.
					if (validTime.length() != 4) {
						this.showToast("请填写4位数有效期");
						return;
					}
					// Both the 3-digit and the 4-digit CVN2 lengths are accepted.
					if (cvv.length() != 3 && cvv.length() != 4) {
						this.showToast("请填写3位或4位CVN2");
						return;
					}
				}
				// 新银行卡去签约
				this.postRequest(SdkClient.createValidateBankCardParams(cardBinInfo.cardNo,
						tradeDetail.certNo, tradeDetail.realName,
						cardBinInfo.cardType, mobile, cvv, validTime,
						cardBinInfo.bankCode));
			}
		} else if (v.getId() == R.style.Theme_dialog) {

			// Leaves this page.
			goBack();
		} else if (v.getId() == R.id.bank_bind_txt) {

			// Opens page 9.
			PageFactory.openPage(activity, 9);
		} else if (v.getId() == R.id.ib_clear_phone) {

			// Clearing the field and moving focus back to it lets the user retype straight away.
			mobileEdit.setText("");
			mobileEdit.requestFocus();// 获取焦点
		} else if (v.getId() == R.id.ib_clear_valid) {

			validTimeEdit.setText("");
			validTimeEdit.requestFocus();// 获取焦点
		} else if (v.getId() == R.id.ib_clear_cvv) {
			cvvEdit.setText("");
			cvvEdit.requestFocus();// 获取焦点
		}

	}
}
