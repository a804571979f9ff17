/*
 * Shows the payment page where the payer types an account name and a password in a secure keyboard
 * field, logs in, and then lets server responses drive the rest of the payment flow. initView
 * reads the trade kept in the shared app map and wires the buttons. onClick checks the inputs and
 * posts a mobile login. onResponse chains the requests: a login with certify status "A" queries
 * the trade, the trade's order type picks a bind-card query or a user-info query, and the
 * bind-card result opens another page or returns. The certified flag makes goBack ask to log out,
 * and a successful logout queries the trade again.
 */
package com.dorrafen.bankcard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.calvatro.yh.R;
import com.dorrafen.common.DrawableFactory;
import com.google.gson.JsonParseException;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ButtonStateWatcher;
import com.dorrafen.micropay.util.CodeAndKeyConstants;
import com.dorrafen.micropay.util.DeviceInfo;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.view.BasePage;
import com.dorrafen.view.PageFactory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** 选择支付方式页面 */
public class AccountPayPage extends BasePage {
	/**交易详情*/
	TradeDetailInfo tradeDetail;
	
	/**
	 * Secure password field. Its encrypted output is sent on login, and it is cleared by its clear
	 * button and again in onHide.
	 */
	private PassGuardEdit passwordInput;
	
	/**
	 * Account name entered by the payer; it must be non-empty before a login is posted.
	 */
	private EditText accountNameInput;
	
	public AccountPayPage(BaseActivity activity) {
		super(activity);
	}

	/** ANDROID密码安全键盘-加密,使用MD5   
	 * */
	private static String generateMd5Key() {
        // Builds a one-time cipher key as the hex MD5 of a fresh random UUID string. Returns null
        // if MD5 is unavailable.
        String value = null;
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            String seed = java.util.UUID.randomUUID().toString();
            // A UUID string holds only hex digits and hyphens, so its byte count equals length()
            // and the whole seed is hashed.
            md.update(seed.getBytes(), 0, seed.length());
            // Sign 1 keeps the digest positive, and toString(16) drops leading zeros. A digest
            // starting with byte 0x0f yields a key of 31 characters, not 32.
            value = new java.math.BigInteger(1, md.digest()).toString(16);
        } catch (java.security.NoSuchAlgorithmException e) {
            
        }
        return value;
    }
	
	@Override
	protected final Object createContent() {
		return ResLoader.getLayout(R.layout.activity_choose_payway);
	}
		
	@Override
	protected final void initView() {		
		// Requires a TradeDetailInfo stored under "tradeDetailInfo" by an earlier step. Seller
		// name, order number and amount fill the header; an amount of 12.5 shows as "￥12.5 ".
		super.initView();
		/** 交易信息详情  */
		tradeDetail = (TradeDetailInfo)app.get("tradeDetailInfo");
		((TextView)findViewById(R.style.titlebar_style)).setText(tradeDetail.sellerRealName);
		((TextView)findViewById(R.style.test_edit_text)).setText(tradeDetail.outOrderNo);
		((TextView)findViewById(R.style.default_txt_style)).setText(String.format("￥%s ", String.valueOf(tradeDetail.tradeAmount)));
		
		((ImageView)findViewById(R.style.Theme_dialog)).setOnClickListener(this);
		
		Button confirmBtn =(Button) findViewById(R.style.AnimBottom);
		int color = ResLoader.getColor(R.color.system_color);
		confirmBtn.setBackgroundDrawable(DrawableFactory.createDrawable(1,ResLoader.getDim(R.dimen.banner_h),color,color,null));
		confirmBtn.setOnClickListener(this);
		
		Button clearInputBtn =(Button) findViewById(R.style.class_one_title);
		clearInputBtn.setOnClickListener(this);
		
		Button clearPwdBtn = (Button) findViewById(R.style.class_three_title);
		clearPwdBtn.setOnClickListener(this);
		
		accountNameInput =(EditText) findViewById(R.style.check_select_style);
		// Each clear button is paired with the field it empties in onClick.
		accountNameInput.addTextChangedListener(new ButtonStateWatcher(accountNameInput, clearInputBtn));
		
		
		passwordInput = (PassGuardEdit) findViewById(R.style.class_two_title); 
		passwordInput.addTextChangedListener(new ButtonStateWatcher(passwordInput, clearPwdBtn));
		// Encryption and keyboard options are set before initPassGuardKeyBoard, which is called
		// last.
		passwordInput.setEncrypt(true);
		passwordInput.setButtonPress(true);
		passwordInput.setWatchOutside(true);
		passwordInput.initPassGuardKeyBoard();
	}
		
	@Override
	public void onClick(View view) {
		// The view ids are the R.style constants used in initView.
		switch (view.getId()) {
		case R.style.class_one_title:
			/**清空帐户输入框*/
			this.accountNameInput.setText("");
			break;
		case R.style.class_three_title:
			/**清空密码输入框*/
			passwordInput.clear();
			break;
		case R.style.AnimBottom:
			/**提交支付*/
			String accountName = accountNameInput.getText().toString();
			// getOutput3 is read as the entered password length; 0 means nothing was typed.
			int pwdLength = passwordInput.getOutput3();
			boolean isVerify = true;
			// The account is checked first, so with both fields empty only the account toast
			// appears.
			if(TextUtils.isEmpty(accountName)){
				isVerify =false;
				this.showToast("您还没有输入易极付账户名");
			}else if(pwdLength == 0){
				isVerify =false;
				this.showToast("您还没有输入密码");
			}
			
			if(isVerify){
				/**隐藏键盘*/
				passwordInput.StopPassGuardKeyBoard();
				/** 隐藏输入法键盘 */
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			    
			    String accountNo = accountNameInput.getText().toString();
				// A new key is made on each submit and set on the widget before getOutput1 is
				// read. The sent password is "<key>,mpay,<output>", so the key travels with the
				// output.
				String cipherKey = AccountPayPage.generateMd5Key();
				passwordInput.setCipherKey(cipherKey);
			    String loginPassword = cipherKey+",mpay,"+passwordInput.getOutput1();    
			    // Sends the partner id from the app map, the account, the password, IMEI, SIM info
			    // and trade number. The reply comes back to onResponse as "mobileLogin".
			    postRequest(SdkClient.createMobileLoginParams(app.get("kYjParamPartnerID").toString(), accountNo, loginPassword, DeviceInfo.getImei(activity), DeviceInfo.getSimInfo(activity), tradeDetail.tradeNo));
			}
			break;
		case R.style.Theme_dialog:
			/**退出*/
			goBack();
			break;
		}
	}

	/**
	 * Becomes true only after a successful login whose certifyStatus is "A"; goBack reads it.
	 */
	private boolean certified=false;
	
	@Override
	public final void onResponse(int statusCode, final String action, final JSONObject json, final Throwable error) {
		// Only successful HTTP responses are handled here; everything else goes to the base class
		// at the end.
		if (statusCode == 200 && error == null) {
			if ("mobileLogin".equals(action)) {
				String resultCode = json.optString("resultCode");
				if (!"EXECUTE_SUCCESS".equals(resultCode)) {
					String msg = json.optString("resultMessage");
					// Falls back to a generic retry message when resultMessage is missing or
					// blank.
					this.showToast(msg == null || msg.trim().length() == 0 ? "登录失败，请重试" : msg);
				}else {
					String status = json.optString("certifyStatus");
					// Any status other than "A" only shows a dialog. The page stays open and
					// certified stays false.
					if(!"A".equals(status)){
						AlertDialog.Builder b = new AlertDialog.Builder(getContext());
						b.setMessage("您还没有进行实名认证，无法进行支付，请前往官网或官方公众号上进行实名认证");
						b.setPositiveButton("确定", null);
						b.show();
					}else {
						certified=true;
						postRequest(SdkClient.createQueryTradeInfoParams(app.get("kYjParamOrderID").toString()));
					}
				}
			}else if( "mobileLogout".equals(action)) {
			    String resultCode = json.optString("resultCode");
				String msg = json.optString("resultMessage");
				if(!"EXECUTE_SUCCESS".equals(resultCode)){
					this.showToast(msg==null?"登出失败!":msg);
				}else {
					// After a successful logout the trade is queried again by the order id in the
					// app map.
					postRequest(SdkClient.createQueryTradeInfoParams(app.get("kYjParamOrderID").toString()));
				}
			} else if ("queryTradeInfo".equals(action)) {
				try {
					// Replaces the trade read in initView. A parse failure ends the activity with
					// codeUnauthorized.
					tradeDetail = newGson().fromJson(json.toString(),TradeDetailInfo.class);
				}catch(Exception e) {
					Log.e("SdkClient", "查询交易信息响应", e);
					showToast("查询订单信息失败！");
					activity.setResult(CodeAndKeyConstants.codeUnauthorized);
					activity.finish();
					return;
				}
				// The outer order number is stored only when it is non-blank; the result checks
				// below run either way.
				if(tradeDetail.outOrderNo == null || tradeDetail.outOrderNo.trim().length()==0) {
					Log.w("SdkClient", "The trade info returned from server are not found!");
				}else
					app.put("kYjParamOutOrderID", tradeDetail.outOrderNo);
				/**交易信息查询失败*/
				if(!"EXECUTE_SUCCESS".equals(tradeDetail.getResultCode())){
					// The result code is checked before the status. A failed query, a closed trade
					// and a paid trade all finish the activity with codeUnauthorized.
					showToast("查询订单信息失败！");
					activity.setResult(CodeAndKeyConstants.codeUnauthorized);
					activity.finish();
				}else if("TRADE_CLOSED".equals(tradeDetail.tradeStatus)){/**交易状态已经关闭*/
					showToast("该笔交易已经关闭");	
					activity.setResult(CodeAndKeyConstants.codeUnauthorized);
					activity.finish();
				}else if("TRADE_FINISHED".equals(tradeDetail.tradeStatus)){/**交易已经付款*/
					showToast("该笔交易已经付款成功");
					activity.setResult(CodeAndKeyConstants.codeUnauthorized);
					activity.finish();
				}else{ 					   
					// An open trade is saved back for later pages. Order type "2" first queries
					// user info by buyerId; any other type queries the bound card directly with a
					// null buyer.
					app.put("tradeDetailInfo", tradeDetail);
				    app.put("tradeNo", tradeDetail.tradeNo);
				    if(!"2".equals(tradeDetail.orderType))
				    	postRequest(SdkClient.createQueryBindCardParams(app.get("kYjParamMemberID").toString(), DeviceInfo.getImei(activity),null,tradeDetail.tradeNo));
				    else
				    	/**查询易极付用户信息*/
				    	postRequest(SdkClient.createMpayQueryUserInfoParams(tradeDetail.buyerId, app.get("kYjParamPartnerID").toString()));
				}
			}else if("mpayQueryUserInfo".equals(action)){
				String resultCode = json.optString("resultCode");
				String msg = json.optString("resultMessage");
				if(!"EXECUTE_SUCCESS".equals(resultCode)){
					this.showToast(TextUtils.isEmpty(msg)?"查询用户出错":msg);
				}else{
					 int mpayStatus = json.optInt("mPayStatus");
					// optInt yields 0 when mPayStatus is absent, so "0" is stored then.
					app.put("mPayStatus", String.valueOf(mpayStatus));
					postRequest(SdkClient.createQueryBindCardParams(app.get("kYjParamMemberID").toString(), DeviceInfo.getImei(activity),tradeDetail.buyerId,tradeDetail.tradeNo));	
				}
			}else if ("queryBindCard".equals(action)) {
				// For order type "2", a failed result, an unparseable body or an empty bankCards
				// list opens page 12; otherwise the list is stored and page 11 opens.
				if("2".equals(tradeDetail.orderType)){

					String resultCode=null;
					List<CardBindInfo> binds = null;
					try {
						resultCode = json.getString("resultCode");
						// CardBindListToken supplies the generic List<CardBindInfo> type that Gson
						// cannot infer from a class literal.
						binds = newGson().fromJson(json.getJSONArray("bankCards").toString(), new CardBindListToken(this).getType());
					} catch (JsonParseException e1) {
						e1.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// 检查参数
					if (!"EXECUTE_SUCCESS".equals(resultCode)||binds==null || binds.size()<=0 ) {
						 PageFactory.openPage(this.activity,12);
						return;
					}
					app.put("bindBank",binds);
				   PageFactory.openPage(this.activity,11);
				}else{
					CardBindInfo info = null;
					try {
						// Other order types parse the whole response as one card and store it only
						// if parsing succeeded.
						info = newGson().fromJson(json.toString(), CardBindInfo.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (info != null) {
						app.put("bindBank", info);// 重置当前绑定银行卡
					}
					// Calls super.goBack so this class's logout confirmation is skipped.
					super.goBack();
				}
			}
		}else {
			super.onResponse(statusCode, action, json, error);
		}
	}
	
	/*
	 * 为退出确认框提供事件
	 */
	final static class ExitConfirmListener implements DialogInterface.OnClickListener {
		/**
		 * Handles the positive button of the exit dialog. It logs out with the member id and trade
		 * number, and the reply arrives as "mobileLogout".
		 */
		private AccountPayPage page;
		
		ExitConfirmListener(AccountPayPage page) {
			this.page = page;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			/**登出清理用户登录态*/
			page.postRequest(SdkClient.createMobileLogoutParams((String)page.app.get("kYjParamMemberID"), page.tradeDetail.tradeNo));
		}
	}
	
	@Override
	public final void goBack() {
		// Once logged in and certified, leaving needs confirmation; "取消" just closes the dialog.
		if(certified) {
			AlertDialog.Builder b = new AlertDialog.Builder(activity);
			b.setMessage("确定要退出易极付账户？");
			b.setNegativeButton("取消", null);
			b.setPositiveButton("退出", new ExitConfirmListener(this));
			b.show();
		}else {
			super.goBack();
		}
	}
	
	@Override
	public final void onHide(){
		 // Clears the password whenever the page is hidden, before the base class handles hiding.
		 passwordInput.clear();
		 super.onHide();
	}
	
}
