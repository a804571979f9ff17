/*
 * Start-up page that pulses four loading images while it fetches the user's info and then the list
 * of bound cards. initView posts the user-info query. Its reply caches the user's fields, records
 * a WITHDRAW_RESULT for a low certify rank, a runtime status other than T or a W user status, then
 * posts the card-list query. The card-list reply keeps only debit cards: it caches them as
 * bindBank and opens page 19, or opens page 12 when none remain. A non-200 code or an error
 * finishes the activity with the unauthorized result.
 */
package com.dorrafen.bankcard;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.calvatro.yh.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.UserInfoBean;
import com.dorrafen.micropay.util.CodeAndKeyConstants;
import com.dorrafen.micropay.util.ProgressDialogs;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadingPage extends BasePage
{
  private ImageView loadingImage1;
  private ImageView loadingImage2;
  private ImageView loadingImage3;
  private ImageView loadingImage4;

  public LoadingPage(BaseActivity activity)
  {
    super(activity);
  }

  @Override
  protected final Object createContent() {
    return ResLoader.getLayout(R.layout.activity_forget);
  }

  @Override
  public final void onResponse(int responseCode, String tag, JSONObject json, Throwable throwable) {
    if ((responseCode == 200) && (throwable == null)) {
      if ("mpayQueryUserInfo".equals(tag)) {
        try {
          Gson mapper = newGson();
          // The whole reply is parsed into UserInfoBean before the result code is checked; a parse
          // failure or a missing key ends the activity with the unauthorized result.
          UserInfoBean user = mapper.fromJson(JSONObjectInstrumentation.toString(json), UserInfoBean.class);
          if ("EXECUTE_SUCCESS".equals(json.getString("resultCode"))) {
            this.app.putCachedValue("realName", user.realName);
            this.app.putCachedValue("balance", user.balance);
            this.app.putCachedValue("certifyStatus", user.certifyStatus);
            this.app.putCachedValue("certifyRank", user.certifyRank);
            this.app.putCachedValue("mPayStatus", user.mPayStatus);
            this.app.putCachedValue("mobileNo", user.mobileNo);

            this.app.putCachedValue("runtimeStatus", user.runtimeStatus);
            this.app.putCachedValue("userStatus", user.userStatus);

            // certifyRank is read back from the cache and parsed, so it must be non-null numeric
            // text; a rank of 2, for example, marks UN_CERTIFY.
            if (Integer.parseInt(this.app.getCachedValue("certifyRank").toString()) < 3) {
              this.app
                .putCachedValue("WITHDRAW_RESULT", "UN_CERTIFY");
              ProgressDialogs.showWaitingDialog(getContext());

              ProgressDialogs.dismissProgress();
            }

            // The three checks run in order and each writes the same key, so the last match wins,
            // e.g. rank 2 with user status W leaves USER_WRONG.
            if (!this.app.getCachedValue("runtimeStatus").toString().equals("T")) {
              this.app
                .putCachedValue("WITHDRAW_RESULT", "USER_STATUS_ERROR");
              ProgressDialogs.showWaitingDialog(getContext());

              ProgressDialogs.dismissProgress();
            }

            if (this.app.getCachedValue("userStatus").toString().equals("W")) {
              this.app.putCachedValue("WITHDRAW_RESULT", "USER_WRONG");

              ProgressDialogs.showWaitingDialog(getContext());

              ProgressDialogs.dismissProgress();
            }

            // The card-list query is sent whatever WITHDRAW_RESULT was set, but only when the
            // result code was EXECUTE_SUCCESS.
            postRequest(SdkClient.createBankCardBindingListParams(this.app.getCachedValue(CodeAndKeyConstants.userIdKey).toString()));
          }
        }
        catch (JsonParseException e1) {
          e1.printStackTrace();
          this.activity.setResult(CodeAndKeyConstants.codeUnauthorized);
          this.activity.finish();
        }
        catch (JSONException e) {
          e.printStackTrace();
          this.activity.setResult(CodeAndKeyConstants.codeUnauthorized);
          this.activity.finish();
        }
      }

      // A separate if rather than else-if; a tag can match only one of the two branches anyway.
      if ("bankCardBindingList".equals(tag)) {
        // Both start null, so a parse failure falls through to the page-12 branch below.
        String resultCode = null;
        List cardBindInfoList = null;
        try {
          Gson mapper = newGson();

          JSONArray responseArray = json.getJSONArray("bankCards");

          cardBindInfoList = mapper.fromJson(
            JSONArrayInstrumentation.toString(responseArray),
            new CardBindListType(this)
            .getType());

          resultCode = json.getString("resultCode");
        } catch (JsonParseException e) {
          e.printStackTrace();
        }
        catch (JSONException e) {
          e.printStackTrace();
        }

        // keep only debit cards
        if (("EXECUTE_SUCCESS".equals(resultCode)) && (cardBindInfoList != null) &&
          (!cardBindInfoList.isEmpty())) {
          // Walks from the end so each removal leaves the indices still to visit unchanged; null
          // entries and any type other than DEBIT are dropped, e.g. DEBIT, CREDIT, DEBIT leaves
          // two cards.
          for (int i = cardBindInfoList.size() - 1; i >= 0; i--) {
            CardBindInfo info = (CardBindInfo)cardBindInfoList.get(i);
            if ((info == null) || (!"DEBIT".equals(info.bankCardType))) {
              cardBindInfoList.remove(i);
            }
          }
        }

        // Checks emptiness again because the filter may have removed every card, and then page 12
        // opens instead of 19.
        if (("EXECUTE_SUCCESS".equals(resultCode)) && (cardBindInfoList != null) &&
          (!cardBindInfoList.isEmpty()))
        {
          this.app.putCachedValue("bindBank", cardBindInfoList);
          PageFactory.openPage(this.activity, 19);
        } else {
          PageFactory.openPage(this.activity, 12);
        }
      }
    }

    // These checks run for every tag after the success branch; a response with both a non-200 code
    // and an error calls setResult and finish twice.
    if (responseCode != 200) {
      showToast("获取数据出错：" + responseCode);
      this.activity.setResult(CodeAndKeyConstants.codeUnauthorized);
      this.activity.finish();
    }

    // This also catches an error that arrived with code 200, which skipped the success branch
    // above.
    if (throwable != null) {
      this.activity.setResult(CodeAndKeyConstants.codeUnauthorized);
      this.activity.finish();
    }
    super.onResponse(responseCode, tag, json, throwable);
  }

  @Override
  protected final void initView()
  {
    super.initView();

    this.loadingImage1 = ((ImageView)findViewById(R.id.loadingIndicator1));

    this.loadingImage2 = ((ImageView)findViewById(R.id.loadingIndicator2));

    this.loadingImage3 = ((ImageView)findViewById(R.id.loadingIndicator3));

    this.loadingImage4 = ((ImageView)findViewById(R.id.loadingIndicator4));
    // One animation instance drives all four images, so they fade from 70 percent to full opacity
    // in step over one second, repeating without end.
    AlphaAnimation alpha = new AlphaAnimation(0.7F, 1.0F);
    alpha.setDuration(1000L);
    alpha.setRepeatCount(Animation.INFINITE);
    this.loadingImage1.startAnimation(alpha);
    this.loadingImage2.startAnimation(alpha);
    this.loadingImage3.startAnimation(alpha);
    this.loadingImage4.startAnimation(alpha);
    // Needs userIdKey and partnerId already in the cache; a missing value throws on toString
    // before any request is posted.
    postRequest(SdkClient.createMpayQueryUserInfoParams(
      this.app.getCachedValue(CodeAndKeyConstants.userIdKey).toString(), this.app
      .getCachedValue("partnerId").toString()));
  }
}
