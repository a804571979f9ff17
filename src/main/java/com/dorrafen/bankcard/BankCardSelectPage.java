/*
 * Payment page that shows the bound card to pay with and the trade details, both read from the
 * application cache. initView picks the card from the cached "bindBank" value, stores it as
 * "current_bindBank" and fills the views; refreshCardInfo repaints the masked card fields. The
 * bottom button posts a supported-bank query. On success the first bank-bin record is cached and a
 * verify-code request follows, and its success opens page 6. When the card picker dialog closes,
 * the card is reloaded from the cache and the fields are repainted.
 */
package com.dorrafen.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.calvatro.yh.R;
import com.dorrafen.common.DrawableFactory;
import com.google.gson.Gson;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ProgressDialogs;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankCardSelectPage extends BasePage
{
  private TradeDetailInfo tradeDetail;
  private Dialog dialog;
  /**
   * Card currently in use; package-private so DismissRefreshListener can replace it after the
   * picker closes.
   */
  CardBindInfo cardBindInfo;
  private TextView realNameText;
  private TextView cardNoText;
  private View bottomButton;
  private View bankSelectView;

  public BankCardSelectPage(BaseActivity activity)
  {
    super(activity);
  }

  /**
   * Requires tradeDetail and cardBindInfo to be set, as initView does first. It shows the first
   * letter of the real name plus two stars, and the last four digits of the account in brackets,
   * e.g. an account ending 6789 shows "(**6789)". A name shorter than 1 character or an account
   * shorter than 4 throws.
   */
  final void refreshCardInfo() {
    this.realNameText = ((TextView)findViewById(R.id.realName));
    this.realNameText.setText(this.tradeDetail.realName.substring(0, 1) + "**");

    this.cardNoText = ((TextView)findViewById(R.style.massage_dialog));
    this.cardNoText.setText("(**" + this.cardBindInfo.bankAccountNo.substring(this.cardBindInfo.bankAccountNo.length() - 4) + ")");

    ((TextView)findViewById(R.style.my_home_textview)).setText(this.cardBindInfo.bankName);

    ((TextView)findViewById(R.style.order_detail_text)).setText(SDKApplication.getCardTypeName(this.cardBindInfo.cardType));
  }

  @Override
  protected final Object createContent() {
    return ResLoader.getLayout(R.layout.activity_paytype);
  }

  @Override
  public final void onActivityResult(int requestCode, Intent data) {
    // Only request code 1 with a non-negative selectedIdx repaints; the index itself is not read,
    // the fields come from the current cardBindInfo, and the number is shown without brackets
    // here.
    if ((requestCode == 1) &&
      (data.hasExtra("selectedIdx")) &&
      (data.getIntExtra("selectedIdx", -1) >= 0)) {
      ((TextView)findViewById(R.style.my_home_textview)).setText(this.cardBindInfo.bankName);

      ((TextView)findViewById(R.style.order_detail_text)).setText(SDKApplication.getCardTypeName(this.cardBindInfo.cardType));

      ((TextView)findViewById(R.style.massage_dialog)).setText("**" + this.cardBindInfo.bankAccountNo.substring(this.cardBindInfo.bankAccountNo.length() - 4));
    }
  }

  @Override
  public final void onResponse(int responseCode, String tag, JSONObject json, Throwable throwable)
  {
    // Only successful responses are handled here; every response, failures included, still reaches
    // the superclass at the end.
    if ((responseCode == 200) && (throwable == null)) {
      if ("querySupportBank".equals(tag)) {
        try {
          Gson mapper = newGson();
          JSONArray responseArray = json.getJSONArray("banks");
          // The banks array is turned back into JSON text and parsed into CardBinInfo records
          // through the SelectedCardBinListType token.
          List cardBinInfoList = mapper.fromJson(
            JSONArrayInstrumentation.toString(responseArray),
            new SelectedCardBinListType(this)
            .getType());

          // Either SUCCESS or EXECUTE_SUCCESS counts as success; an empty list or any other code
          // shows the unsupported-card toast and opens page 1.
          if (("SUCCESS".equals(json.getString("resultCode"))) ||
            ("EXECUTE_SUCCESS".equals(json.getString("resultCode")))) {
            if ((cardBinInfoList != null) && (cardBinInfoList.size() > 0)) {
              ((CardBinInfo)cardBinInfoList.get(0)).cardNo = this.cardBindInfo.bankAccountNo;
              this.app.putCachedValue("bankBinInfo", cardBinInfoList.get(0));
              // A null or empty mobile number ends the flow with a toast instead of requesting a
              // verify code.
              if ((this.cardBindInfo.mobileNo != null) && (!"".equals(this.cardBindInfo.mobileNo)))
                postRequest(SdkClient.createGetVerifyCodeParams(this.cardBindInfo.mobileNo, this.tradeDetail.tradeNo));
              else
                showToast("您还没有绑定手机号");
            }
            else {
              showToast("你选择的银行卡暂时不受支持,请换一张再试");
              PageFactory.openPage(this.activity, 1);
            } } else {
            showToast("你选择的银行卡暂时不受支持,请换一张再试");
            PageFactory.openPage(this.activity, 1);
          }
        }
        catch (Exception e) {
          // Handing the error on as throwable lets the superclass call below see the failure.
          throwable = e;
          e.printStackTrace();
        }
      }
      else if ("getVerifyCode".equals(tag)) {
        try {
          // Only EXECUTE_SUCCESS is accepted for the SMS step; SUCCESS alone counts as a failure
          // here.
          if ("EXECUTE_SUCCESS".equals(json.get("resultCode"))) {
            showToast("短信发送成功");
            PageFactory.openPage(this.activity, 6);
          } else {
            showToast("短信发送失败");
          }
        }
        catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    super.onResponse(responseCode, tag, json, throwable);
  }

  @Override
  protected final void initView()
  {
    super.initView();
    this.bottomButton = findViewById(R.style.AnimBottom);
    this.bottomButton.setOnClickListener(this);
    int color = ResLoader.getColor(R.color.system_color);
    this.bottomButton.setBackgroundDrawable(
      DrawableFactory.createDrawable(1,
      ResLoader.getDim(R.dimen.banner_h), color, color, null));
    this.bankSelectView = findViewById(R.id.bankPicker);
    this.bankSelectView.setFocusable(true);
    this.bankSelectView.setFocusableInTouchMode(true);
    this.bankSelectView.setClickable(true);
    this.bankSelectView.setOnClickListener(this);
    findViewById(R.id.bank_bind_txt).setOnClickListener(this);

    findViewById(R.id.tipText).setOnClickListener(
      new CertifyNoticeListener(this));

    // the cache holds either a list of bound cards or a single card
    Object cardBindObj = this.app.getCachedValue("bindBank");
    // With a list, the first card is preselected and the picker stays clickable as set above; an
    // empty list throws on get(0). A single cached card turns off the picker click.
    if ((cardBindObj instanceof List)) {
      this.cardBindInfo = ((CardBindInfo)((List)cardBindObj).get(0));
      if (((List)cardBindObj).size() > 1) {
        this.bankSelectView.setFocusable(true);
        this.bankSelectView.setFocusableInTouchMode(true);
        this.bankSelectView.setClickable(true);
        this.bankSelectView.setOnClickListener(this);
      }
    } else {
      this.cardBindInfo = ((CardBindInfo)cardBindObj);
      this.bankSelectView.setOnClickListener(null);
    }

    // DismissRefreshListener reads this key back when the picker closes, so it must hold the
    // chosen card.
    this.app.putCachedValue("current_bindBank", this.cardBindInfo);

    this.tradeDetail = ((TradeDetailInfo)this.app.getCachedValue("tradeDetailInfo"));

    findViewById(R.style.Theme_dialog).setOnClickListener(this);

    // Must come after tradeDetail is loaded, since it reads the real name.
    refreshCardInfo();

    ((TextView)findViewById(R.style.titlebar_style)).setText(this.tradeDetail.sellerRealName);

    ((TextView)findViewById(R.style.default_txt_style)).setText("￥" +
      this.tradeDetail.tradeAmount);

    ((TextView)findViewById(R.id.swapAmount)).setText(
      SDKApplication.getCurrencySymbol(this.tradeDetail.swapCurrency) +
      this.tradeDetail.swapAmount);

    // The exchange-rate row is shown only when the rate is not exactly 1.0.
    if (this.tradeDetail.rate != 1.0D) {
      findViewById(R.id.rate_firstcell).setVisibility(View.VISIBLE);

      ((TextView)findViewById(R.id.rate)).setText(this.tradeDetail.rate + "");
    } else {
      findViewById(R.id.rate_firstcell).setVisibility(View.GONE);
    }

    ((TextView)findViewById(R.style.test_edit_text)).setText((String)
      this.app.getCachedValue("kYjParamOutOrderID"));
  }

  @Override
  public final void goBack()
  {
    // Back first closes an open picker dialog and leaves the page only when none is showing.
    if ((this.dialog != null) && (this.dialog.isShowing()))
      this.dialog.dismiss();
    else
      super.goBack();
  }

  public void onClick(View v)
  {
    if (v.getId() == R.style.AnimBottom) {
      // Caches the card as cardBindInfo before the supported-bank query, whose reply onResponse
      // handles under the querySupportBank tag.
      this.app.putCachedValue("cardBindInfo", this.cardBindInfo);
      postRequest(SdkClient.createQuerySupportBankParams(this.cardBindInfo.bankAccountNo, "1"));
    } else {
      if (v.getId() == R.style.Theme_dialog) {
        goBack();
      } else if (v.getId() == R.id.bankPicker) {
        // Keeps the dialog so goBack can close it; its dismissal refreshes the card through
        // DismissRefreshListener.
        this.dialog = ProgressDialogs.showDialogWithListener(
          getContext(),
          new DismissRefreshListener(this));
      }
      else if (v.getId() == R.id.bank_bind_txt)
        PageFactory.openPage(this.activity, 9);
    }
  }
}
