/*
 * Lists sort options by their description and highlights one chosen position with a visible check
 * icon and the system colour. Every other row is drawn in black with the icon hidden.
 * setItemChecked stores the chosen position and triggers a full redraw.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.SearchBean;
import com.calvatro.yh.R;

import java.util.List;

public class PoplarityAdapter extends OdyBaseAdapter<SearchBean.Sort> {

	/**
	 * The same list passed to the base constructor; getView reads labels from it.
	 */
	private List<SearchBean.Sort> mData;

	/**
	 * -1 matches no position, so no row starts highlighted.
	 */
	private int checkedPosition = -1;

	LayoutInflater mInflater;

	public PoplarityAdapter(List<SearchBean.Sort> allData, Context context) {
		super(allData, context);
		mInflater = LayoutInflater.from(context);
		this.mData = allData;
	}

	/**
	 * 设置哪一项被选中
	 * 
	 * @param position
	 */
	public void setItemChecked(int position) {
		// Any int is accepted; a position outside the list simply highlights nothing.
		checkedPosition = position;
		//刷新数据
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_poplarity, null);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.iv_choosed_icon = (ImageView) convertView
					.findViewById(R.id.iv_choosed_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.text.setText(mData.get(position).sortTypeDesc);
		// 判断是否选中
		if (checkedPosition == position) {
			// Both branches set the icon and the colour, so a recycled row never keeps an old
			// highlight.
			holder.iv_choosed_icon.setVisibility(View.VISIBLE);
			holder.text.setTextColor(ctx.getResources().getColor(R.color.system_color));
		} else {
			// INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned between
			// selected and unselected rows.
			holder.iv_choosed_icon.setVisibility(View.INVISIBLE);
			holder.text.setTextColor(Color.BLACK);
		}
		return convertView;
	}

	class ViewHolder {
		private TextView text; // 排序文字
		private ImageView iv_choosed_icon; // 被选中时显示
	}
}
