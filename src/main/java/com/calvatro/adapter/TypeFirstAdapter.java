/*
 * Shows first-level category names and highlights one selected row. setItemChecked records the
 * selected position and redraws every row. getView then styles each row by comparing its own
 * position with that value.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.FirstCategoryBean;
import com.calvatro.yh.R;

import java.util.List;

/**
 * 一级分类适配器（分类页左侧列表）
 */
public class TypeFirstAdapter extends OdyBaseAdapter<FirstCategoryBean.Category> {

	private LayoutInflater mInflater;
	// 进入分类页时加载的是第一个一级分类的二级分类，所以默认选中第一项
	private int checkedPosition = 0;

	public TypeFirstAdapter(List<FirstCategoryBean.Category> datas, Context context) {
		super(datas, context);
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * 设置哪一项被选中
	 * 
	 * @param position
	 */
	public void setItemChecked(int position) {
		// Any position can be stored, and a value that matches no row leaves no row highlighted.
		checkedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_type_first, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both branches below reset the background and text color, because a recycled row may
		// still show the other style.
		holder.name.setText(allDatas.get(position).categoryName);
		// 选中项白底、主题色文字，其余灰底黑字
		if (checkedPosition == position) {
			convertView.setBackgroundColor(Color.WHITE);
			holder.name.setTextColor(ctx.getResources().getColor(R.color.system_color));
		} else {
			convertView.setBackgroundColor(ctx.getResources().getColor(R.color.type_first_bg));
			holder.name.setTextColor(Color.BLACK);
		}
		return convertView;
	}

	class ViewHolder {
		private TextView name;
	}

}
