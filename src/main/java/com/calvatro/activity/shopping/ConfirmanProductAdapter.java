/*
 * Binds each product in a JieSuanBean product list to a view_confirman_product row showing name,
 * price, image, quantity and weight, reusing rows through a ViewHolder kept in the view's tag.
 */
package com.calvatro.activity.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.bean.JieSuanBean;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.yh.R;

import java.util.List;

public class ConfirmanProductAdapter extends BaseAdapter {

	private List<JieSuanBean.AddressDefaultVSOrderLst.OrderProductBean.ProductBean> mData;
	private Context context;
	private LayoutInflater layoutInflater;
	private static final int ICON_WIDTH=100;
	/**
	 * Keeps the caller's list itself rather than a copy; the list must not be null, since getCount
	 * reads its size.
	 */
	public ConfirmanProductAdapter( List<JieSuanBean.AddressDefaultVSOrderLst.OrderProductBean.ProductBean> allData, Context context) {
		this.context = context;
		layoutInflater = LayoutInflater.from(this.context);
		this.mData = allData;
	}

	static class ViewHolder {
		private TextView tvProductName;
		private TextView tvPrise;
		private TextView tv_weight;
		private TextView tvNums;
		private ImageView ivProduct;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		View view = convertView;
		// A new row is inflated and its views are looked up once; recycled rows reuse the holder
		// stored in the tag.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = layoutInflater.inflate(R.layout.view_confirman_product,
					null);
			viewHolder.tvProductName = (TextView) view
					.findViewById(R.id.tvProductName);
			viewHolder.tvPrise = (TextView) view
					.findViewById(R.id.tvPrise);
			viewHolder.tv_weight = (TextView) view
					.findViewById(R.id.tv_weight);
			viewHolder.tvNums = (TextView) view
					.findViewById(R.id.tvNums);
			viewHolder.ivProduct = (ImageView) view
					.findViewById(R.id.ivProduct);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		viewHolder.tvProductName.setText(this.mData.get(position).getName());
		// Price gets a ￥ prefix, quantity an X prefix and weight a kg suffix, so a num of 3 reads
		// X3.
		viewHolder.tvPrise.setText("￥"+this.mData.get(position).getPrice());
		// The image is requested at ICON_WIDTH, which is 100.
		ImageLoaderFactory.display(this.mData
				.get(position).getPicUrl(), viewHolder.ivProduct,ICON_WIDTH);
		viewHolder.tvNums.setText("X"+this.mData.get(position).getNum());
		viewHolder.tv_weight.setText(this.mData.get(position).getWeight() + "kg");
		return view;
	}

	@Override
	public int getCount() {
		return this.mData.size();
	}

	@Override
	public Object getItem(int positon) {
		return this.mData.get(positon);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, not product ids.
		return position;
	}


}
