/*
 * Binds recommended items to rows showing a picture, name and price taken from each item's
 * refObject. Data can come from the first constructor, replace the list through setDatas, or be
 * appended through addData. Each of the last two redraws the list.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.HomeBean;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.util.UIUtil;
import com.calvatro.yh.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends OdyBaseAdapter<HomeBean.Recommend> {

	private LayoutInflater mInflater;
	/**
	 * Width handed to the image loader for each recommended picture.
	 */
	private static final int ICON_WIDTH = 100;

	public RecommendAdapter(List<HomeBean.Recommend> allData, Context context) {
		super(allData, context);
		mInflater = LayoutInflater.from(ctx);
	}

	public RecommendAdapter(Context context) {
		super(context);
		// Starts with an empty list so addData can append before any setDatas call.
		this.allDatas = new ArrayList<HomeBean.Recommend>();
		mInflater = LayoutInflater.from(ctx);
	}

	public void setDatas(List<HomeBean.Recommend> datas) {
		// Stores the caller's list itself, so later addData calls add to that same list.
		allDatas = datas;
		notifyDataSetChanged();
	}

	public void addData(List<HomeBean.Recommend> datas) {
		allDatas.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_recommend, null);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Nothing is set when the item or its refObject is null, so such a row shows whatever its
		// reused view last held.
		if (allDatas.get(position) != null
				&& allDatas.get(position).refObject != null) {
			holder.name.setText(allDatas.get(position).refObject.name);
			holder.price
					.setText(allDatas.get(position).refObject.price + "");
			// An empty picUrl skips the load, leaving the image view as it was.
			if (!UIUtil.isEmpty(allDatas.get(position).refObject.picUrl)) {
				ImageLoaderFactory.display(
						allDatas.get(position).refObject.picUrl, holder.img,
						ICON_WIDTH);
			}
		}
		return convertView;
	}

	class ViewHolder {
		public ImageView img;
		public TextView name;
		public TextView price;
	}

}
