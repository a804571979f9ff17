/*
 * Shows the cart for the user identified by the stored token, as a list of merchants that each
 * hold product groups and products, and handles checkout. Each time the screen resumes,
 * getShoppingData fetches the cart, works out merchant-level and group-level checked flags from
 * the per-product flags, and rebuilds the merchant adapter and the totals. The bottom select-all
 * box here and each merchant box in SuperShopCartCategoryAdapter post a list of mpId-state pairs
 * to the check-editing endpoint and then reload the cart. The adapter asks for that reload through
 * shopCartHandler. The checkout area asks the server to prepare checkout, then either shows a
 * popup or opens the order confirmation screen.
 */
package com.calvatro.activity.shopping;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.activity.home.HomeActivity;
import com.calvatro.activity.my.Login_Activity;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.SeparateBean;
import com.calvatro.bean.ShoppingBean;
import com.calvatro.bean.ShoppingBean.ProductGroups;
import com.calvatro.bean.ShoppingBean.ProductInfo;
import com.calvatro.bean.ShoppingBean.Products;
import com.calvatro.bean.UpdateShoppingCodeBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.widget.DisasseblePopupWindow;
import com.calvatro.yh.R;

import java.util.List;

/**
 * 购物车页面
 */
@SuppressLint({"HandlerLeak", "UseSparseArrays"})
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ShoppingCartActivity extends BaseActivity implements OnClickListener {


	private android.widget.ListView shoppingCartListView;
	
	private TextView tvShowTotalprices,tvNums;
	private RelativeLayout JieSuanLayout,LyoutHaveData;
	private SuperShopCartCategoryAdapter adapter;
	private Context context;
	private LinearLayout LayoutNoHaveData;
	// Merchant entries from the last cart response. This is null until the first successful load
	// and is replaced on every reload.
	private List<ShoppingBean.ProductInfo> allDatas;
	// Kept as a field so onPause can dismiss the checkout popup.
	private DisasseblePopupWindow popu;
	private CheckBox bottomCheckBox;
	private RelativeLayout layoutBottom;    // 底部bottom
	private Button layout_skip;
	private ImageView iv_back;              // 返回按钮
	
	boolean isCloseView = false;
	// Receives what == 2 from the adapters after a check-state edit succeeds and refetches the
	// cart; other codes are ignored. The handler is created with the activity on the main thread,
	// so getShoppingData runs there.
	Handler shopCartHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 2:
					getShoppingData();
					break;
			}
		}
		
	} ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoppingcart);
		init() ;
	}

	@Override
	public void initViews() {
		super.initViews();
		context = this;
		shoppingCartListView = (ListView) fv(R.id.MyShoppingListView);
		tvShowTotalprices = (TextView) fv(R.id.tvShowTotalprices);
		tvNums = (TextView) fv(R.id.tvNums);
		JieSuanLayout = (RelativeLayout) fv(R.id.JieSuanLayout);
		LayoutNoHaveData = (LinearLayout) fv(R.id.LayoutNoHaveData);
		LyoutHaveData = (RelativeLayout) fv(R.id.LyoutHaveData);
		iv_back = (ImageView) fv(R.id.iv_back);
		layout_skip = (Button)fv(R.id.layout_skip);
		layoutBottom = (RelativeLayout) fv(R.id.layoutBottom);
		bottomCheckBox = (CheckBox)fv(R.id.bottomCheckBox);
	}
	
	@Override
	public void initSetListener() {
		super.initSetListener();
		iv_back.setOnClickListener(this);
		layout_skip.setOnClickListener(this);
		JieSuanLayout.setOnClickListener(this);
	}
	
	@Override
	public void logic() {
		super.logic();
		// The click has already flipped the box, so isChecked gives the state wanted for every
		// product in the cart.
		bottomCheckBox.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// With an empty merchant list nothing is sent.
				if (allDatas.size() > 0) {
					CheckBox ckBox = (CheckBox) arg0;
					if (ckBox.isChecked()) {
						ShoppingCartActivity.this.SelectAllCheckBox(true);
					}else{
						ShoppingCartActivity.this.SelectAllCheckBox(false);
					}
				}
			}
		});
	}
	
	/**
	 * 检查是否全部选中了
	 * @return
	 */
	private boolean checkIsShowAll(){
		
		// A single merchant with fatherchecked 0 makes the whole cart count as not all selected.
		// An empty list returns true.
		for (ProductInfo productInfo : allDatas) {
			if (productInfo.getFatherchecked() == 0) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 全选按钮
	 * @param isSelected
	 */
	public void SelectAllCheckBox(boolean isSelected){

		// Builds checkStr as comma-joined mpId-flag pairs. For example, products 101 and 102 with
		// select-all gives 101-1,102-1 once the trailing comma is cut. Groups with null or empty
		// lists, and null products, are skipped.
		StringBuffer sb = new StringBuffer();
		
		for (ProductInfo pdi : allDatas) {
			if (pdi.getProductGroups() == null  || pdi.getProductGroups().size() == 0) {
				continue ;
			}
			for (ProductGroups pg : pdi.getProductGroups()) {
				if (pg.getProductList() == null || pg.getProductList().size() == 0) {
					continue ;
				}
				for (Products ps : pg.getProductList()) {
					if (ps != null) {
						
						if (isSelected) {
							sb.append(ps.getMpId() + "-" +"1" +","); // check
							
						}else{
							sb.append(ps.getMpId() + "-" +"0" +","); // uncheck
						}
					}
				}
			}
		}
		String cotent = sb.toString();
		// If there are no products at all, no request is made and the view stays as it is.
		if (!UIUtil.isEmpty(cotent)) {
			String resultStr = cotent.substring(0, cotent.length() - 1);
			RequestParams rp = new RequestParams();
			rp.put("ut", SharedPreferencesDAO.getInstance(context).getString("token")) ;
			rp.put("checkStr", resultStr) ;
			ODYHttpClient.getInstance().getResponseInfo(context, "https://shop.example/api/cart/editItemCheck", true, rp, UpdateShoppingCodeBean.class, new RequsetBackListener() {
				@Override
				public void onSuccess(BaseRequestBean datas) {
					super.onSuccess(datas);
					UpdateShoppingCodeBean updateShoppingBean = (UpdateShoppingCodeBean) datas;
					// A response with data counts as success and triggers a full reload, so totals
					// and checkboxes come from the server. Otherwise only a toast is shown.
					if (updateShoppingBean.getData() != null) {
						getShoppingData();
					}else{
						Toast.makeText(context, "全选失败", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refetching here, and not only once at creation, keeps the cart current whenever the
		// screen returns to the front.
		getShoppingData();
	}
	
	/**
	 * 获取购物车内的数据
	 */
	public void getShoppingData(){
		
		 RequestParams rp = new RequestParams();
		 rp.put("ut", SharedPreferencesDAO.getInstance(context).getString("token")) ;
		 rp.put("v", "1.1") ;
		 // Shows the data layout before the request returns. noShopShow switches back if the
		 // response has no merchants.
		 shopShow();
		ODYHttpClient.getInstance().getResponseInfo(context, "https://shop.example/api/cart/list", true, rp, ShoppingBean.class, new RequsetBackListener() {
			
			@Override
			public void onSuccess(BaseRequestBean data) {
				super.onSuccess(data);
				
				ShoppingBean bean = (ShoppingBean) data;
				if (bean.getData() != null && bean.getData().getMerchantList() != null && bean.getData().getMerchantList().size() > 0) {
					
					allDatas = bean.getData().getMerchantList();
					
					
					if (allDatas.size() > 0 ) {
						// Checkout is disabled only when the summary's total count is exactly 0.
						if (bean.getData().getSummary().getTotalNum() == 0) {
							disableJieSuan();
						}else{
							enableJieSuan();
						}
						/**  作用是判断二级选项中的CheckBox是否全部选中 */
						for (int i = 0; i < allDatas.size(); i++) {
							ProductInfo productInfo = allDatas.get(i);
							productInfo.setFatherchecked(1);                                // 一级选中状态: 有一件未选中即为 0
							for (int j = 0; j < productInfo.getProductGroups().size(); j++){
								
								for (int k = 0; k < productInfo.getProductGroups().get(j).getProductList().size(); k++){
									
										if (productInfo.getProductGroups().get(j).getProductList().get(k).getChecked() == 0) {
											productInfo.getProductGroups().get(j).setProductChecked(0); // 二级选中状态
											productInfo.setFatherchecked(0);                            // 一级选中状态
											break;
										}else {
											productInfo.getProductGroups().get(j).setProductChecked(1); // 二级选中状态
										}
									}
									
							}
						}
						layoutBottom.setVisibility(View.VISIBLE);
						// A new adapter is built on each load and given the handler, so the nested
						// rows can request a reload.
						adapter = new SuperShopCartCategoryAdapter(ShoppingCartActivity.this, allDatas,shopCartHandler);
						shoppingCartListView.setAdapter(adapter);
						// Runs after enableJieSuan or disableJieSuan, so its count replaces the 0
						// they wrote.
						showNumsAndPrise(bean.getData().getSummary().getTotalNum(),bean.getData().getSummary().getAmount());
						
						if (checkIsShowAll()) {  // 如果全选 bottom CheckBox 显示勾选状态
							bottomCheckBox.setChecked(true);
						}else{
							bottomCheckBox.setChecked(false);
						}
						
					} else { // 没有数据 显示 none
						noShopShow();
					}
					
				}else{  // 没有数据 显示 none
					noShopShow();
				}
				
			}
			
		});
		
	}
	
	public void showNumsAndPrise(int nums, float prise) {
		// The price is prefixed with a yen sign and uses the float's default string form, so 12.5
		// shows as ¥12.5.
		tvShowTotalprices.setText("\u00a5" + String.valueOf(prise));
		tvNums.setText(String.valueOf(nums));
	}
	
	private void disableJieSuan() {
		JieSuanLayout.setEnabled(false);
		tvNums.setText("0");
	}
	
	private void enableJieSuan() {
		JieSuanLayout.setEnabled(true);
		tvNums.setText("0");
	}
	
	public void noShopShow(){
		LayoutNoHaveData.setVisibility(View.VISIBLE);
		LyoutHaveData.setVisibility(View.GONE);
	}
	public void shopShow(){
		LayoutNoHaveData.setVisibility(View.GONE);
		LyoutHaveData.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back: // goto back Activity
			finish() ;
			break ;
			
		case R.id.layout_skip: // goto home Activity
			Intent intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			break ;
			
		case R.id.JieSuanLayout: // checkout, or goto Login Activity when not logged in
			// Login state and token come from shared preferences. When not logged in, the user
			// goes to the login screen and no request is made.
			boolean isLogin = SharedPreferencesDAO.getInstance(mContext).getBoolean("login_state") ;
			if (isLogin) {
				RequestParams rp = new RequestParams() ;
				rp.put("ut", SharedPreferencesDAO.getInstance(context).getString("token")) ;
				ODYHttpClient.getInstance().getResponseInfo(context, "https://shop.example/api/cart/prepareCheckout", true, rp, SeparateBean.class, new RequsetBackListener() {
					@Override
					public void onSuccess(BaseRequestBean data) {
						super.onSuccess(data);
						SeparateBean sb = (SeparateBean) data;
						// Non-null checkout groups open the popup centered on the window.
						// Otherwise the confirm-order screen opens directly.
						if (sb.getData().getCheckoutGroups() != null) {
							popu = new DisasseblePopupWindow(context, sb);
							popu.showAtLocation(shoppingCartListView,
									Gravity.CENTER, 0, 0);
						} else {
							 SkipActivity(ConfirmanOrderActivity.class, context);
						}
					}
					@Override
					public void onError(String msg) {
						super.onError(msg);
						Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
					}
				}) ;
			}else{
				SkipActivity(Login_Activity.class, context) ;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing the popup on pause means it is not left showing once the activity leaves the
		// front.
		if (popu != null) {
			popu.dismiss();
		}
	}
}
