/*
 * Checks a pending trade before payment. It shows four pulsing dots and requests trade info for
 * the cached order ID. The replies form a chain: queryTradeInfo caches the trade. It then either
 * queries user info first, for orderType "2", or queries bound cards directly. The bound-card
 * reply chooses the next page. The tradeDetail field is set by the first reply and read by the
 * later ones, so queryTradeInfo must be answered first. A non-200 status or an error closes the
 * activity with codeUnauthorized.
 */
package com.dorrafen.bankcard;

import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.calvatro.yh.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.CodeAndKeyConstants;
import com.dorrafen.micropay.util.DeviceInfo;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayCheckPage extends BasePage
{
	private ImageView loadingDot1, loadingDot2, loadingDot3, loadingDot4;
	/**
	 * Set by the queryTradeInfo reply; later replies read its orderType, buyerId and tradeNo.
	 */
	private TradeDetailInfo tradeDetail;

	public PayCheckPage(BaseActivity activity)
	{
		super(activity);
	}

	@Override
	protected Object createContent()
	{
		return ResLoader.getLayout(R.layout.activity_forget);
	}
	/**
	 * The returns taken for closed or finished trades, and for a failed user query, skip the
	 * checks below and the base handler.
	 */
	@Override
	public void onResponse(int statusCode, String api, JSONObject resp, Throwable error)
	{
		if (statusCode == 200 && error == null)
		{
			if ("queryTradeInfo".equals(api))
			{
				Gson mapper = newGson();
				tradeDetail = mapper.fromJson(resp.toString(), TradeDetailInfo.class);
				// A missing outOrderNo is only logged; processing continues.
				if (tradeDetail.outOrderNo == null
						|| tradeDetail.outOrderNo.trim().length() == 0)
				{
					Log.w("SdkClient", "The trade info returned from server are not found!");
				}
				else
				{
					app.putCachedValue("kYjParamOutOrderID", tradeDetail.outOrderNo);
				}

				// Only EXECUTE_SUCCESS goes on; any other result shows the server message and
				// finishes the activity.
				if ("EXECUTE_SUCCESS".equals(tradeDetail.getResultCode()))
				{
					if ("TRADE_CLOSED".equals(tradeDetail.tradeStatus))
					{
						showToast("该笔交易已经关闭");
						activity.setResult(CodeAndKeyConstants.codeUnauthorized);
						activity.finish();
						return;
					}
					else if ("TRADE_FINISHED".equals(tradeDetail.tradeStatus))
					{
						showToast("该笔交易已经付款成功");
						activity.setResult(CodeAndKeyConstants.codeUnauthorized);
						activity.finish();
						return;
					}
					else
					{
						// Cached for the card-binding pages, which read tradeDetailInfo and
						// tradeNo.
						app.putCachedValue("tradeDetailInfo", tradeDetail);
						app.putCachedValue("tradeNo", tradeDetail.tradeNo);
						String userId = app.getCachedValue("kYjParamMemberID").toString();
						String partnerId = app.getCachedValue("kYjParamPartnerID").toString();
						// For orderType "2", user info for the buyer is fetched first, and the
						// bind-card query follows in the mpayQueryUserInfo branch with the
						// buyerId; other orders query bound cards at once with null in that slot.
						if("2".equals(tradeDetail.orderType))
						{
							postRequest(SdkClient.createMpayQueryUserInfoParams(tradeDetail.buyerId, partnerId));
						}
						else{
						    postRequest(SdkClient.createQueryBindCardParams(userId, DeviceInfo.getImei(activity),null, tradeDetail.tradeNo));
						}
					}
				}
				else
				{
				    showToast(tradeDetail.getResultMessage());
				    activity.setResult(CodeAndKeyConstants.codeUnauthorized);
				    activity.finish();
				}
			}
			else if ("queryBindCard".equals(api))
			{
				if("2".equals(tradeDetail.orderType))
				{
					String resultCode = null;
					List<CardBindInfo> bindCardList = null;
					try
					{
						Gson mapper = newGson();
						bindCardList = mapper.fromJson(resp.getJSONArray("bankCards")
								.toString(), new BankCardListType(this).getType());
						resultCode = resp.getString("resultCode");
					}
					catch (JsonParseException e1)
					{
						e1.printStackTrace();
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					// Needs both EXECUTE_SUCCESS and a non-empty list; a parse exception leaves
					// one of them null, which leads to page 12.
					if (("EXECUTE_SUCCESS".equals(resultCode))
							&& bindCardList != null && bindCardList.size() > 0)
					{
						app.putCachedValue("bindBank", bindCardList);
						PageFactory.openPage(activity, 11);
					}
					else
					{
						PageFactory.openPage(activity, 12);
					}
				}
				else{
				    CardBindInfo cardInfo = null;
                    try
                    {
                        ResLoader.clearUp();
                        Gson mapper = newGson();
                        cardInfo = mapper.fromJson(resp.toString(), CardBindInfo.class);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // For other order types, the whole reply is parsed as one CardBindInfo; a
                    // success caches it and opens page 5, and anything else opens page 1.
                    if (cardInfo!=null
                            && "EXECUTE_SUCCESS".equals(cardInfo.getResultCode()))
                    {
                        app.putCachedValue("bindBank", cardInfo);
                        PageFactory.openPage(activity, 5);
                    }
                    else
                    {
                        PageFactory.openPage(activity, 1);
                    }
				}
			}
			else if ("mpayQueryUserInfo".equals(api))
			{
				// Missing keys leave resultCode null, which fails the check below; an empty
				// message falls back to a generic error text.
				String resultCode = null,resultMessage = null;
				int mPayStatus = 0;
				try
				{
					 resultCode = resp.getString("resultCode");
					 resultMessage = resp.getString("resultMessage");
				}
				catch (JSONException e)
				{
					  e.printStackTrace();
				}
				if (!"EXECUTE_SUCCESS".equals(resultCode))
				{
				    showToast(TextUtils.isEmpty(resultMessage) ? "查询用户出错" : resultMessage);
					return;
				}
				try
				{
					// Defaults to 0 when the key is missing or invalid, and is cached as a string,
					// e.g. 3 becomes "3".
					mPayStatus = resp.getInt("mPayStatus");
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				app.putCachedValue("mPayStatus", String.valueOf(mPayStatus));

				String userId = app.getCachedValue("kYjParamMemberID").toString();
				postRequest(SdkClient.createQueryBindCardParams(userId, DeviceInfo.getImei(activity),tradeDetail.buyerId, tradeDetail.tradeNo));
			}
		}
		// Applies to every API, e.g. status 500 shows a toast with the code and closes the
		// activity.
		if (statusCode != 200)
		{
			showToast("获取数据出错：" + statusCode);
			activity.setResult(CodeAndKeyConstants.codeUnauthorized);
			activity.finish();
		}
		if(error != null)
        {
            activity.setResult(CodeAndKeyConstants.codeUnauthorized);
            activity.finish();
        }
		super.onResponse(statusCode, api, resp, error);
	}

	@Override
	protected void initView()
	{
		super.initView();
		loadingDot1 = (ImageView) findViewById(R.id.loadingIndicator1);
		loadingDot2 = (ImageView) findViewById(R.id.loadingIndicator2);
		loadingDot3 = (ImageView) findViewById(R.id.loadingIndicator3);
		loadingDot4 = (ImageView) findViewById(R.id.loadingIndicator4);

		// A single animation object is shared by all four dots, so they pulse together from alpha
		// 0.7 to 1.0 each second, repeating forever.
		AlphaAnimation alphaAnim = new AlphaAnimation(0.7f, 1.0f);
		alphaAnim.setDuration(1000);
		alphaAnim.setRepeatCount(Animation.INFINITE);
		loadingDot1.startAnimation(alphaAnim);
		loadingDot2.startAnimation(alphaAnim);
		loadingDot3.startAnimation(alphaAnim);
		loadingDot4.startAnimation(alphaAnim);

		// Starts the request chain; an order ID must already be cached under kYjParamOrderID.
		postRequest(SdkClient.createQueryTradeInfoParams(app.getCachedValue("kYjParamOrderID").toString()));
	}

}
