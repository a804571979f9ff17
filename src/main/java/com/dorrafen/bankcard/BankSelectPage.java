/*
 * Shows the bound bank card and order summary before card payment, and lets the user pick another
 * bound card through a chooser dialog. Card state flows through the shared app cache: initView
 * seeds "current_bindBank", and the dismiss listener reads it back into cardBindInfo. Confirming
 * caches the card as "cardBindInfo" and sends a support-bank query. A supported result caches the
 * first bin entry as "bankBinInfo" and requests an SMS code. The getVerifyCode response then opens
 * page 6, which CardPaymentPage reads those cache entries for.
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

public class BankSelectPage extends BasePage {
 


    private View bankPickerView;
    /**
     * Package-private so BankDialogDismissListener can replace it after the chooser closes.
     */
    CardBindInfo cardBindInfo;

	private Dialog bankChooserDialog;
	private View confirmButton;
	private TextView accountTailView;
	private TradeDetailInfo tradeDetail;
	private TextView helpLinkView;

    public BankSelectPage(BaseActivity act) {
		super(act);
	}
    

	/**
	 * Masks the account number to "**" plus its last four characters, so "6222020012345678" shows
	 * as "**5678". An account number shorter than four characters makes substring throw.
	 */
	void showBankInfo()
    {
    	accountTailView = (TextView) findViewById(R.style.massage_dialog);
    	accountTailView.setText("**"+ cardBindInfo.bankAccountNo.substring(cardBindInfo.bankAccountNo.length()-4));	        	
    	((TextView)findViewById(R.style.my_home_textview)).setText(cardBindInfo.bankName);	        	
    	((TextView)findViewById(R.style.order_detail_text)).setText(SDKApplication.getCardTypeName(cardBindInfo.cardType));
    }


	@Override
	protected Object createContent() {
		return ResLoader.getLayout(R.layout.activity_edit_address);
	}
	
	@Override
	public void onActivityResult(int requestCode, Intent result) {
		// Only request code 1 carrying "selectedIdx" is handled. The index is only tested for
		// being non-negative, and the labels are refilled from the current cardBindInfo.
		if(requestCode == 1 && result.hasExtra("selectedIdx"))
		{
			int selectedIndex = result.getIntExtra("selectedIdx", -1);
			if(selectedIndex >= 0)
			{
	        	((TextView)findViewById(R.style.my_home_textview)).setText(cardBindInfo.bankName);	        	
	        	((TextView)findViewById(R.style.order_detail_text)).setText(SDKApplication.getCardTypeName(cardBindInfo.cardType));	        	
	        	((TextView)findViewById(R.style.massage_dialog)).setText("**"+ cardBindInfo.bankAccountNo.substring(cardBindInfo.bankAccountNo.length()-4));
			}
		}
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(int statusCode, String api, JSONObject data,
			Throwable error) {
		// Only successful responses are handled here; every response, failed or not, still reaches
		// super.onResponse at the end.
		if(statusCode == 200 && error == null)
		{
             if("querySupportBank".equals(api))
            {
            	try {
            		Gson mapper = newGson();
            		JSONArray bankBinArray = data.getJSONArray("banks");
            		
					// bankBinArray is typed as JSONArray, and getJSONArray throws rather than
					// return null, so the instrumented toString branch is the one taken.
					// CardBinInfoListType gives Gson the element type.
					List<CardBinInfo> cardBinList = mapper.fromJson(!(bankBinArray instanceof JSONArray) ? bankBinArray.toString()
							: JSONArrayInstrumentation.toString((JSONArray) bankBinArray), new CardBinInfoListType(this).getType());
					String resultCode = data.getString("resultCode");
					if("SUCCESS".equals(resultCode) || "EXECUTE_SUCCESS".equals(resultCode) )
					{
						if(cardBinList!=null && cardBinList.size()>0){
							// Only the first bin entry is used. The full account number is copied
							// into it so the payment page can send it as the card number.
							CardBinInfo cardBinInfo = cardBinList.get(0);
							cardBinInfo.cardNo = this.cardBindInfo.bankAccountNo;
							app.putCachedValue("bankBinInfo",cardBinInfo);
							// The SMS code is requested here, before the payment page opens; that
							// page starts its countdown on arrival for this reason.
							postRequest(SdkClient.createGetVerifyCodeParams(cardBindInfo.mobileNo, tradeDetail.tradeNo));
						}else {
							showToast("你选择的银行卡暂时不受支持,请换一张再试");
							// An empty bin list counts as an unsupported card, the same as a
							// non-success result code, and returns the user to page 1.
							PageFactory.openPage(activity, 1);
						}

					}
					else
					{
						showToast("你选择的银行卡暂时不受支持,请换一张再试");
						PageFactory.openPage(activity, 1);
					}
				} catch (Exception e) {
					// Any exception, including a missing "banks" or "resultCode" field, is handed
					// to super.onResponse as the error.
					error =  e;
					e.printStackTrace();
				}
            }
			else  if("getVerifyCode".equals(api))
            {
				try {
					Object resultCode = data.get("resultCode");
					if("EXECUTE_SUCCESS".equals(resultCode))
					{
						showToast("短信发送成功");
					}
					else
					{
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
            	// Page 6 opens whether the SMS send succeeded, failed or its result code could not
            	// be read.
            	PageFactory.openPage(activity, 6);
            }
		}
		super.onResponse(statusCode, api, data, error);
	}

	@SuppressWarnings("unchecked")
	@Override
    protected void initView() {
        super.initView();

		confirmButton = findViewById(R.style.AnimBottom);
		confirmButton.setOnClickListener(this);
		
		int color = ResLoader.getColor(R.color.system_color);
		// Gives the confirm button a solid background in the system colour; fill and border use
		// the same value.
		confirmButton.setBackgroundDrawable(DrawableFactory.createDrawable(1,ResLoader.getDim(R.dimen.banner_h), color, color, null));
    	
    	
		bankPickerView = findViewById(R.id.bankPicker);
		helpLinkView = (TextView) findViewById(R.id.helpLink);
		helpLinkView.setOnClickListener(this);
		
		bankPickerView.setFocusable(true);
		bankPickerView.setFocusableInTouchMode(true);
		bankPickerView.setClickable(true);
		
		bankPickerView.setOnClickListener(this);

		//从Cache中取值
		Object bindBank = app.getCachedValue("bindBank");

		// The cache holds either a list of bound cards or a single one, and a list always takes
		// its first card as the default. An empty list makes get(0) throw. A one-element list
		// keeps the picker clickable through the listener set above.
		if(bindBank instanceof List)
		{
			cardBindInfo =((List<CardBindInfo>) bindBank).get(0);
			if(((List<CardBindInfo>) bindBank).size()>1)
			{
				this.bankPickerView.setFocusable(true);
				this.bankPickerView.setFocusableInTouchMode(true);
				this.bankPickerView.setClickable(true);
				this.bankPickerView.setOnClickListener(this);
			}
		}else
		{
			// A single cached card removes the picker's click listener, so the chooser cannot
			// open.
			cardBindInfo =((CardBindInfo) bindBank);
			this.bankPickerView.setOnClickListener(null);
		}

		//设置Cache里默认选中的绑定银行卡
		app.putCachedValue("current_bindBank",cardBindInfo);

        // The trade detail must already be cached; a null here throws on the seller name below.
        tradeDetail = (TradeDetailInfo) app.getCachedValue("tradeDetailInfo");
        findViewById(R.style.Theme_dialog).setOnClickListener(this);
        findViewById(R.id.go_back).setOnClickListener(this);
        
		this.showBankInfo();
        
        ((TextView)findViewById(R.style.titlebar_style)).setText(tradeDetail.sellerRealName);
        ((TextView)findViewById(R.style.default_txt_style)).setText("￥"+tradeDetail.tradeAmount);
        ((TextView)findViewById(R.id.swapAmountLabel)).setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency)+tradeDetail.swapAmount);

		// The rate is compared exactly to 1.0. Any other value, such as 6.5, shows the rate bar
		// with the text "6.5".
		if( tradeDetail.rate!=1d)
        {
        	//显示汇率条
        	findViewById(R.id.rateZone).setVisibility(View.VISIBLE);
        	((TextView)findViewById(R.id.rateTxt)).setText(tradeDetail.rate+"");
        }
        else
        {
        	findViewById(R.id.rateZone).setVisibility(View.GONE);
        }

		((TextView)findViewById(R.style.test_edit_text)).setText((String) app.getCachedValue("kYjParamOutOrderID"));
	}

	@Override
	public void goBack() {
		// Back first closes an open chooser dialog and only leaves the page when none is showing.
		if(this.bankChooserDialog!=null && this.bankChooserDialog.isShowing())
        {
            this.bankChooserDialog.dismiss();
        }
        else
        {
            super.goBack();
        }
	}




	@Override
	public void onClick(View v) {
        if(v.getId() == R.style.AnimBottom)
        {
			// Caches the chosen card for CardPaymentPage, then asks whether its bank is supported;
			// the reply is handled in onResponse under "querySupportBank".
			app.putCachedValue("cardBindInfo", cardBindInfo);
			postRequest(SdkClient.createQuerySupportBankParams(cardBindInfo.bankAccountNo, "1"));
        }
		else if(v.getId() == R.style.Theme_dialog)
		{
			goBack();
		}
		else if(v.getId() == R.id.go_back)
		{
			PageFactory.openPage(activity, 1);
		}
		else if(v.getId() == R.id.bankPicker)
		{
			// A new dialog is created on every picker click; its dismiss listener pushes the
			// cached choice back into this page.
			bankChooserDialog = ProgressDialogs.showDialogWithListener(getContext(),new BankDialogDismissListener(this));
		}
		else if(v.getId() == R.id.helpLink)
		{
			PageFactory.openPage(activity, 21);
		}
	}

 }
