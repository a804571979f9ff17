/*
 * Activity launched by both entry methods: onCreate reads the Intent extras, picks the withdrawal
 * or payment branch, copies parameters into static SdkClient fields and the shared cache, then
 * initialises resources and opens the first page. The result code is preset to codeRedirect and
 * becomes codeUnauthorized when payment parameters fail their check. onDestroy clears the page
 * cache and the application cache, and onCreate clears the latter again on start, so a new launch
 * begins empty.
 */
package com.dorrafen.micropay.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.CodeAndKeyConstants;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.PageFactory;

public class YijiPayActivity extends BaseActivity  {

	/**
	 * 没有当前页面时关闭
	 */
	@Override
	public final void finishIfNoPage(){
		if (currentPage==null) {
			super.finish();		
		}
	}
	
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SDKApplication.clearCache();
		// Preset so that any finish without a later setResult reports codeRedirect to the caller.
		setResult(CodeAndKeyConstants.codeRedirect);
		String uid = getIntent().getExtras().getString("userId");
		
		String partnerId = getIntent().getExtras().getString("kYjParamPartnerID");
		String notifyUrl = getIntent().getExtras().getString("notifyUrl");
		String outBizNo = getIntent().getExtras().getString("orderNo");
		String initToken = getIntent().getExtras().getString("kYjParamSignKey");
		
		// A non-blank userId marks a withdrawal, whose parameters go into the static fields and
		// cache without any check; cache key "1" is set to "2" here and to "1" in the payment
		// branch.
		if(uid!=null && uid.trim().length()!=0){
			cache.putCachedValue("1", "2");
			//提现
			SdkClient.PARTNER_ID_VAL = partnerId;
			SdkClient.SECURITY_KEY = initToken;
			SdkClient.NOTIFY_URL_VAL = notifyUrl;
			SdkClient.mContext = this;
			//提现
			cache.putCachedValue("userId", uid);
			cache.putCachedValue("partnerId", partnerId);
			cache.putCachedValue("notifyUrl", notifyUrl);
			cache.putCachedValue("outBizNo", outBizNo);
			
			ResLoader.init(this);
			PageFactory.openPage(this,18);
		}else{
			cache.putCachedValue("1", "1");
			// A failed check can leave SdkClient fields already set, because withParams writes
			// each value as soon as it passes.
			if(!withParams()){
				Toast.makeText(YijiPayActivity.this, "参数传递错误", Toast.LENGTH_LONG).show();
				setResult(CodeAndKeyConstants.codeUnauthorized);
				finish();
				return;
			}
			// ResLoader.init runs before PageFactory.openPage in both branches; keep that order
			// when adding a branch.
			ResLoader.init(this);
			PageFactory.openPage(this,7);
		}
	}

	private boolean withParams() {
		Intent intent = getIntent();
		boolean isOK = false;
		if( intent != null && intent.getExtras() != null ) {
			// do/while(false) lets each failed check break straight to the return with isOK still
			// false.
			do {
				final Bundle extras = intent.getExtras();
				final String partnerId;
				// An explicit extra wins even when its value is null, which then fails below;
				// otherwise the meta value must start with an underscore, so "_1001" gives "1001"
				// while "1001" fails.
				if( extras.containsKey("kYjParamPartnerID") ) {
					partnerId = extras.getString("kYjParamPartnerID");
				} else {
					final String partenId = cache.getMetaString("kYjParamPartnerID",null);
					if( partenId != null && partenId.startsWith("_") ) 
						partnerId = partenId.substring(1);
					else break;
				}
				if( partnerId == null ) break;
				SdkClient.PARTNER_ID_VAL = partnerId;
				cache.putCachedValue("kYjParamPartnerID", SdkClient.PARTNER_ID_VAL);
				
				// The sign key has no prefix rule: a meta value is used as it is.
				String mInitToken = extras.containsKey("kYjParamSignKey")
						? extras.getString("kYjParamSignKey") : 	cache.getMetaString("kYjParamSignKey",null);
					if( mInitToken == null ) break;
				SdkClient.SECURITY_KEY = mInitToken;
				cache.putCachedValue("kYjParamSignKey", SdkClient.SECURITY_KEY);
				// These three keys are only tested for presence, so a null value passed through
				// startPay is cached as null.
				if( extras.containsKey("kYjParamOrderID") )
					 cache.putCachedValue("kYjParamOrderID", extras.getString("kYjParamOrderID"));
				else 
					break;
				if( extras.containsKey("kYjParamSellerID") )
					 cache.putCachedValue("kYjParamSellerID", extras.getString("kYjParamSellerID"));
				else break;
				
				if( extras.containsKey("kYjParamMemberID") )
					 cache.putCachedValue("kYjParamMemberID", extras.getString("kYjParamMemberID"));
				else break;
				
				// Reached only after every check above passes, so a failed check leaves mContext
				// as it was.
				SdkClient.mContext = this;
				isOK = true;
			}while(false);
		} else {
			setResult(CodeAndKeyConstants.codeUnauthorized);
			finish();
		}
		
		return isOK;
	}

	@Override
	protected void onDestroy() {
		// Pages are cleared before the application cache, then the base class finishes teardown.
		pageCache.clear();
		SDKApplication.clearCache();//clean 
        //释放内存
        System.gc();
        super.onDestroy();
	}

}
