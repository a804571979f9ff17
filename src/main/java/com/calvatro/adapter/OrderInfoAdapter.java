/*
 * Shows one picture for each product of an order, loading its picUrl into the single ImageView
 * held by a small holder on the row's tag.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.OrderInfo;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.yh.R;

import java.util.List;

public class OrderInfoAdapter extends OdyBaseAdapter<OrderInfo.ProductList>{

	public OrderInfoAdapter(List<OrderInfo.ProductList> allData, Context context) {
		super(allData, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold ho =null;
		
		// A row is inflated only when none is recycled. In both cases the holder supplies the
		// ImageView, so only the image load repeats on each bind.
		if(convertView==null){
			convertView=LayoutInflater.from(ctx).inflate(R.layout.hor_list_img, null);
		
			ho=new ViewHold();
			
			ho.setOrder_hor_img((ImageView)convertView.findViewById(R.id.order_hor_img));
			convertView.setTag(ho);
			
		}else{
			ho=(ViewHold) convertView.getTag();
		}
		ImageLoaderFactory.display(allDatas.get(position).picUrl,ho.getOrder_hor_img());
		
		return convertView;
	}

	
	 	/**
	 	 * Keeps the row's only ImageView so recycled rows skip findViewById.
	 	 */
	 	class ViewHold{
		ImageView order_hor_img;

		public ImageView getOrder_hor_img() {
			return order_hor_img;
		}

		public void setOrder_hor_img(ImageView order_hor_img) {
			this.order_hor_img = order_hor_img;
		}
		
		
	 }
	 
	
	
	
	
	
}
