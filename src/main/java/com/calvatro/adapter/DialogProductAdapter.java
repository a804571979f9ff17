/*
 * Fills rows of a product list with each product's picture, name, quantity and price. A stock
 * marker appears on rows whose requested quantity is larger than the stock. Row views are
 * recycled, and every field is set on each bind, so nothing carries over from a previous row.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.JieSuanBean;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.yh.R;

import java.util.List;

public class DialogProductAdapter extends	OdyBaseAdapter<JieSuanBean.AddressDefaultVSOrderLst.OrderProductBean.ProductBean>{
	
	/**
	 * Target width passed to the image loader for each product picture.
	 */
	private static final int ICON_WIDTH = 100;
	public DialogProductAdapter(List<JieSuanBean.AddressDefaultVSOrderLst.OrderProductBean.ProductBean> allData, Context context) {
		super(allData, context);
	}

	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		if(convertView==null)
		{	convertView=LayoutInflater.from(ctx).inflate(R.layout.dialog_layout_for_confirman, null);
			viewholder=new ViewHolder();
			viewholder.img_dialog_forConfirman=(ImageView)convertView.findViewById(R.id.img_dialog_forConfirman);
			viewholder.tv_dialog_forConfirman_name=(TextView)convertView.findViewById(R.id.tv_dialog_forConfirman_name);
			viewholder.tv_dialog_forConfirman_number=(TextView)convertView.findViewById(R.id.tv_dialog_forConfirman_number);
			viewholder.tv_dialog_forConfirman_money=(TextView)convertView.findViewById(R.id.tv_dialog_forConfirman_money);
			viewholder.tv_dialog_stock=(ImageView)convertView.findViewById(R.id.tv_dialog_stock);
			convertView.setTag(viewholder);
		}
		else{
			viewholder=(ViewHolder) convertView.getTag();
		}
		ImageLoaderFactory.display(allDatas.get(position).getPicUrl(), viewholder.img_dialog_forConfirman, ICON_WIDTH);
		viewholder.tv_dialog_forConfirman_name.setText(allDatas.get(position).getName());
		// The quantity is shown after an X and the price after a yuan sign, both built by string
		// concatenation.
		viewholder.tv_dialog_forConfirman_number.setText("X"+allDatas.get(position).getNum());
		viewholder.tv_dialog_forConfirman_money.setText("￥"+allDatas.get(position).getPrice());
		// Only a strictly larger quantity shows the marker: stock 2 with num 3 shows it, while
		// stock 3 with num 3 hides it.
		if (allDatas.get(position).getStock()<allDatas.get(position).getNum()) {
			viewholder.tv_dialog_stock.setVisibility(View.VISIBLE);
		}else{
			viewholder.tv_dialog_stock.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	class ViewHolder{
		private ImageView img_dialog_forConfirman;
		private TextView tv_dialog_forConfirman_name;
		private TextView tv_dialog_forConfirman_number;
		private TextView tv_dialog_forConfirman_money;
		private ImageView tv_dialog_stock;
	}
}
