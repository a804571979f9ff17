/*
 * Shows third-level category names and marks the selected one in the theme color. The selection
 * comes from setItemChecked, which stores a position and redraws the rows.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.SecCategoryBean;
import com.calvatro.yh.R;

import java.util.List;

/**
 * 三级分类适配器（二级分类下的格子）
 */
public class TypeThreeAdapter extends OdyBaseAdapter<SecCategoryBean.Children> {

	private LayoutInflater mInflater;
	/**
	 * -1 matches no row, so nothing is highlighted until setItemChecked is called.
	 */
	private int checkedPosition = -1;

	public TypeThreeAdapter(List<SecCategoryBean.Children> datas, Context context) {
		super(datas, context);
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * 设置哪一项被选中
	 * 
	 * @param position
	 */
	public void setItemChecked(int position) {
		// Every row is redrawn, so the old selection loses its color in the same pass.
		checkedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_type_three, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(allDatas.get(position).categoryName);
		// Only the text color changes, and each branch sets it because rows are recycled.
		if (checkedPosition == position) {
			holder.name.setTextColor(ctx.getResources().getColor(R.color.system_color));
		} else {
			holder.name.setTextColor(Color.BLACK);
		}
		return convertView;
	}

	class ViewHolder {
		private TextView name;
	}

}
