/*
 * Binds a list of ad promotions into rows that show a picture, a name and a price, and recycles
 * row views through a ViewHolder kept in each view's tag. The list can start empty and then be
 * replaced with setDatas or extended with addData, and each of these triggers a redraw.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.AdBean;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.yh.R;

import java.util.ArrayList;
import java.util.List;

public class AdAdapter extends OdyBaseAdapter<AdBean.ADPromotion> {
	
	private LayoutInflater mInflater;
	private static final int ICON_WIDTH = 200;
	
	public AdAdapter(List<AdBean.ADPromotion> allData, Context context) {
		super(allData, context);
		mInflater = LayoutInflater.from(ctx);
	}

	public AdAdapter(Context context) {
		super(context);
		allDatas = new ArrayList<AdBean.ADPromotion>();
		mInflater = LayoutInflater.from(ctx);
	}

	/**
	 * Keeps the caller's list object itself, so later addData calls append into that same list.
	 */
	public void setDatas(List<AdBean.ADPromotion> datas) {
		allDatas = datas;
		notifyDataSetChanged();
	}
	
	public void addData(List<AdBean.ADPromotion> datas) {
		allDatas.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_ad_promotion, null);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.adName=(TextView)convertView.findViewById(R.id.adname);
			holder.adPrice=(TextView)convertView.findViewById(R.id.adprice);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A row is filled only when both the item and its refObject are non-null; otherwise its
		// views are not touched on this bind.
		if (allDatas.get(position)!=null&&allDatas.get(position).refObject!=null) {
			holder.adName.setText(allDatas.get(position).refObject.name);
			// Concatenating an empty string turns the price into text.
			holder.adPrice.setText(allDatas.get(position).refObject.price + "");
			ImageLoaderFactory.display(allDatas.get(position).refObject.picUrl, holder.img, ICON_WIDTH);
		}
		return convertView;
	}
	
	class ViewHolder {
		public ImageView img;
		public TextView  adName;
		public TextView  adPrice;
	}
}
