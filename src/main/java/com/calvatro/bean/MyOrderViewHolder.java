/*
 * Holds references to the views of one order-list row: three action buttons, four text views for
 * creation time, status, count and amount, and a LinearLayout for product pictures. Storing them
 * lets a caller look the views up once and reuse them when the row is recycled. Each field is only
 * set and read through its plain getter and setter. Nothing here inflates views or binds data, so
 * every field stays null until its setter runs.
 */
package com.calvatro.bean;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @类描述：我的订单列表项的ViewHolder
 */
public class MyOrderViewHolder {
	private Button btn_pay;
	private Button btn_show;
	private Button btn_queren;
	private TextView orderCreateTimeStr;
	private TextView orderStatusName;
	private TextView totalCount;
	private TextView amount;
	private LinearLayout productPic;

	public Button getBtn_pay() {
		return btn_pay;
	}

	public void setBtn_pay(Button btn_pay) {
		this.btn_pay = btn_pay;
	}

	public Button getBtn_show() {
		return btn_show;
	}

	public void setBtn_show(Button btn_show) {
		this.btn_show = btn_show;
	}

	public Button getBtn_queren() {
		return btn_queren;
	}

	public void setBtn_queren(Button btn_queren) {
		this.btn_queren = btn_queren;
	}

	public TextView getOrderCreateTimeStr() {
		return orderCreateTimeStr;
	}

	public void setOrderCreateTimeStr(TextView orderCreateTimeStr) {
		this.orderCreateTimeStr = orderCreateTimeStr;
	}

	public TextView getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(TextView orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public TextView getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(TextView totalCount) {
		this.totalCount = totalCount;
	}

	public TextView getAmount() {
		return amount;
	}

	public void setAmount(TextView amount) {
		this.amount = amount;
	}

	public LinearLayout getProductPic() {
		return productPic;
	}

	public void setProductPic(LinearLayout productPic) {
		this.productPic = productPic;
	}
}
