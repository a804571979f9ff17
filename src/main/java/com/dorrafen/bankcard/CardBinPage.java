/*
 * Collects a bank card number, asks the server whether the card's bank is supported, and on
 * success caches the first returned card-bin record, with the entered number attached, before
 * opening the next page. initView fills the order summary from the cached trade detail and order
 * id and wires the click handlers. onClick sends the querySupportBank request, and onResponse
 * handles its reply before passing every response on to the base class. A TradeDetailInfo must
 * already be cached under "tradeDetailInfo" before initView runs, because its fields are read
 * without a null check.
 */
package com.dorrafen.bankcard;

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
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.CardNumberWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import java.util.List;

import org.json.JSONObject;

public class CardBinPage extends BasePage {

  /**
   * The view with id back_banner acts as the submit button and gets a filled background in the
   * system color.
   */
  private View nextButton;
  /**
   * Shows the "bank not supported" message that onResponse sets on each failed lookup.
   */
  private TextView tipText;
  private TradeDetailInfo tradeDetail;
  private EditText cardNoInput;
  private Button clearButton;
  private TextView accountPayLink;
  
  public CardBinPage(BaseActivity activity) {
    super(activity);
  }

  @Override
  protected Object createContent() {
    return ResLoader.getLayout(R.layout.activity_home);
  }

  /**
   * Only a 200 status with no error for method querySupportBank is handled here. The card counts
   * as supported only when "banks" is present, resultCode is SUCCESS or EXECUTE_SUCCESS, and the
   * parsed list has at least one entry. Every other querySupportBank outcome shows the
   * unsupported-bank tip.
   */
  @Override
  public void onResponse(final int statusCode, final String method, JSONObject response,
      Throwable errorResponse) {
    if (statusCode == 200 && errorResponse == null) {
      if ("querySupportBank".equals(method)) {
        if (response.has("banks")) {
          try {
            final Gson jsonMapper = newGson();
            // Gson parses the "banks" JSON array into a List of CardBinInfo, using the type token
            // to keep the element type.
            final List<CardBinInfo> values = jsonMapper.fromJson(response.getJSONArray("banks").toString(), new EnteredCardBinListType(this).getType());
            if ("SUCCESS".equals(response.getString("resultCode"))
                || "EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
              if (values != null && values.size() > 0) {
                // The number is read again from the input with spaces removed, so "1234 5678" is
                // stored as "12345678".
                String cardNo = ((EditText) findViewById(R.id.account)).getText().toString()
                    .replace(" ", "");
                values.get(0).cardNo = cardNo;
                // CardDetailPage reads "bankBinInfo" in its initView, so this must be cached
                // before page 2 is opened.
                app.putCachedValue("bankBinInfo", values.get(0));
                PageFactory.openPage(activity, 2);
              } else {
                tipText.setText("不支持该银行");
              }
            } else {
              tipText.setText("不支持该银行");
            }
          } catch (Exception e) {
            // A JSON or parse failure is passed to super.onResponse as the error instead of being
            // dropped.
            errorResponse = e;
            e.printStackTrace();
          }
        } else {
          tipText.setText("不支持该银行");
        }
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
    findViewById(R.id.back_txt).setOnClickListener(this);
    findViewById(R.id.home_txt).setOnClickListener(this);
    tipText = (TextView) findViewById(R.id.tip_txt);
    
    // Later lines read this object's fields directly, so the cache must hold it before this page
    // is built.
    tradeDetail = (TradeDetailInfo) app.getCachedValue("tradeDetailInfo");
    cardNoInput = (EditText) findViewById(R.id.account);
    clearButton = (Button) findViewById(R.id.ib_clear);
    
    cardNoInput.addTextChangedListener(new CardNumberWatcher(cardNoInput, clearButton));
    
    ((TextView) findViewById(R.id.seller)).setText(tradeDetail.sellerRealName);
    
    accountPayLink = (TextView) findViewById(R.id.duty);
    
    ((TextView) findViewById(R.id.cashAmount)).setText("￥" + tradeDetail.tradeAmount);
    ((TextView) findViewById(R.id.swapAmount)).setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency) + tradeDetail.swapAmount);
    
    ((TextView) findViewById(R.id.order_id)).setText((String) app.getCachedValue("kYjParamOutOrderID"));
    
    // The rate row is shown only when rate differs from 1. For example, a rate of 6.5 shows "6.5",
    // while a rate of 1 hides the row.
    if(tradeDetail.rate != 1){
      findViewById(R.id.rate_firstcell).setVisibility(View.VISIBLE);
      ((TextView) findViewById(R.id.rate)).setText(tradeDetail.rate + "");
    }else {
      findViewById(R.id.rate_firstcell).setVisibility(View.GONE);
    }

    clearButton.setOnClickListener(this);
    accountPayLink.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Submit strips spaces from the input. An empty result shows a toast and sends nothing;
    // otherwise a querySupportBank lookup is posted, and onResponse handles its reply.
    if (v.getId() == R.id.back_banner) {
      String card = ((EditText) findViewById(R.id.account)).getText().toString().replace(" ", "");
      if (card.trim().length()==0) {
        showToast("请输入有效的银行卡号");
      } else {
        try {
          // A failure while building or posting the request is only printed, so no tip is shown.
          postRequest(SdkClient.createQuerySupportBankParams(card, "1"));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else if (v.getId() == R.id.duty) {
      PageFactory.openPage(activity, 21);
    } else if (v.getId() == R.id.back_txt) {
      goBack();
    } else if (v.getId() == R.id.home_txt) {
      PageFactory.showPage(activity, 8, true);
    } else if (v.getId() == R.id.ib_clear) {
      // Clearing also moves focus back to the input so the user can retype immediately.
      cardNoInput.setText("");
      cardNoInput.requestFocus();
    }
  }

}
