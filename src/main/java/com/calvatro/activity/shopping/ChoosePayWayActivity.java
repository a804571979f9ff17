/*
 * Lets the user pick a payment gateway for an order and then starts the payment. initData reads
 * the order number, user id and amount from the launching intent and fetches the gateway list,
 * which PayWayAdapter shows. It preselects the gateway whose config id matches the one saved under
 * "pay_way". Tapping a row records its paymentConfigId; tapping next saves that id and posts the
 * order, which either starts the YiJiPay SDK or opens PayWebActivity, both under REQUEST_CODE_PAY.
 * onActivityResult passes the result on to payWayResult, while cancel and back open a dialog whose
 * confirm goes to the order details and closes this screen.
 */
package com.calvatro.activity.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.calvatro.activity.PayWebActivity;
import com.calvatro.activity.my.OrderInfo_Activtiy;
import com.calvatro.activity.payWayResult;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.ChoosePayWayBean;
import com.calvatro.bean.ChoosePayWayBean.PayBean;
import com.calvatro.bean.OrderBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.widget.MyCustomDialog;
import com.calvatro.widget.MyListView;
import com.calvatro.yh.R;
import com.dorrafen.micropay.sdk.YiJiPayPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description: 选择支付方式
 */
public class ChoosePayWayActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private MyListView lv_payway;

	private PayWayAdapter adapter;
	private TextView tv_cancel;
	private TextView tv_next;
	private MyCustomDialog dialog;
	private String orderNo;
	private String userId;
	/**
	 * Config id of the chosen gateway; it stays 0 until a row is picked or preselected, and it is
	 * both sent to the server and saved as "pay_way".
	 */
	private int paymentConfigId;
	private ChoosePayWayBean mData;
	private List<PayBean> payList = new ArrayList<>();

	/**
	 * 判断支付方式是否选中
	 */
	private boolean isSelected = false;
	private String money;

	/**
	 * Used by both the SDK pay call and the web pay screen, so onActivityResult handles either
	 * result the same way.
	 */
	private int REQUEST_CODE_PAY = 1;
	private OrderBean orderbean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_payway);
		init();
	}

	@Override
	public void init() {
		super.init();

	}

	@Override
	public void initData() {
		super.initData();
		// These string extras from the launching screen are reused in the pay request and in every
		// screen opened later.
		orderNo = getIntent().getStringExtra("orderNo");
		userId = getIntent().getStringExtra("userId");
		money = getIntent().getStringExtra("money");
		// The callback uses lv_payway and tv_next, so initViews must have bound them before the
		// response arrives.
		ODYHttpClient.getInstance().getResponseInfo(this, "https://shop.example/api/checkout/getPayGateway", true, null, ChoosePayWayBean.class,
				new RequsetBackListener() {

					@Override
					public void onSuccess(BaseRequestBean data) {
						mData = (ChoosePayWayBean) data;
						// payList now points to the server's list, and the adapter and onItemClick
						// both work on this same list object.
						payList = mData.getData().getPayGatewayList();
						adapter = new PayWayAdapter(ChoosePayWayActivity.this, payList);
						lv_payway.setAdapter(adapter);
						SharedPreferencesDAO.getInstance(mContext).getInt("pay_way");
						// 预选上次使用的支付方式
						for (int k = 0; k < payList.size(); k++) {
							// The saved id is compared with each gateway. The first match is
							// checked, enables next and ends the loop; with no match, isSelected
							// stays false.
							if (SharedPreferencesDAO.getInstance(mContext).getInt("pay_way") == payList.get(k).getPaymentConfigId()) {
								paymentConfigId = payList.get(k).getPaymentConfigId();
								payList.get(k).setChoosed(true);
								tv_next.setEnabled(true);
								isSelected = true;
								break;
							}

						}

					}

					@Override
					public void onError(String msg) {
						showToast(mContext, msg);
						super.onError(msg);
					}
				});

	}

	@Override
	public void initViews() {
		super.initViews();
		lv_payway = (MyListView) fv(R.id.lv_payway);
		tv_cancel = (TextView) fv(R.id.tv_cancel);
		tv_next = (TextView) fv(R.id.tv_next);
		// A single dialog serves both cancel and back, and this activity is its click listener, so
		// the dialog's cancel and tv_confirm ids arrive in onClick.
		dialog = new MyCustomDialog(this, this, R.layout.choose_payway_dialog);
	}

	@Override
	public void initSetListener() {
		super.initSetListener();
		tv_cancel.setOnClickListener(this);
		tv_next.setOnClickListener(this);
		lv_payway.setOnItemClickListener(this);
	}

	/**
	 * 返回键事件
	 */
	@Override
	public void onBackPressed() {
		// Back never leaves directly; it opens the same confirm dialog as the cancel button.
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/** 取消按钮 */
		case R.id.tv_cancel:
			dialog.show();
			break;

		/** 下一步(调支付接口) */
		case R.id.tv_next:
			// isSelected is set only by the preselect loop or onItemClick, so paymentConfigId
			// holds a listed gateway's id here.
			if (isSelected) {
				getPayInfoByOrderNO();
				// The id is saved whether or not the payment later succeeds, so the next visit
				// preselects this gateway either way.
				SharedPreferencesDAO.getInstance(mContext).putInt("pay_way", paymentConfigId);
			} else {
				showToast(this, "请选择支付方式");
			}
			break;

		/** dialog取消 */
		case R.id.cancel:
			dialog.dismiss();
			break;
		/** dialog确认 */
		case R.id.tv_confirm:
			dialog.dismiss();
			// Confirm gives up on paying: it opens the order details with flag 100 and finishes
			// this screen so it is not on the back stack.
			Intent mIntent = new Intent(this, OrderInfo_Activtiy.class);
			mIntent.putExtra("OrderCode", orderNo);
			mIntent.putExtra("userId", userId);
			mIntent.putExtra("flag", 100);
			startActivity(mIntent);
			finish();
			break;

		default:
			break;
		}
	}

	private void getPayInfoByOrderNO() {
		RequestParams params = new RequestParams();
		params.add("orderNo", orderNo);
		// The id is sent as text, e.g. 7 becomes "7".
		params.add("paymentConfigId", paymentConfigId + "");
		params.put("money", money);

		params.put("userId", userId);
		String url = null;
		// 不同环境，接口是不一样的

		if ("http://shop.example".equals("http://test.example")) {
			url = "https://pay-test.example/opay-web/getPayInfoByOrderNo.do";
		} else {
			url = "https://shop.example/opay-web/getPayInfoByOrderNo.do";
		}
		// The reply is parsed as OrderBean, and its paymentGateway value chooses between the SDK
		// route and the web route.
		ODYHttpClient.getInstance().postResponseInfo(this, url, true, params, OrderBean.class, new RequsetBackListener() {

			@Override
			public void onSuccess(BaseRequestBean data) {
				super.onSuccess(data);
				orderbean = (OrderBean) data;
				// 3: 易极付 SDK 支付
				if (orderbean.data.paymentGateway == 3) {
					// An empty tradeNo means no trade came back, so the SDK is not started and a
					// toast reports the failure.
					if (!UIUtil.isEmpty(orderbean.data.tradeNo)) {

						// The SDK's outcome returns through onActivityResult under
						// REQUEST_CODE_PAY.
						YiJiPayPlugin.startPay((Activity) mContext, REQUEST_CODE_PAY, orderbean.data.partnerID, orderbean.data.partnerID, orderbean.data.tradeNo,
								orderbean.data.securectKey, orderbean.data.userId);
					} else {
						showToast(mContext, "订单生成失败!");
					}

				// 4: 网页支付
				} else if (orderbean.data.paymentGateway == 4) {
					// Gateway 4 hands the returned HTML to PayWebActivity; any gateway value other
					// than 3 or 4 does nothing.
					Intent intent = new Intent(ChoosePayWayActivity.this, PayWebActivity.class);
					intent.putExtra("returnHtml", orderbean.data.returnHtml);
					startActivityForResult(intent, REQUEST_CODE_PAY);
				}
			}

			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
			}

			@Override
			public void onError(String msg) {
				super.onError(msg);
				showToast(mContext, msg);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result code, success or cancel, is passed on with the order, user and amount. This
		// screen is not finished, so it stays beneath.
		if (requestCode == REQUEST_CODE_PAY) {
			Intent intent = new Intent(this, payWayResult.class);
			intent.putExtra("OrderCode", orderNo);
			intent.putExtra("userId", userId);
			intent.putExtra("resultCode", resultCode);
			intent.putExtra("money", money);
			startActivity(intent);
		}
	}

	/**
	 * Draws each gateway's name, logo and check mark from the list object it is given, which is
	 * payList, so flags set on payList show after notifyDataSetChanged.
	 */
	class PayWayAdapter extends BaseAdapter {

		private Context context;
		private List<PayBean> mData;
		private LayoutInflater layoutInflater;

		public PayWayAdapter(Context context, List<PayBean> mData) {
			this.context = context;
			this.mData = mData;
			layoutInflater = LayoutInflater.from(context);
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
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			Holder holder;
			// A row is inflated only when no recycled view is offered; the Holder stored as its
			// tag spares the findViewById calls on reuse.
			if (convertView == null) {
				holder = new Holder();
				convertView = layoutInflater.inflate(R.layout.choose_payway_item, null);
				holder.iv_paystyle = (ImageView) convertView.findViewById(R.id.iv_paystyle);
				holder.iv_paystyle_right = (ImageView) convertView.findViewById(R.id.iv_paystyle_right);
				holder.tv_paystyle_name = (TextView) convertView.findViewById(R.id.tv_paystyle_name);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			PayBean bean = mData.get(position);
			holder.tv_paystyle_name.setText(bean.getPaymentThirdparty());
			// The logo load is skipped when the URL is null or empty.
			if (!TextUtils.isEmpty(bean.getPaymentLogoUrl())) {
				ImageLoaderFactory.display(bean.getPaymentLogoUrl(), holder.iv_paystyle);
			}
			if (bean.isChoosed()) {
				holder.iv_paystyle_right.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the row the same size whether or not it is
				// checked.
				holder.iv_paystyle_right.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

	}
	/**
	 * Cached child views of one row, stored as that row's tag.
	 */
	public class Holder {
		public ImageView iv_paystyle;
		public ImageView iv_paystyle_right;
		public TextView tv_paystyle_name;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// This is a single choice: the tapped position is marked and every other row is cleared.
		// For example, tapping row 2 of 3 clears rows 0 and 1 and sets paymentConfigId to row 2's
		// id.
		isSelected = true;
		tv_next.setEnabled(true);
		for (int i = 0; i < payList.size(); i++) {
			if (i == arg2) {
				payList.get(i).setChoosed(true);
				paymentConfigId = payList.get(i).getPaymentConfigId();
			} else {
				payList.get(i).setChoosed(false);
			}
		}
		adapter.notifyDataSetChanged();
	}

}
