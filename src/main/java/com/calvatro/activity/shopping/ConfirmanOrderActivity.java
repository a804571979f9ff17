/*
 * Shows the order confirmation screen for the items passed in the mpIds extra and submits the
 * order. initViews sends the initOrder request. MyResponseListener stores the parsed JieSuanBean
 * in mData, and dealwithResult then fills in the address, payment, totals, certification and
 * product list, and ShowDialog warns when ordered quantities exceed stock. Picking an address
 * (request 101) saves it through saveReceiver and then reloads through showOrder; returning from
 * certification or login (request 103) also reloads through showOrder. The pay button submits only
 * when haveAddress and isAuth are both true, then opens ChoosePayWayActivity with the returned
 * order data.
 */
package com.calvatro.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.calvatro.activity.my.AddressManage_Activity;
import com.calvatro.activity.my.AuthenticationActivity;
import com.calvatro.activity.my.Login_Activity;
import com.calvatro.adapter.DialogProductAdapter;
import com.calvatro.adapter.JieSuanAdapter;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.AddressBean;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.JieSuanBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.widget.MyCustomDialog;
import com.calvatro.widget.MyListView;
import com.calvatro.yh.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmanOrderActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backIcon;
	private Button btn_pay_now;
	private TextView tv_pay_name;
	private TextView tv_product_num_sum;
	private TextView tv_product_price_sum;
	private TextView tv_receiver_name;
	private TextView tv_receiver_phone;
	private MyListView productListView;
	private TextView tv_adress_zone;
	private RelativeLayout rl_auth;
	private RelativeLayout rl_address;
	private RelativeLayout rl_no_adress;
	private RelativeLayout rl_root;
	/**
	 * Gates submitting: dealwithResult sets it from whether the response has a receiver, and
	 * SaveAddressCallback sets it true once saveReceiver succeeds.
	 */
	private boolean haveAddress = false;
	private TextView tv_auth_name;
	private ImageView iv_go_auth;
	private Button btn_dialog_buy;
    private Button btn_mainfest_addrees;
    private Button btn_dialog_backToShopCart;
	private MyCustomDialog dialog;
	DialogProductAdapter dialogAdapter;
	private View dialogview;
	/**
	 * Item ids from the launching Intent; when null, initOrder is sent without items and without
	 * v.
	 */
	private String mpIds;
	private TextView tv_dialog_stockForConfirman ;
	private MyCustomDialog addressdialog;
	/**
	 * Number of first-merchant products whose ordered num exceeds stock, recomputed on each
	 * ShowDialog call.
	 */
	private int numb;
	
	/**
	 * Latest initOrder or showOrder response, replaced on each successful MyResponseListener
	 * callback.
	 */
	private JieSuanBean mData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirmanorder);
		mpIds = getIntent().getStringExtra("mpIds");
		init();
		
	}
	
	/**
	 * Posts the user token to initOrder, plus the items and v=1.1 when mpIds is set;
	 * MyResponseListener renders the reply through dealwithResult.
	 */
	private void requestDefaultAdress(){
		RequestParams params = new RequestParams();
		params.add("ut", SharedPreferencesDAO.getInstance(this).getString("token"));
		if (mpIds != null) {
			params.add("items",mpIds);
			params.add("v", "1.1");
		}
		ODYHttpClient.getInstance().postResponseInfo(this, "https://shop.example/api/checkout/initOrder", true, params, JieSuanBean.class, new MyResponseListener());	
		
	}
	
	/**
	 * Renders mData onto the screen after every initOrder and showOrder success, so each reload
	 * resets the address, certification and stock-warning state.
	 */
	private void dealwithResult(){
		JieSuanBean.AddressDefaultVSOrderLst.DefaultAddress adress = mData.getData().getReceiver();
		if(mData.getData().getReceiver()!=null){
			haveAddress = true;
			rl_no_adress.setVisibility(View.GONE);
			rl_address.setVisibility(View.VISIBLE);
			tv_receiver_name.setText(adress.getName());	
			tv_receiver_phone.setText(adress.getMobile());
			tv_adress_zone.setText(adress.getProvinceName()+"\t"+adress.getCityName()+"\t"+adress.getAreaName()+"\n"+adress.getDetailAddress());
			// Stores the chosen receiver id in preferences; the else branch writes 0 so no stale
			// id is left behind.
			SharedPreferencesDAO.getInstance(ConfirmanOrderActivity.this).putInt("address_choose_info", adress.getReceiverId());
		}else{
			haveAddress = false;
			rl_no_adress.setVisibility(View.VISIBLE);
			rl_address.setVisibility(View.GONE);
			rl_no_adress.setOnClickListener(this);
			SharedPreferencesDAO.getInstance(ConfirmanOrderActivity.this).putInt("address_choose_info", 0);
			// With no receiver, a prompt dialog appears whose buttons onClick handles as
			// btn_confirman_cancel and btn_confirman_ture; each reload that still has no address
			// builds a new one.
			addressdialog = new MyCustomDialog(mContext, this, R.layout.layout_confriman_dialogfor_addrees);
			addressdialog.show();
		}
		// Uses the first payment entry, so the response is expected to carry at least one payment.
		tv_pay_name.setText(mData.getData().getPayments().get(0).getName());
		tv_product_num_sum.setText(mData.getData().getTotalNum()+"件"+"\n"+"商品");
		tv_product_price_sum.setText("￥"+mData.getData().getAmount());
		
		// The certification row is clickable only when no certification exists; otherwise the
		// certified name is shown and the go arrow is hidden.
		if(mData.getData().getUserCertification() == null){
			rl_auth.setOnClickListener(this);
			isAuth = false;
		}else{
			iv_go_auth.setVisibility(View.INVISIBLE);
			tv_auth_name.setVisibility(View.VISIBLE);
			tv_auth_name.setText(mData.getData().getUserCertification().getName()+"");
			isAuth = true;
		}
		
		if(mData.getData().getMerchantList().size()>=0){
			productListView.setAdapter(new JieSuanAdapter(this, mData.getData().getMerchantList()));
		}
		// The pay listener is attached only here, so the button does nothing until a response has
		// been rendered.
		btn_pay_now.setOnClickListener(this);
		ShowDialog(mData);

	}
	
	@Override
	public void initViews() {
		super.initViews();
		// The request is sent before the views below are looked up, so its callback relies on
		// these assignments having run before it is delivered.
		requestDefaultAdress();
		// dialogview is inflated only to look up the stock dialog's widgets; ShowDialog later
		// replaces the text view and two of the buttons with the ones inside the dialog it builds.
		dialogview = LayoutInflater.from(mContext).inflate(R.layout.dialog_for_confirmanorder, null);
		backIcon=(ImageView) fv(R.id.backIcon);
		
		btn_pay_now = (Button)fv(R.id.btn_pay_now);
		tv_pay_name =(TextView) fv(R.id.tv_pay_name);
		 tv_receiver_name =(TextView) fv(R.id.tv_receiver_name);
		tv_receiver_phone = (TextView)fv(R.id.tv_receiver_phone);
		tv_adress_zone =(TextView) fv(R.id.tv_adress_zone);
		productListView=(MyListView) fv(R.id.productListView);
		rl_auth = (RelativeLayout)fv(R.id.rl_auth);
		rl_address = (RelativeLayout)fv(R.id.rl_address);
		rl_no_adress = (RelativeLayout)fv(R.id.rl_no_adress);
		productListView.setFocusable(false);
		tv_product_num_sum=(TextView) fv(R.id.tv_product_num_sum);
		tv_product_price_sum=(TextView) fv(R.id.tv_product_price_sum);
		tv_auth_name=(TextView) fv(R.id.tv_auth_name);
		iv_go_auth=(ImageView) fv(R.id.iv_go_auth);
		rl_root = (RelativeLayout)fv(R.id.rl_root);
		tv_dialog_stockForConfirman = (TextView)dialogview.findViewById(R.id.tv_dialog_stockForConfirman);
		btn_dialog_buy = (Button)dialogview.findViewById(R.id.btn_dialog_buy);
		btn_mainfest_addrees = (Button)dialogview.findViewById(R.id.btn_mainfest_addrees);
		btn_dialog_backToShopCart = (Button)dialogview.findViewById(R.id.btn_dialog_backToShopCart);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	

	@Override
	public void initSetListener() {
		super.initSetListener();
		backIcon.setOnClickListener(this);
		rl_address.setOnClickListener(this);
	}

	@Override
	public void logic() {
		super.logic();
		
	}

	
	private boolean isAuth;
	/**
	 * Handles clicks on this screen and on both dialogs by view id, one branch per id.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_pay_now){
			// The address is checked before certification, so a user missing both sees only the
			// address message.
			if(!haveAddress){
				showToast(this, "您还没有收货地址！");
			}else{
				if(!isAuth)
				{
					showToast(this, "您还没有认证！");
				}
				else 
				{
				// Only the token is sent with submitOrder.
				RequestParams params = new RequestParams();
				params.add("ut", SharedPreferencesDAO.getInstance(this).getString(
						"token"));
				ODYHttpClient.getInstance().postResponseInfo(this, "https://shop.example/api/checkout/submitOrder", true, params, BaseRequestBean.class, new RequsetBackListener(){
					
					
					@Override
					public void onSuccess(String data) {
						super.onSuccess(data);
						try {
							JSONObject json = new JSONObject(data);
							// Reads orderCode, userId and amount from the data object; a missing
							// key throws JSONException, which is only printed, so no payment
							// screen opens.
							String orderCode = json.getJSONObject("data").getString("orderCode");
							int userId = json.getJSONObject("data").getInt("userId");
							String money = json.getJSONObject("data").getString("amount");
							Intent intent=new Intent(ConfirmanOrderActivity.this,ChoosePayWayActivity.class);
							intent.putExtra("orderNo", orderCode);
							// money and userId are passed on as strings.
							intent.putExtra("money", money+"");
							intent.putExtra("userId", userId+"");
							ConfirmanOrderActivity.this.startActivity(intent);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
					}

					@Override
					public void onError(String msg) {
						super.onError(msg);
					}
					
				});	}			
			}
		} else if (v.getId()== R.id.rl_auth) {
			Intent intent=new Intent(this, AuthenticationActivity.class);
			// Request code 103 is shared with the login screen; both lead to requestShowOrder in
			// onActivityResult.
			startActivityForResult(intent, 103);
		}else if(v.getId()== R.id.rl_address){
			 chosesAddrees();
		}else if(v.getId()== R.id.rl_no_adress){
			 chosesAddrees();
		}else if(v.getId()== R.id.backIcon){
			finish();
		}else if (v.getId() == R.id.btn_dialog_buy){
			// Keeps the order despite the stock change and only closes the warning.
			dialog.dismiss();
		}else if (v.getId() ==R.id.btn_dialog_backToShopCart){
			// Leaves the confirmation screen when nothing can be bought.
			dialog.dismiss();
			finish();
		}else if (v.getId() == R.id.btn_mainfest_addrees){
			dialog.dismiss();
			chosesAddrees();
		}else if(v.getId() == R.id.btn_confirman_cancel){
			addressdialog.dismiss();
		}else if (v.getId() == R.id.btn_confirman_ture){
			chosesAddrees();
			addressdialog.dismiss();
		}
	}

	/**
	 * Opens address management flagged with isFromOrder; the picked address comes back in
	 * onActivityResult under request code 101.
	 */
	private void chosesAddrees(){
		Intent intent=new Intent(ConfirmanOrderActivity.this,AddressManage_Activity.class);
		intent.putExtra("isFromOrder", true);
		startActivityForResult(intent, 101);
	}
	
	/**
	 * Reloads the order with only the token and renders it through the same MyResponseListener
	 * path.
	 */
	private void requestShowOrder(){
		RequestParams params = new RequestParams();
		  params.put("ut", SharedPreferencesDAO.getInstance(this).getString("token"));
		  ODYHttpClient.getInstance().postResponseInfo(this, "https://shop.example/api/checkout/showOrder", true, params, JieSuanBean.class, new MyResponseListener());  
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so data is only read for RESULT_OK.
		if(resultCode != RESULT_OK){
			return;
		}
		if(requestCode == 101){
			// The picked address is shown right away, before saveReceiver answers; when it
			// succeeds, the screen is rendered again from the server reply.
			AddressBean.Address addressBean = (AddressBean.Address) data.getSerializableExtra("AddressBean") ;
			  tv_receiver_name.setText(addressBean.getUserName()+"");
			  tv_adress_zone.setText(addressBean.getProvinceName() + "\t"
	                  + addressBean.getCityName() + "\t"
	                  + addressBean.getRegionName() + "\n"
	                  + addressBean.getDetailAddress());
			  tv_receiver_phone.setText(addressBean.getMobile()+"");
			  
			  RequestParams params = new RequestParams();
			  params.add("receiverId", addressBean.getId()+"");
			  params.add("ut", SharedPreferencesDAO.getInstance(this).getString("token"));
			  ODYHttpClient.getInstance().postResponseInfo(this, "https://shop.example/api/checkout/saveReceiver", true, params, JieSuanBean.class, new SaveAddressCallback());
			
		}else if (requestCode == 103) {
			requestShowOrder();
		}
	}
	
	/**
	 * After saveReceiver succeeds, marks the address as present and reloads the order; errors go
	 * to the base listener.
	 */
	private class SaveAddressCallback extends RequsetBackListener{

		@Override
		public void onSuccess(BaseRequestBean data) {
			super.onSuccess(data);
			haveAddress = true;
			requestShowOrder();
		}

		@Override
		public void onSuccess(String data) {
			super.onSuccess(data);
		}

		@Override
		public void onError(String msg) {
			super.onError(msg);
		}
		
		
	}
	
	private class MyResponseListener extends RequsetBackListener{
		@Override
		public void onSuccess(BaseRequestBean data) {
			super.onSuccess(data);
			// The root layout is shown only once data arrives.
			rl_root.setVisibility(View.VISIBLE);
			mData = (JieSuanBean)data;
			dealwithResult();
		}
		@Override
		public void onSuccess(String data) {
			super.onSuccess(data);
		
		}
		@Override
		public boolean onRedirect(String msg) {
			super.onRedirect(msg);
			// On redirect the stored token is cleared and login opens with request code 103, so a
			// successful login triggers requestShowOrder.
			SharedPreferencesDAO.getInstance(mContext).putString("token", "");
			Intent intent = new Intent(mContext, Login_Activity.class);
			startActivityForResult(intent, 103);
			return false;
		}
		
		@Override
		public void onError(String msg) {
			// Shows the server message without calling the base handler.
			showToast(ConfirmanOrderActivity.this, msg);
		}
	}
	
	/**
	 * Counts first-merchant products whose ordered num exceeds stock. For nums 2,1,5 against
	 * stocks 2,0,10, only the second product counts, so numb is 1 of 3 and the changed-items text
	 * shows with the buy button. If all 3 exceeded stock, numb equals size and only the
	 * back-to-cart button shows. When numb is 0, including an empty list, no dialog appears.
	 */
	private void ShowDialog(JieSuanBean mData){
		numb = 0;
		List<JieSuanBean.AddressDefaultVSOrderLst.OrderProductBean.ProductBean> list = mData.getData().getMerchantList().get(0).getProductList();
		for (int i =0; i< list.size(); i++){
			if(list.get(i).getNum() >list.get(i).getStock()){
				numb ++;
			}
		}
		if(numb > 0){
			dialogAdapter = new DialogProductAdapter(mData.getData().getMerchantList().get(0).getProductList(), this.mContext);
			
			dialog = new MyCustomDialog(mContext, this, R.layout.dialog_for_confirmanorder,dialogAdapter);
			tv_dialog_stockForConfirman = (TextView) dialog.findViewById(R.id.tv_dialog_stockForConfirman);
			btn_dialog_buy = (Button) dialog.findViewById(R.id.btn_dialog_buy);
			btn_dialog_backToShopCart = (Button) dialog.findViewById(R.id.btn_dialog_backToShopCart);
			if(numb == list.size()){
				tv_dialog_stockForConfirman.setText("您选购的商品全部无货");
				btn_dialog_buy.setVisibility(View.GONE);
				btn_dialog_backToShopCart.setVisibility(View.VISIBLE);
			}else{
				tv_dialog_stockForConfirman.setText("您选购的商品发生了变化");
				btn_dialog_buy.setVisibility(View.VISIBLE);
				btn_dialog_backToShopCart.setVisibility(View.GONE);
			}
			dialog.show();
		}
	}
}
