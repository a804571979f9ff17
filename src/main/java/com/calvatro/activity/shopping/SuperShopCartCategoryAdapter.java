/*
 * Lists the cart's merchants. Each row has a select-all checkbox, the merchant name, and a nested
 * list of that merchant's products built by SecondShoppingAdapter. The row checkbox mirrors the
 * fatherchecked flag that ShoppingCartActivity computes. Toggling it sends all of the merchant's
 * products with the new state to the check-editing endpoint. On success it posts message 2 to the
 * given handler, which in ShoppingCartActivity reloads the whole cart.
 */
package com.calvatro.activity.shopping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.ShoppingBean.ProductGroups;
import com.calvatro.bean.ShoppingBean.ProductInfo;
import com.calvatro.bean.ShoppingBean.Products;
import com.calvatro.bean.UpdateShoppingCodeBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.widget.NoScrollListview;
import com.calvatro.yh.R;

import java.util.List;

/**
 * 一级地步 适配器
 * 
 */
public class SuperShopCartCategoryAdapter extends BaseAdapter {

	private List<ProductInfo> mData;
	private LayoutInflater mInflater;
	/**
	 * Holds only the most recently built nested adapter; each row gets its own instance.
	 */
	private SecondShoppingAdapter adapter;
	private Context context;
	/**
	 * Passed down to every nested adapter and used to ask the owner to reload.
	 */
	private Handler mHandler;

	/**
	 * Constructor
	 */
	public SuperShopCartCategoryAdapter(Context context,
			List<ProductInfo> mData, Handler shopHandler) {
		super();
		this.context = context;
		this.mData = mData;
		this.mHandler = shopHandler;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.shopcartlistview_item_header, null);
			holder.super_checkbox = (CheckBox) convertView.findViewById(R.id.allSelect);
			holder.super_title = (TextView) convertView.findViewById(R.id.header);
			holder.second_list = (NoScrollListview) convertView.findViewById(R.id.second_list);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Set on every bind, because a recycled row keeps the checked state of the merchant it
		// showed before.
		if (mData.get(position).getFatherchecked() == 0) {
			holder.super_checkbox.setChecked(false);
		}else{
			holder.super_checkbox.setChecked(true);
		}
		holder.super_title.setText(mData.get(position).getMerchantName());  // 商户名
		// Setting null for a merchant with no groups clears a nested list left over from a
		// recycled row.
		if (mData.get(position).getProductGroups().size() > 0) {
			adapter = new SecondShoppingAdapter(context, mData.get(position),mHandler);
			holder.second_list.setAdapter(adapter);
		} else {
			holder.second_list.setAdapter(null);
		}
		// Re-attached on every bind so the click uses this row's position, not the position from
		// when the view was first created.
		holder.super_checkbox .setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CheckBox ckBox = (CheckBox) arg0;
				if (ckBox.isChecked()) {
					selectAll(true, position);
				}else {
					selectAll(false, position);
				}
			}
		});
		
		return convertView;

	}
	
	private void selectAll(boolean isAllchecked, int position) {
		StringBuffer sb = new StringBuffer();
		String cotent;
		String resultStr;
		// Every product of the merchant is sent, whatever its current flag. For example, checking
		// a merchant with products 7 and 9 gives checkStr 7-1,9-1.
		if (isAllchecked) {
			for (ProductGroups pg : mData.get(position).getProductGroups()) {
				for (Products p : pg.getProductList()) {
					sb.append(p.getMpId() + "-" + "1" + ","); // check
				}
			}
		}else{
			for (ProductGroups pg : mData.get(position).getProductGroups()) {
				for (Products p : pg.getProductList()) {
					sb.append(p.getMpId() + "-" + "0" + ","); // uncheck
				}
			}
		}
		cotent = sb.toString();
		// A merchant with no products yields an empty checkStr, which is still posted.
		resultStr = cotent.length() > 0 ? cotent.substring(0, cotent.length() - 1) : cotent;
		RequestParams rp = new RequestParams();
		rp.put("ut", SharedPreferencesDAO.getInstance(context).getString("token")) ;
		rp.put("checkStr", resultStr) ;
		ODYHttpClient.getInstance().getResponseInfo(context, "https://shop.example/api/cart/editItemCheck", true, rp, UpdateShoppingCodeBean.class, new RequsetBackListener() {
			@Override
			public void onSuccess(BaseRequestBean data) {
				super.onSuccess(data);
				// 2 is the code ShoppingCartActivity's handler treats as a reload request.
				Message msgs = new Message();
				msgs.what = 2;
				mHandler.sendMessage(msgs);
			}
			@Override
			public void onError(String msg) {
				// On failure no reload is requested, so the checkbox keeps its toggled look until
				// the row is bound again.
				super.onError(msg);
			}
		});
	}

	// ViewHolder
	static class ViewHolder {
		private CheckBox super_checkbox;      // 店铺前面的全选
		private TextView super_title;         // 店铺名称
		private NoScrollListview second_list; // 二级ListView
	}

}
