/*
 * Shows hot-sale products as rows with an image, a name and a price, using a ViewHolder cached in
 * each row's tag. setDatas replaces the list, while addData appends to whatever list is current,
 * as in loading more pages.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.Product;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.yh.R;

import java.util.List;

/**
 * 首页猜你喜欢（热卖商品）适配器
 */
public class LikeAdapter extends OdyBaseAdapter<Product> {

	private LayoutInflater mInflater;
	/**
	 * Passed as the third argument to ImageLoaderFactory.display for each product image.
	 */
	private static final int ICON_WIDTH = 200;

	public LikeAdapter(Context context) {
		super(context);
		mInflater = LayoutInflater.from(ctx);
	}

	public void setDatas(List<Product> datas) {
		// Keeps the caller's list itself, so later addData calls append into that same list. That
		// list must therefore accept additions.
		allDatas = datas;
		notifyDataSetChanged();
	}

	public void addData(List<Product> datas) {
		// With the one-argument constructor, the first appends go into the ArrayList the base
		// class created.
		allDatas.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The holder is built once per inflated row and then reused from the tag, which saves
			// repeated findViewById calls.
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_like, null);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoaderFactory.display(allDatas.get(position).picUrl, holder.img, ICON_WIDTH);
		holder.name.setText(allDatas.get(position).name);
		// The price is set as text directly from the Product field.
		holder.price.setText(allDatas.get(position).price);
		return convertView;
	}

	class ViewHolder {
		public ImageView img;
		public TextView name;
		public TextView price;
	}

}
