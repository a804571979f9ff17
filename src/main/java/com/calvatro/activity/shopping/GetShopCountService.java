/*
 * Started service that fetches the shopping cart with the stored token and broadcasts the cart's
 * total item count as a string under SHOPPING_NUMS, which serves as both the action and the extra
 * key. Each start sends one request, and the service stops itself from the listener's finish
 * callback.
 */
package com.calvatro.activity.shopping;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.loopj.android.http.RequestParams;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.ShoppingBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;

/**
 * 查询购物车内的商品数量，用广播 SHOPPING_NUMS 发出（商品详情的购物车角标）
 */
public class GetShopCountService extends Service {
	/** 广播的action，也是数量（字符串）的extra名 */
	public static final String SHOPPING_NUMS = "com.calvatro.shopping.SHOPPING_NUMS";

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; only start requests trigger work.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		getShoppingCount();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 获取购物车内的商品总数
	 */
	private void getShoppingCount() {
		RequestParams rp = new RequestParams();
		rp.put("ut", SharedPreferencesDAO.getInstance(this).getString("token"));
		rp.put("v", "1.1");
		ODYHttpClient.getInstance().getResponseInfo(this, "https://shop.example/api/cart/list", false, rp,
				ShoppingBean.class, new RequsetBackListener() {

					@Override
					public void onSuccess(BaseRequestBean data) {
						ShoppingBean bean = (ShoppingBean) data;
						int totalNum = 0;
						// A missing data or summary block broadcasts "0" instead of failing.
						if (bean.getData() != null && bean.getData().getSummary() != null) {
							totalNum = bean.getData().getSummary().getTotalNum();
						}
						Intent intent = new Intent(SHOPPING_NUMS);
						intent.putExtra(SHOPPING_NUMS, String.valueOf(totalNum));
						sendBroadcast(intent);
					}

					@Override
					public void finish() {
						stopSelf();
					}
				});
	}
}
