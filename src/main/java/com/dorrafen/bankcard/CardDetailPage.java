/*
 * Collects cardholder details for the card found on CardBinPage and checks them locally. It then
 * sends a validateBankCard request; when that succeeds, it sends a verify-code request for the
 * entered phone. initView reads the cached "bankBinInfo" and "tradeDetailInfo", hides the expiry
 * and CVV rows for non-credit cards, and wires clear buttons and helper listeners that share
 * validDateInput and noValidDateCheck. onClick caches every entered value in the app before
 * checking it. onResponse chains the two requests and opens page 3 once the code is reported sent.
 */
package com.dorrafen.bankcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.common.DrawableFactory;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ButtonStateWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.DatePickerEditText;
import com.dorrafen.view.PageFactory;
import com.dorrafen.view.SelectTextView;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDetailPage extends BasePage {

  private View nextButton;
  private CardBinInfo cardBinInfo;
  private TradeDetailInfo tradeDetail;
  private EditText nameInput;
  private EditText certNoInput;
  private EditText phoneInput;
  private EditText cvvInput;
  private EditText validTimeInput;
  private Button nameClearButton;
  private Button certClearButton;
  private Button phoneClearButton;
  private Button validClearButton;
  private Button cvvClearButton;
  private SelectTextView occupationSpinner;
  private EditText addressInput;
  private Button addressClearButton;
  /**
   * Package-private so CheckBoxResetListener, CheckedClearListener and TextClearListener can reach
   * it. Those listeners keep a chosen ID expiry date and the no-expiry checkbox from both being
   * set.
   */
  DatePickerEditText validDateInput;
  CheckBox noValidDateCheck;

  public CardDetailPage(BaseActivity activity) {
    super(activity);
  }

  @Override
  protected Object createContent() {
    
    return ResLoader.getLayout(R.layout.activity_index_gallery_item);
  }

  /**
   * A successful validateBankCard reply triggers the verify-code request. A reply under any other
   * method name is treated as the verify-code result. JSONObject.get throws when resultCode is
   * missing, and that exception is forwarded as the error.
   */
  @Override
  public void onResponse(final int statusCode, final String method, JSONObject response,
      Throwable errorResponse) {
    if (statusCode == 200 && errorResponse == null) {
      try {
        if ("validateBankCard".equals(method)) {
          if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
            // The phone is read again from the input, trimmed the same way as the value onClick
            // cached under "mobile".
            String phone = ((EditText) findViewById(R.id.et_phonenum_inputed)).getText()
                .toString().trim();
            postRequest(SdkClient.createGetVerifyCodeParams(phone, tradeDetail.tradeNo));
          } else {
            showToast("请核对输入信息与银行卡信息是否一致");
          }
        } else {
          if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
            showToast("短信发送成功");
            PageFactory.openPage(activity, 3);
          } else {
            showToast("短信发送失败");
          }
        }
      } catch (JSONException e) {
        // Forwards JSON errors to super.onResponse, which receives every response.
        errorResponse = e;
        e.printStackTrace();
      }
    }
    super.onResponse(statusCode, method, response, errorResponse);
  }
  
  @Override
  protected void initView() {
    super.initView();
    nextButton = findViewById(R.id.back_banner);
    int color = ResLoader.getColor(R.color.system_color);
    nextButton.setBackgroundDrawable(DrawableFactory.createDrawable(1, ResLoader.getDim(R.dimen.banner_h), color, color, null));
    nextButton.setOnClickListener(this);
    
    cardBinInfo = (CardBinInfo) app.getCachedValue("bankBinInfo");
    tradeDetail = (TradeDetailInfo) app.getCachedValue("tradeDetailInfo");
    
    // For non-credit cards these rows are hidden, and onClick skips the expiry and CVV length
    // checks for them, so the hidden fields never block submission.
    if(!DrawableFactory.isCreditCard(cardBinInfo)) {
      findViewById(R.id.layout_validtime).setVisibility(View.GONE);
      findViewById(R.id.layout_cvv).setVisibility(View.GONE);
    }
    
    findViewById(R.id.back_txt).setOnClickListener(this);
    ((TextView) findViewById(R.id.seller)).setText(tradeDetail.sellerRealName);
    findViewById(R.id.bank_bind_txt).setOnClickListener(this);
    
    ((TextView) findViewById(R.id.account)).setText("**" + cardBinInfo.cardNo.substring(cardBinInfo.cardNo.length() - 4));
    ((TextView) findViewById(R.style.order_detail_text)).setText(SDKApplication.getCardTypeName(cardBinInfo.cardType));
    ((TextView) findViewById(R.id.account_selet_bankname)).setText(cardBinInfo.bankName);
    ((TextView) findViewById(R.id.cashAmount)).setText("￥" + tradeDetail.tradeAmount);
    ((TextView) findViewById(R.id.swapAmount)).setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency) + tradeDetail.swapAmount);
    
    // Same rule as on CardBinPage: the rate row is shown only when rate differs from 1.
    if(tradeDetail.rate != 1){
      findViewById(R.id.rate_firstcell).setVisibility(View.VISIBLE);
      ((TextView) findViewById(R.id.rate)).setText(tradeDetail.rate + "");
    }else {
      findViewById(R.id.rate_firstcell).setVisibility(View.GONE);
    }
    
    ((TextView) findViewById(R.id.account_tip_txt)).setText(String.format(
        ResLoader.getString(R.id.pullDownFromTop), cardBinInfo.singleMaxAmount, cardBinInfo.dailyMaxAmount));
    
    ((TextView) findViewById(R.id.order_id)).setText((String) app.getCachedValue("kYjParamOutOrderID"));
    
    nameClearButton = (Button) findViewById(R.id.ib_clear_name);
    certClearButton = (Button) findViewById(R.id.ib_clear_cert);
    phoneClearButton = (Button) findViewById(R.id.ib_clear_phone);
    validClearButton = (Button) findViewById(R.id.ib_clear_valid);
    cvvClearButton = (Button) findViewById(R.id.ib_clear_cvv);
    addressClearButton = (Button) findViewById(R.id.ib_clear_address);
    
    nameInput = (EditText) findViewById(R.id.et_cardname_inputed);
    certNoInput = (EditText) findViewById(R.id.cert_no);
    phoneInput = (EditText) findViewById(R.id.et_phonenum_inputed);
    validTimeInput = (EditText) findViewById(R.id.valida_time);
    cvvInput = (EditText) findViewById(R.id.cvv);
    addressInput = (EditText) findViewById(R.id.et_detailed_address);
    
    validDateInput = (DatePickerEditText) findViewById(R.id.editText_validDate);
    // Confirming a date in the picker unchecks the no-expiry checkbox.
    validDateInput.setConfirmListener(new CheckBoxResetListener(this));
    
    validDateInput.setClearButton("清除", new TextClearListener(this));
    
    noValidDateCheck = (CheckBox) findViewById(R.id.checkBox_validDate);
    // Checking the no-expiry box empties the picked date.
    noValidDateCheck.setOnCheckedChangeListener(new CheckedClearListener(this));
    occupationSpinner = (SelectTextView) findViewById(R.id.spinner_occupation);
    occupationSpinner.init(ResLoader.getStringArray(R.anim.dialog_enter),
        ResLoader.getStringArray(R.anim.dialog_exit), "职业", 0, null);
    // Each watcher ties an input to its own clear button; each clear button is then handled in
    // onClick.
    nameInput.addTextChangedListener(new ButtonStateWatcher(nameInput, nameClearButton));
    certNoInput.addTextChangedListener(new ButtonStateWatcher(certNoInput, certClearButton));
    phoneInput.addTextChangedListener(new ButtonStateWatcher(phoneInput, phoneClearButton));
    validTimeInput.addTextChangedListener(new ButtonStateWatcher(validTimeInput, validClearButton));
    cvvInput.addTextChangedListener(new ButtonStateWatcher(cvvInput, cvvClearButton));
    addressInput.addTextChangedListener(new ButtonStateWatcher(addressInput, addressClearButton));
    
    nameClearButton.setOnClickListener(this);
    certClearButton.setOnClickListener(this);
    phoneClearButton.setOnClickListener(this);
    validClearButton.setOnClickListener(this);
    cvvClearButton.setOnClickListener(this);
    addressClearButton.setOnClickListener(this);
    // The add-address control toggles the optional address section.
    findViewById(R.id.add_address).setOnClickListener(new ToggleClickListener(this));
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.back_banner) {
      String realName = ((EditText) findViewById(R.id.et_cardname_inputed)).getText()
          .toString().trim();
      // Values are cached before any check, so even a rejected attempt overwrites the previously
      // cached name, mobile, certificate number, expiry and CVV.
      app.putCachedValue("bankAccountName", realName);
      String mobile = ((EditText) findViewById(R.id.et_phonenum_inputed)).getText().toString().trim();
      app.putCachedValue("mobile", mobile);
      String certNo = ((EditText) findViewById(R.id.cert_no)).getText().toString().trim();
      app.putCachedValue("certNo", certNo);
      
      // The expiry is entered as MMYY and swapped to YYMM. For example, "0927" gives year "27" and
      // month "09", so "2709". A 3-character input such as "092" becomes "209", which the
      // credit-card length check below rejects.
      String validTime = ((EditText) findViewById(R.id.valida_time)).getText().toString().trim();
      
      // MMYY is sent as YYMM
      if(validTime != null && validTime.length() >= 2) {
        String year = validTime.substring(2);
        String month = validTime.substring(0, 2);
        validTime = year + month;
      }
      
      
      app.putCachedValue("validTime", validTime);
      String cvv = ((EditText) findViewById(R.id.cvv)).getText().toString().trim();
      app.putCachedValue("cvv", cvv);
      // Name, mobile and certificate number are required. The mobile must then be exactly 11
      // characters, so a 10-character number is rejected.
      if (realName.length() == 0 || mobile.length() == 0 || certNo.length() == 0) {
        showToast("请将信息填写完整");
      } else {
        if (mobile.length() != 11) {
          showToast("手机号错误");
        } else {
          
          String validDate = validDateInput.getText().toString();
          boolean checkBoxValidDate = noValidDateCheck.isChecked();
          // An ID expiry date must be picked unless the no-expiry box is checked.
          if (TextUtils.isEmpty(validDate) && ! checkBoxValidDate) {
            showToast("请选择身份证有效期");
          } else {
            if (checkBoxValidDate) {
              // With the box checked, a fixed date string is cached in place of the picker text.
              validDate = "1972-12-12";
            } else {
              //判断过期时间
              try {
                // A picked date earlier than now is rejected. If getDate cannot parse the text,
                // the exception is printed, the check is skipped, and the text is cached as it
                // stands.
                if (validDateInput.getDate().before(new Date())){
                  showToast("身份证已过有效期");
                  return;
                }
              } catch (ParseException e) {
                e.printStackTrace();
              }
            }
            
            app.putCachedValue("idcardValidateTime", validDate);
            
            String occupation = occupationSpinner.getValue();
            app.putCachedValue("occupation", occupation);
            
            // An empty address is filled with the birthplace derived from the certificate number.
            // If that derivation throws, a fixed city name is used instead.
            String address = addressInput.getText().toString();
            if (TextUtils.isEmpty(address)) {
              try {
                address = com.dorrafen.micropay.util.IdCardParser.parse(certNo).getBirthplace();
              } catch (Exception e) {
                e.printStackTrace();
                address = "重庆市";
              }
            }
            app.putCachedValue("address", address);
            // Credit cards also need exactly 4 characters in the swapped expiry and 3 or 4
            // characters of CVN2.
            if(DrawableFactory.isCreditCard(cardBinInfo)) {
              if(validTime.length() != 4) {
                showToast("请填写4位数有效期");
                return;
              }
              if(cvv.length() != 3 && cvv.length() != 4) {
                showToast("请填写3位或4位CVN2");
                return;
              }
            }
            // The ID expiry date, occupation and address are only cached, not passed here.
            // onResponse receives the reply under the name validateBankCard.
            postRequest(SdkClient.createValidateBankCardParams(cardBinInfo.cardNo, certNo, realName, cardBinInfo.cardType, mobile, cvv, validTime, cardBinInfo.bankCode));
          }
        }
      }
    } else if (v.getId() == R.id.back_txt) {
      goBack();
    } else if (v.getId() == R.id.bank_bind_txt) {
      // Opens page 9 via PageFactory.
      PageFactory.openPage(activity, 9);
    } else if (v.getId() == R.id.ib_clear_name) {
      nameInput.setText("");
      nameInput.requestFocus();
    } else if (v.getId() == R.id.ib_clear_cert) {
      certNoInput.setText("");
      certNoInput.requestFocus();
    } else if (v.getId() == R.id.ib_clear_phone) {
      phoneInput.setText("");
      phoneInput.requestFocus();
    } else if (v.getId() == R.id.ib_clear_valid) {
      validTimeInput.setText("");
      validTimeInput.requestFocus();
    } else if (v.getId() == R.id.ib_clear_cvv) {
      cvvInput.setText("");
      cvvInput.requestFocus();
    } else if (v.getId() == R.id.ib_clear_address) {
      addressInput.setText("");
      addressInput.requestFocus();
    }
  }

}
