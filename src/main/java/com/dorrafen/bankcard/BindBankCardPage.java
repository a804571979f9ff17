/*
 * Collects a bank card number, asks the server through querySupportBank whether its bank is
 * supported, and on success caches the first returned bin entry with the entered number, then
 * opens page 13. initView decides which header block to show from the cached "bindBank" list and
 * the value cached under "1". When that value is not "2", it fills trade fields from the cached
 * tradeDetailInfo; otherwise it uses the cached realName and balance. onClick sends the request,
 * and onResponse handles the reply before passing every response on to BasePage.onResponse.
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
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.CardNumberWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import java.util.List;

import org.json.JSONObject;

public class BindBankCardPage extends BasePage
{
    private View nextButton;
	private TextView realNameText, tipText;
	private EditText cardNumberInput;
	/**
	 * Read from the cache under "bindBank"; only whether it is null or empty is used, to pick the
	 * header block.
	 */
	private List<CardBindInfo> bindCards;
	/**
	 * Loaded from the cache in initView only when the value under "1" is not "2"; in the other
	 * case it stays null.
	 */
	private TradeDetailInfo tradeDetail;
	public BindBankCardPage(BaseActivity activity)
	{
		super(activity);
	}

	@Override
	protected Object createContent()
	{
		return ResLoader.getLayout(R.layout.activity_payway_result);
	}

	/**
	 * Parses only status-200, error-free querySupportBank replies; all responses, including other
	 * APIs and failures, still reach the base handler at the end.
	 */
	@Override
    public void onResponse(int statusCode, String api, JSONObject resp, Throwable error)
    {
	    if (statusCode == 200 && error == null && "querySupportBank".equals(api))
	    {
	        if(resp.has("banks"))
	        {
	            try {
	                Gson mapper = newGson();
	                // The "banks" array is turned back into a string so Gson can map it with the
	                // generic List<CardBinInfo> type captured by CardBinListType.
	                List<CardBinInfo> lst = mapper.fromJson(resp.getJSONArray("banks").toString(), new CardBinListType(this).getType());

	                // Either SUCCESS or EXECUTE_SUCCESS counts as a supported bank.
	                if((resp.getString("resultCode").equals("SUCCESS"))
	                        || resp.getString("resultCode").equals("EXECUTE_SUCCESS"))
	                {
	                    if (lst!=null && lst.size()>0)
	                    {
	                        // The number is read again from the input when the reply arrives, and
	                        // its spaces are removed, e.g. "6222 0212 3456" becomes
	                        // "622202123456".
	                        String cardNo = ((EditText)findViewById(R.style.massage_dialog)).getText().toString();
	                        String cardnoStr = cardNo.replace(" ","");
	                        lst.get(0).cardNo = cardnoStr;
	                        // Only the first bin entry is cached, under "bankBinInfo", for the
	                        // page opened next.
	                        app.putCachedValue("bankBinInfo", lst.get(0));
	                        PageFactory.openPage(activity, 13);
	                    }
	                    else
	                    {
	                        tipText.setText("不支持该银行");
	                    }
	                }
	                else
	                {
	                    tipText.setText("不支持该银行");
	                }
	            }
	            catch (Exception e)
	            {
	                // Assigning the caught exception to error passes the parse failure on to the
	                // base handler.
	                error = e;
	                e.printStackTrace();
	            }
	        }
	        else
	        {
	            // A reply without a "banks" key is treated the same as an unsupported bank.
	            tipText.setText("不支持该银行");
	        }
	    }
	    super.onResponse(statusCode, api, resp, error);
    }

    @Override
	protected void initView()
	{
		super.initView();
		nextButton = findViewById(R.style.AnimBottom);

		int color = ResLoader.getColor(R.color.system_color);
		// Both colour arguments use the system colour, with banner_h as the dimension.
		nextButton.setBackgroundDrawable(DrawableFactory.createDrawable(1,
	                                              ResLoader.getDim(R.dimen.banner_h),
	                                              color, color, null));
		nextButton.setOnClickListener(this);

		findViewById(R.style.Theme_dialog).setOnClickListener(this);
		findViewById(R.id.transitio_text).setOnClickListener(this);

		tipText = (TextView) findViewById(R.id.cardTip);
		bindCards = (List<CardBindInfo>) app.getCachedValue("bindBank");

		// Exactly one of the three header blocks is left visible: with no bound cards, subTitle
		// when the mode is "2" and title_style otherwise; with bound cards, llHead.
		if(bindCards == null || bindCards.size()==0){
			if(app.getCachedValue("1").equals("2"))
			{
				findViewById(R.id.subTitle).setVisibility(View.VISIBLE);
				findViewById(R.id.llHead).setVisibility(View.GONE);
				findViewById(R.style.title_style).setVisibility(View.GONE);
			}
			else
			{
				findViewById(R.style.title_style).setVisibility(View.VISIBLE);
				findViewById(R.id.llHead).setVisibility(View.GONE);
				findViewById(R.id.subTitle).setVisibility(View.GONE);
			}
		}
		else
		{
			findViewById(R.style.title_style).setVisibility(View.GONE);
			findViewById(R.id.subTitle).setVisibility(View.GONE);
			findViewById(R.id.llHead).setVisibility(View.VISIBLE);
		}

		findViewById(R.id.tipText).setOnClickListener(new BindTipClickListener(this));
		cardNumberInput = (EditText) findViewById(R.style.massage_dialog);
		Button reset = (Button) findViewById(R.id.editCancel);

		cardNumberInput.addTextChangedListener(new CardNumberWatcher(cardNumberInput, reset));
		reset.setOnClickListener(this);
		// Outside mode "2", the trade detail must already be cached; PayCheckPage stores it before
		// it moves on.
		if(!app.getCachedValue("1").equals("2"))
		{
			tradeDetail = (TradeDetailInfo) app.getCachedValue("tradeDetailInfo");
			((TextView) findViewById(R.style.titlebar_style)).setText(tradeDetail.sellerRealName);
			((TextView) findViewById(R.style.default_txt_style)).setText("￥"+tradeDetail.tradeAmount);
			((TextView) findViewById(R.id.swapAmount)).setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency)+tradeDetail.swapAmount);
			// The rate row appears only when the rate differs from 1, e.g. a rate of 0.85 shows
			// "0.85" and a rate of 1 hides the row.
			if(tradeDetail.rate != 1)
			{
				findViewById(R.id.rateLy).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.rate)).setText(tradeDetail.rate+"");
			}
			else{
				findViewById(R.id.rateLy).setVisibility(View.GONE);
			}
			((TextView) findViewById(R.style.test_edit_text)).setText((String)app.getCachedValue("kYjParamOutOrderID"));
		}

		// The name is masked to its first character plus "**", e.g. "Zhang" becomes "Z**"; in mode
		// "2" the label is left unchanged when no cached name exists or it is empty.
		if(!app.getCachedValue("1").equals("2"))
		{
			realNameText = (TextView) findViewById(R.id.realName);
			realNameText.setText(tradeDetail.realName.substring(0,1) + "**");
		}
		else
		{
			realNameText = (TextView) findViewById(R.id.realName);
			if(app.getCachedValue("realName") != null && app.getCachedValue("realName").toString().length() > 0)
			{
				realNameText.setText(app.getCachedValue("realName").toString().substring(0,1) + "**");
			}
			((TextView) findViewById(R.id.mPayAvailable)).setText(app.getCachedValue("balance").toString());
		}
	}

	/**
	 * Dispatches on the clicked view's id: confirm, back, the transit text and clear.
	 */
	@Override
	public void onClick(View v)
	{
	    if (v.getId() == R.style.AnimBottom)  // OK
        {
	    	String cardNo = ((EditText)findViewById(R.style.massage_dialog)).getText().toString();
	        String cardnoStr = cardNo.replace(" ","");
	        // Spaces are removed before the check, so input made only of spaces counts as empty: a
	        // toast appears and no request is sent.
	        if (cardnoStr.trim().length() == 0)
	        {
	            showToast("请输入有效的银行卡号");
	        }
	        else
	        {
	            try
				{
					// The second request argument follows the mode: "2" when the value under "1"
					// is "2", otherwise "1".
					if(!app.getCachedValue("1").equals("2"))
					{
						postRequest(SdkClient.createQuerySupportBankParams(cardnoStr, "1"));
					}
					else
					{
						postRequest(SdkClient.createQuerySupportBankParams(cardnoStr, "2"));
					}

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
	        }
        }
        else if (v.getId() == R.style.Theme_dialog)  // Back
        {
            goBack();
        }
	    else if (v.getId() == R.id.transitio_text)
	    {
	    	// Opens page 8 through showPage with the flag set to true.
	    	PageFactory.showPage(activity, 8, true);
	    }
	    else if (v.getId() == R.id.editCancel)  // Cancel
        {
	    	// Clears the number and returns focus so the user can type it again.
	    	cardNumberInput.setText("");
	    	cardNumberInput.requestFocus();
        }
	}
}
