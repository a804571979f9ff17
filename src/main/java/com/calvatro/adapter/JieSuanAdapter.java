/*
 * Lists order groups, one per merchant, on an order confirmation screen. Each row shows the
 * merchant name, a nested product list, the item count, weight, tax, amount and delivery fee. It
 * reads straight from the list handed to the constructor, and on every bind it puts a new
 * ConfirmanProductAdapter over that group's products into the row's MyListView.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvatro.activity.shopping.ConfirmanProductAdapter;
import com.calvatro.bean.JieSuanBean;
import com.calvatro.widget.MyListView;
import com.calvatro.yh.R;

import java.util.List;

public class JieSuanAdapter extends BaseAdapter {

	/**
	 * Kept for the nested adapters created in getView.
	 */
	private Context context;
	private List<JieSuanBean.AddressDefaultVSOrderLst.OrderProductBean> mData;
	private LayoutInflater inflater;

	public JieSuanAdapter(Context context, List<JieSuanBean.AddressDefaultVSOrderLst.OrderProductBean> mData) {
		this.context = context;
		this.mData = mData;
		inflater = LayoutInflater.from(context);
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
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.orderconfirm_item, null);
			holder.lv_productlist = (MyListView) convertView.findViewById(R.id.lv_productlist);
			holder.tv_business_name = (TextView) convertView.findViewById(R.id.tv_business_name);
			holder.tv_product_num = (TextView) convertView.findViewById(R.id.tv_product_num);
			holder.tv_product_weight = (TextView) convertView.findViewById(R.id.tv_product_weight);
			holder.tv_total_fee = (TextView) convertView.findViewById(R.id.tv_total_fee);
			holder.tv_tax_fee = (TextView) convertView.findViewById(R.id.tv_tax_fee);
			holder.tv_post_fee = (TextView) convertView.findViewById(R.id.tv_post_fee);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		JieSuanBean.AddressDefaultVSOrderLst.OrderProductBean bean = mData.get(position);
 		holder.tv_business_name.setText(bean.getMerchantName()+"");
		// A fresh adapter on each bind keeps a recycled row from showing the products of the group
		// it held before.
		ConfirmanProductAdapter adapter=new ConfirmanProductAdapter(bean.getProductList(), context);
		holder.lv_productlist.setAdapter(adapter);
		// Count and weight each get a newline and a unit label after the number, so the label sits
		// on its own line.
		holder.tv_product_num.setText(bean.getTotalNum()+"件\n商品");
		holder.tv_product_weight.setText(bean.getTotalWeight()+"kg\n重量");
 		holder.tv_tax_fee.setText("￥"+bean.getTax());
		holder.tv_total_fee.setText("￥"+bean.getAmount());
 		// Only an exact zero fee shows the fixed label; any other value, negative included, is
 		// shown as an amount.
 		if (bean.getDeliveryFee()==0f) {
			holder.tv_post_fee.setText("免邮");
		}else{
			holder.tv_post_fee.setText("￥"+bean.getDeliveryFee());
		}

		return convertView;
	}

	private class Holder {
		private TextView tv_business_name;
		private TextView tv_product_num;
		private MyListView lv_productlist;
		private TextView tv_product_weight;
		private TextView tv_total_fee;
		private TextView tv_tax_fee;
		private TextView tv_post_fee;
	}

}
