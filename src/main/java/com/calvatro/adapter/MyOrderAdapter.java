/*
 * Binds each order to a row showing its creation time, status name, item count, amount and a
 * horizontal strip of product pictures. The order's status code decides which action buttons
 * appear. Every button carries its order as a tag and sends clicks to the adapter's single
 * onClick. That method opens the payment chooser, opens the logistics screen, or sends a
 * confirm-receipt request whose reply goes to the Handler passed to the constructor. The user id
 * from the constructor is passed on to the payment screen.
 */
package com.calvatro.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatro.activity.my.ShowLogistics_Activity;
import com.calvatro.activity.shopping.ChoosePayWayActivity;
import com.calvatro.base.OdyBaseAdapter;
import com.calvatro.bean.MyOrderViewHolder;
import com.calvatro.bean.UserOrder;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.yh.R;

import java.util.List;

/* 我的订单适配器 */
public class MyOrderAdapter extends OdyBaseAdapter<UserOrder.Order> implements
		View.OnClickListener {

	/**
	 * Shared across clicks; each payment or logistics click replaces it with a new Intent before
	 * starting the activity.
	 */
	private Intent intent;
	private int userId;
	private static final int ICON_WIDTH = 150;
	/**
	 * Handed straight to the confirm-receipt request, so the caller's Handler receives that
	 * request's outcome.
	 */
	Handler handler;


	public MyOrderAdapter(List<UserOrder.Order> allData, int userid,
			Context context,Handler handler) {
		super(allData, context);
		this.userId = userid;
	    this.handler=handler;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A row is inflated once and its views are cached in a MyOrderViewHolder on the tag, so a
		// recycled row skips inflation and every findViewById call.
		MyOrderViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(
					R.layout.myorder_list_layout, null);
			holder = new MyOrderViewHolder();
			
			((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

			holder.setBtn_pay((Button) convertView.findViewById(R.id.btn_pay));
			
			holder.setBtn_show((Button)convertView.findViewById(R.id.btn_show));
			 
			holder.setBtn_queren((Button) convertView.findViewById(R.id.btn_queren));
			
			holder.setOrderCreateTimeStr((TextView) convertView
					.findViewById(R.id.orderCreateTimeStr));

			holder
					.setOrderStatusName((TextView) convertView
							.findViewById(R.id.orderStatusName));

			holder.setTotalCount((TextView) convertView
					.findViewById(R.id.totalCount));

			holder.setAmount((TextView) convertView.findViewById(R.id.amount));

			holder.setProductPic((LinearLayout) convertView
					.findViewById(R.id.hor_list_img_like));

			convertView.setTag(holder);
		} else {
			holder = (MyOrderViewHolder) convertView.getTag();
		}

		// Status 1 shows only Pay, 3 shows Show and Confirm, and 2 or any other code hides all
		// three. Each branch sets all three buttons, so a recycled row never keeps visibility left
		// over from an earlier order.
		if (allDatas.get(position).orderStatus == 1) {
			holder.getBtn_pay().setVisibility(View.VISIBLE);
			holder.getBtn_show().setVisibility(View.GONE);
			holder.getBtn_queren().setVisibility(View.GONE);
		} else if (allDatas.get(position).orderStatus == 2) {
			holder.getBtn_pay().setVisibility(View.GONE);
			holder.getBtn_show().setVisibility(View.GONE);
			holder.getBtn_queren().setVisibility(View.GONE);
		} else if (allDatas.get(position).orderStatus == 3) {
			holder.getBtn_pay().setVisibility(View.GONE);
			holder.getBtn_show().setVisibility(View.VISIBLE);
			holder.getBtn_queren().setVisibility(View.VISIBLE);
		} else{
			holder.getBtn_pay().setVisibility(View.GONE);	
			holder.getBtn_show().setVisibility(View.GONE);
			holder.getBtn_queren().setVisibility(View.GONE);
			
		}

		holder.getOrderCreateTimeStr().setText(
				allDatas.get(position).orderCreateTimeStr);

		holder.getOrderStatusName().setText(
				allDatas.get(position).orderStatusName);

		// A totalCount of 3 is shown as 3 followed by the item-count suffix.
		holder.getTotalCount().setText(
				allDatas.get(position).totalCount + "件商品");

		holder.getAmount().setText(allDatas.get(position).amount + "");

		// Clearing first is needed because a recycled row's strip still holds the previous order's
		// pictures.
		holder.getProductPic().removeAllViews();

		// A null productList leaves the strip empty. Otherwise one gallery item view is inflated
		// for each product and its picUrl is loaded into it.
		for (int i = 0; allDatas.get(position).productList != null
				&& i < allDatas.get(position).productList.size(); i++) {
			View view_one = LayoutInflater.from(ctx).inflate(
					R.layout.activity_index_gallery_item, null);

			ImageView img = (ImageView) view_one
					.findViewById(R.id.id_index_gallery_item_image);

			ImageLoaderFactory.display(allDatas.get(position).productList
					.get(i).picUrl, img);

			holder.getProductPic().addView(view_one);
		}

		// The order rides on each button's tag so onClick can recover it without a position. The
		// listener is reattached on every bind, but it is always this adapter.
		holder.getBtn_pay().setTag(allDatas.get(position));
		holder.getBtn_pay().setOnClickListener(this);
		
		holder.getBtn_show().setTag(allDatas.get(position));
		holder.getBtn_show().setOnClickListener(this);
		
		holder.getBtn_queren().setTag(allDatas.get(position));
		holder.getBtn_queren().setOnClickListener(this);

		return convertView;
	}

	class ViewHold {
		ImageView order_hor_img;

		public ImageView getOrder_hor_img() {
			return order_hor_img;
		}

		public void setOrder_hor_img(ImageView order_hor_img) {
			this.order_hor_img = order_hor_img;
		}

	}

	@Override
	public void onClick(View arg0) {
		// The tag holds the order stored in getView. The view id picks the action, and any id
		// other than the three buttons does nothing.
		UserOrder.Order order = (UserOrder.Order) arg0.getTag();
		switch (arg0.getId()) {
		case R.id.btn_pay:
			intent = new Intent(ctx, ChoosePayWayActivity.class);
			intent.putExtra("orderNo", order.orderCode);
			// The user id and amount go out as strings, not numbers.
			intent.putExtra("userId", userId + "");
			intent.putExtra("money", order.amount + "");
			ctx.startActivity(intent);
			break;
			
		case R.id.btn_show:
			intent = new Intent(ctx, ShowLogistics_Activity.class);
			intent.putExtra("OrderCode", order.orderCode);
			ctx.startActivity(intent);
			break;
			
		case R.id.btn_queren:
			//发送确认收货的请求
			ODYHttpClient.getInstance().sendAffirmGoods(ctx, order.orderCode, handler);
			break;
		}
	}

}
