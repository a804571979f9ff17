/*
 * Lists province names for choosing a delivery address, using a cached ViewHolder. setDataSource
 * replaces the backing list and refreshes the rows.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.ProvinceBean;
import com.calvatro.yh.R;

import java.util.List;

/**
 * 收货省份列表适配器（热门省份、全部省份）
 */
public class LocationProvinceAdapter extends OdyBaseAdapter<ProvinceBean.Province> {

	private LayoutInflater mInflater;

	public LocationProvinceAdapter(Context context) {
		super(context);
		mInflater = LayoutInflater.from(context);
	}

	public void setDataSource(List<ProvinceBean.Province> datas) {
		// Keeps the given list reference, not a copy, so the same list must not be changed
		// elsewhere without a refresh.
		allDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The holder is made only for newly inflated rows, and recycled rows get it back from
			// their tag.
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_province, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the province name is shown.
		holder.name.setText(allDatas.get(position).provinceName);
		return convertView;
	}

	class ViewHolder {
		private TextView name;
	}

}
