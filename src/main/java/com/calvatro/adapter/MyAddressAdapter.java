/*
 * Lists saved addresses, each with a name, a default-address marker, region and detail lines, a
 * phone number and an edit button. When the list is opened from an order, a chooser column is
 * shown and the address whose id matches the stored choice is ticked. The edit button starts
 * EditAddress_Activity for a result on the owning AddressManage_Activity and passes it the address
 * being edited.
 */
package com.calvatro.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatro.activity.my.AddressManage_Activity;
import com.calvatro.activity.my.EditAddress_Activity;
import com.calvatro.bean.AddressBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.yh.R;

import java.io.Serializable;
import java.util.List;

public class MyAddressAdapter extends BaseAdapter {
	private AddressManage_Activity context;
	private List<AddressBean.Address> mData;
	/**
	 * True when the screen was opened while placing an order; this turns on the chooser column.
	 */
	private boolean isFromOrder;

	public MyAddressAdapter(AddressManage_Activity context, List<AddressBean.Address> mData, boolean isFromOrder) {
		this.context = context;
		this.mData = mData;
		this.isFromOrder = isFromOrder;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.address_massage_layout, null);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_show_address = (TextView) convertView.findViewById(R.id.tv_show_address);
			holder.tv_address_detail = (TextView) convertView.findViewById(R.id.tv_address_detail);
			holder.tv_phone_num = (TextView) convertView.findViewById(R.id.tv_phone_num);
			holder.iv_choosed = (ImageView) convertView.findViewById(R.id.iv_choosed);
			holder.iv_edit = (ImageView) convertView.findViewById(R.id.iv_edit);
			holder.ll_choosed = (LinearLayout) convertView.findViewById(R.id.ll_choosed);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (isFromOrder) {
			holder.ll_choosed.setVisibility(View.VISIBLE);
			// The chosen address id is read from shared preferences on every bind; 0 is treated as
			// nothing chosen, and in that case the tick's visibility is not changed.
			int id = SharedPreferencesDAO.getInstance(context).getInt("address_choose_info");
			if (id != 0) {
				if (mData.get(position).getId() == id) {
					holder.iv_choosed.setVisibility(View.VISIBLE);
				}else {
					holder.iv_choosed.setVisibility(View.INVISIBLE);
				}
			}
		}

		holder.tv_name.setText(mData.get(position).getUserName());
		// Only a default flag of exactly 1 shows the default marker.
		if (mData.get(position).getDefaultIs() == 1) {
			holder.tv_show_address.setVisibility(View.VISIBLE);
		} else {
			holder.tv_show_address.setVisibility(View.INVISIBLE);
		}
		// Province, city and region are separated by tabs, and the detail address goes on a second
		// line.
		holder.tv_address_detail.setText(mData.get(position).getProvinceName() + "	"
				+ mData.get(position).getCityName() + "	" + mData.get(position).getRegionName() + "\n"
				+ mData.get(position).getDetailAddress());
		holder.tv_phone_num.setText(mData.get(position).getMobile());
		// The position is captured as final, so each click edits the address bound to this row at
		// this bind.
		holder.iv_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, EditAddress_Activity.class);
				intent.putExtra("isEdit", 1);
				intent.putExtra("AddressBean", (Serializable) mData.get(position));
				// Request code 102 lets the owning activity match the result when the edit screen
				// returns.
				context.startActivityForResult(intent, 102);
			}
		});
		return convertView;
	}

	private class ViewHolder {
		private TextView tv_name;
		private TextView tv_show_address;
		private TextView tv_address_detail;
		private TextView tv_phone_num;
		private ImageView iv_choosed;
		private ImageView iv_edit;
		private LinearLayout ll_choosed;
	}
}
