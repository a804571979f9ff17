/*
 * Dialog that shows a layout resource chosen by the caller. The constructor compares that resource
 * with the known dialog layouts and wires that layout's buttons to one click listener. The second
 * constructor does the same for the order-confirmation layout and also sets a list adapter. init
 * runs in both: it centres the window, records the screen size as strings and sets the width.
 */
package com.calvatro.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.yh.R;

public class MyCustomDialog extends Dialog {

	@SuppressLint("NewApi")
	public MyCustomDialog(Context context, View.OnClickListener l, int res) {
		super(context, R.style.massage_dialog);
		setContentView(res);
		init();

		// Each branch looks up ids that must exist in its own layout.
		if (res == R.layout.layout_confriman_dialogfor_addrees) {

			Button btn_confirman_cancel = (Button) findViewById(R.id.btn_confirman_cancel);
			Button btn_confirman_ture = (Button) findViewById(R.id.btn_confirman_ture);

			btn_confirman_cancel.setOnClickListener(l);
			btn_confirman_ture.setOnClickListener(l);
		} else if (res == R.layout.picture_dialog) { // 上传图片的Dialog
			RelativeLayout cancel = (RelativeLayout) findViewById(R.id.rl_cancel);
			RelativeLayout take_picture = (RelativeLayout) findViewById(R.id.rl_take_picture);
			RelativeLayout local_picture = (RelativeLayout) findViewById(R.id.rl_local_picture);

			cancel.setOnClickListener(l);
			take_picture.setOnClickListener(l);
			local_picture.setOnClickListener(l);
		} else if (res == R.layout.dialog_layout) { // 确认修改密码的Dialog
			Button btn_ture = (Button) findViewById(R.id.btn_ture);
			Button btn_cancel = (Button) findViewById(R.id.btn_cancel);

			btn_cancel.setOnClickListener(l);
			btn_ture.setOnClickListener(l);
		} else if (res == R.layout.choose_payway_dialog
				|| res == R.layout.dialog_orderinfo_cancelorder) {
			TextView tv_cancel = (TextView) findViewById(R.id.cancel);
			TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);

			tv_cancel.setOnClickListener(l);
			tv_confirm.setOnClickListener(l);
		} else if (res == R.layout.orderinfo_dialog) {

			// Runs after init, so bottom gravity replaces the centring that init applied.
			getWindow().setGravity(Gravity.BOTTOM);
			getWindow().setWindowAnimations(R.style.dialog_enter_exit);

			TextView dialog_orderinfo_toPay = (TextView) findViewById(R.id.dialog_orderinfo_toPay);
			TextView dialog_orderinfo_cancelOrder = (TextView) findViewById(R.id.dialog_orderinfo_cancelOrder);
			TextView dialog_orderinfo_Cancel = (TextView) findViewById(R.id.dialog_orderinfo_Cancel);

			dialog_orderinfo_toPay.setOnClickListener(l);
			dialog_orderinfo_cancelOrder.setOnClickListener(l);
			dialog_orderinfo_Cancel.setOnClickListener(l);

		}
	}

	/**
	 * Screen height and width in pixels as decimal strings, filled by init.
	 */
	public String screenheight;
	public String screenwidth;

	/**
	 * A res that matches no branch leaves the adapter unused and sets no listeners.
	 */
	public MyCustomDialog(Context context, View.OnClickListener l, int res,
			android.widget.ListAdapter adapter) {
		super(context, R.style.massage_dialog);
		setContentView(res);
		init();
		if (res == R.layout.dialog_for_confirmanorder) {

			ListView dialog_list = (ListView) findViewById(R.id.dialog_list);
			Button btn_dialog_buy = (Button) findViewById(R.id.btn_dialog_buy);
			Button btn_mainfest_addrees = (Button) findViewById(R.id.btn_mainfest_addrees);
			Button btn_dialog_backToShopCart = (Button) findViewById(R.id.btn_dialog_backToShopCart);

			btn_dialog_buy.setOnClickListener(l);
			btn_mainfest_addrees.setOnClickListener(l);
			btn_dialog_backToShopCart.setOnClickListener(l);

			dialog_list.setAdapter(adapter);
		}

	}

	private void init() {
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.CENTER);

		WindowManager m = dialogWindow.getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		this.screenheight = String.valueOf(d.getHeight());
		this.screenwidth = String.valueOf(d.getWidth());
		// 获取对话框当前的参数值
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// 宽度为屏幕宽度
		double rote = d.getWidth() / 480.0;
		p.width = (int) (rote * 480);
		// The attributes must be written back for the width change to reach the window.
		dialogWindow.setAttributes(p);
	}

}
