/*
 * Lists sub-category names and marks one chosen row with a visible icon and the theme color, while
 * every other row gets black text and a hidden icon. The chosen index lives in checkedPosition and
 * is changed through setItemChecked, which redraws the list.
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

public class ClassifySubAdapter extends OdyBaseAdapter<SearchBean.SmallChildren>{
	
	private List<SearchBean.SmallChildren> mData;
	LayoutInflater mInflater;
	/**
	 * Starts at 0, so the first row is shown as chosen until setItemChecked is called.
	 */
	private int checkedPosition = 0;
	
	public ClassifySubAdapter(List<SearchBean.SmallChildren> allData, Context context) {
		super(allData, context);
		mInflater = LayoutInflater.from(context);
		mData = allData;
	}
	 
	public void setItemChecked(int position) {
		checkedPosition = position;
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_classify_sub, null);
			holder.text=(TextView)convertView.findViewById(R.id.text);
			holder.iv_choosed_icon=(ImageView)convertView.findViewById(R.id.iv_choosed_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.text.setText(mData.get(position).name);
		// Both branches set the color and the icon visibility, so a recycled row never keeps the
		// highlight of the row it showed before.
		if (checkedPosition == position) {
			holder.iv_choosed_icon.setVisibility(View.VISIBLE);
			holder.text.setTextColor(ctx.getResources().getColor(R.color.system_color));
		} else {
			holder.text.setTextColor(Color.BLACK);
			holder.iv_choosed_icon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
	
	class ViewHolder {
		private TextView text;
		private ImageView iv_choosed_icon;
	}

}
