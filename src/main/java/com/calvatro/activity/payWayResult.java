/*
 * Shows the outcome of a payment from the resultCode extra and offers three next steps: pay again,
 * view the order, or go to the shopping cart. initData reads the order code, user id, amount and
 * code from the Intent, and initViews binds the views. logic then fills in the texts, so it needs
 * both to have run first. Every exit starts a new activity and finishes this one, and the back key
 * leads to the order details.
 */
package com.calvatro.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatro.activity.my.OrderInfo_Activtiy;
import com.calvatro.activity.shopping.ChoosePayWayActivity;
import com.calvatro.activity.shopping.ShoppingCartActivity;
import com.calvatro.base.BaseActivity;
import com.calvatro.yh.R;

/**
 * 支付完成后的状态回调界面
 */
public class payWayResult extends BaseActivity implements View.OnClickListener {

	private TextView tv_pay_result, tv_pay_this;
	private Button btn_pay_again, btn_show_orderInfor, btn_back_shopCard;
	private Intent intent;
	private String orderCode, userId;
	private int resultCode;
	private String money;
	private LinearLayout pay_succeed;
	private Drawable drawable;// 支付结果图片
	ImageView payway_result_left_btn, tv_pay_this_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payway_result);

		init();
	}

	@Override
	public void initData() {
		super.initData();
		orderCode = getIntent().getStringExtra("OrderCode");
		userId = getIntent().getStringExtra("userId");
		// Defaults to 1 when the extra is missing. That matches no branch in logic, so the failure
		// texts show with no toast.
		resultCode = getIntent().getIntExtra("resultCode", 1);
		money = getIntent().getStringExtra("money");
	}

	@Override
	public void initViews() {
		super.initViews();
		pay_succeed = (LinearLayout) fv(R.id.pay_succeed);
		tv_pay_result = (TextView) fv(R.id.tv_pay_result);
		tv_pay_this = (TextView) fv(R.id.tv_pay_this);
		tv_pay_this_img = (ImageView) fv(R.id.tv_pay_this_img);
		btn_pay_again = (Button) fv(R.id.btn_pay_again);
		btn_show_orderInfor = (Button) fv(R.id.btn_show_orderInfor);
		btn_back_shopCard = (Button) fv(R.id.btn_back_shopCard);
		payway_result_left_btn = (ImageView) fv(R.id.payway_result_left_btn);
	}

	@Override
	public void initSetListener() {
		super.initSetListener();
		btn_pay_again.setOnClickListener(this);
		btn_show_orderInfor.setOnClickListener(this);
		btn_back_shopCard.setOnClickListener(this);
		payway_result_left_btn.setOnClickListener(this);
	}

	@Override
	public void logic() {
		super.logic();
		// The failure texts are set first as the default. Only 200 (success) and 201 (processing)
		// replace them; 300, 400 and 401 keep them and only add a toast.
		tv_pay_result.setText("支付失败");
		tv_pay_this.setText("支付未完成，请尽快完成支付！");
		if (resultCode == 200) {
			// Success and processing both reveal the pay_succeed block and hide the pay-again
			// button.
			pay_succeed.setVisibility(View.VISIBLE);
			btn_pay_again.setVisibility(View.GONE);
			tv_pay_result.setText("支付成功");
			tv_pay_this.setText("支付成功！");
			tv_pay_this_img.setImageResource(R.drawable.paywey_succeed);
			showToast(this, "支付成功");
		} else if (resultCode == 201) {
			pay_succeed.setVisibility(View.VISIBLE);
			btn_pay_again.setVisibility(View.GONE);
			tv_pay_result.setText("处理中");
			tv_pay_this.setText("交易正在处理。。。");
			showToast(this, "交易正在处理");
		} else if (resultCode == 300) {
			showToast(this, "支付被取消");
		} else if (resultCode == 400) {
			showToast(this, "支付失败");
		} else if (resultCode == 401) {
			showToast(this, "数据异常");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.payway_result_left_btn:// 左侧返回键
			backToOrderInfo();
			break;
		case R.id.btn_pay_again:
			intent = new Intent(mContext, ChoosePayWayActivity.class);
			// Here the order code goes under "orderNo", while the order details screen receives it
			// as "OrderCode".
			intent.putExtra("orderNo", orderCode);
			// Concatenating with an empty string turns a missing user id into the text "null".
			intent.putExtra("userId", userId + "");
			intent.putExtra("money", money);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_show_orderInfor:
			backToOrderInfo();
			break;
		case R.id.btn_back_shopCard:// 返回购物车页面
			startActivity(new Intent(payWayResult.this, ShoppingCartActivity.class));
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 根据传过来的订单号，跳转到订单详情界面。
	 */
	private void backToOrderInfo() {
		// Forwards the same order code, user id and amount, plus flag 2. It then finishes this
		// screen so it is not left on the stack.
		intent = new Intent(mContext, OrderInfo_Activtiy.class);
		intent.putExtra("OrderCode", orderCode);
		intent.putExtra("userId", userId + "");
		intent.putExtra("money", money);
		intent.putExtra("flag", 2);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed to the order details screen before the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backToOrderInfo();
		}
		return super.onKeyDown(keyCode, event);
	}
}
