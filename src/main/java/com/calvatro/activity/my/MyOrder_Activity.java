/*
 * Lists the user's orders for one of four status tabs, numbered 0 to 3 and kept in
 * SharedPreferencesDAO under "show_order" so the chosen tab survives later visits. Orders load
 * five per page with the saved token as "ut". Page 1 replaces the list and adapter, while later
 * pages, requested by pulling up, are appended. The tab listener, pull-down, onResume and message
 * 1 from the adapter's handler all reset to page 1 and reload. A failed request steps the page
 * counter back.
 */
package com.calvatro.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.calvatro.adapter.MyOrderAdapter;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.UserOrder;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.yh.R;

import java.util.List;

public class MyOrder_Activity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	private RadioGroup mTypeRg;
	Context context;
	private Intent intent;
	private PullToRefreshListView mylist;
	private ImageView tv_cancel;
	/**
	 * The current page, counted from 1. Pull-up raises it before requesting, and onError lowers it
	 * again.
	 */
	int mPageNoNumber = 1;
	MyOrderAdapter myAdapter;
	UserOrder order;
	/**
	 * This same list object is given to MyOrderAdapter, so appending to it and calling
	 * notifyDataSetChanged updates the view.
	 */
	List<UserOrder.Order> allData;
	private RadioButton all;
	private RadioButton stay_pay;
	private RadioButton stay_shipper;
	private RadioButton stay_conisgnee;
	/**
	 * Read once in onCreate only to choose the initial tab; later status changes go to the
	 * preference, not this field.
	 */
	private int mOrderStatus;
	/**
	 * Passed to MyOrderAdapter. Message 1 reloads page 1 of the stored status, and message 2
	 * toasts the bundle's "message" string.
	 */
	Handler hd = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int orderStatus;
			switch (msg.what) {
			case 1:
				Toast.makeText(context, "成功", Toast.LENGTH_LONG).show();

				// The status is read from the preference rather than mOrderStatus, because tab
				// changes update only the preference.
				orderStatus = SharedPreferencesDAO.getInstance(MyOrder_Activity.this)
						.getInt("show_order");

				mPageNoNumber = 1;
				getOrderListByNet(orderStatus, 1);
				break;
			case 2:
				String message = msg.getData().getString("message");
				Toast.makeText(context, message + "...", Toast.LENGTH_LONG)
						.show();
				break;

			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature((Window.FEATURE_NO_TITLE));
		setContentView(R.layout.my_orderform);
		context = this;
		mOrderStatus = SharedPreferencesDAO.getInstance(MyOrder_Activity.this)
				.getInt("show_order");
		// InivView must run first: Init checks a radio button, which fires onCheckedChanged
		// through the listener InivView registers and loads page 1. onResume then loads it again.
		InivView();
		Init();
	}

	private void Init() {
		// A stored value outside 0 to 3 leaves no tab checked.
		switch (mOrderStatus) {
		case 0:
			all.setChecked(true);
			break;
		case 1:
			stay_pay.setChecked(true);
			break;
		case 2:
			stay_shipper.setChecked(true);
			break;
		case 3:
			stay_conisgnee.setChecked(true);
			break;

		}
	}

	public void getOrderListByNet(int orderStatus, final int pageNo) {
		RequestParams params = new RequestParams();
		// This is the token Login_Activity saved from the login reply.
		params.put("ut",
				SharedPreferencesDAO.getInstance(context).getString("token"));
		params.put("orderStatus", orderStatus);
		params.put("pageNo", pageNo);
		params.put("pageSize", 5);
		ODYHttpClient.getInstance().postResponseInfo(context,
				"https://shop.example/api/my/order/list", true, params,
				UserOrder.class, new RequsetBackListener() {

					@Override
					public void onSuccess(BaseRequestBean data) {
						order = (UserOrder) data;
						if (order != null && order.data != null) {
							// Later pages assume page 1 already set allData and myAdapter.
							if (pageNo == 1) {
								allData = order.data.orderList;
								myAdapter = new MyOrderAdapter(allData,
										order.data.userId, context, hd);
								mylist.setAdapter(myAdapter);
							} else {
								allData.addAll(order.data.orderList);
								myAdapter.notifyDataSetChanged();															
							}
						}						
					}

					@Override
					public void onError(String msg) {
						// Stepping back lets the next pull-up ask for the same page again: if page
						// 3 fails, the counter returns to 2 and the next pull-up requests 3. The
						// counter never drops below 1.
						if (mPageNoNumber > 1) {
							mPageNoNumber--;
						} else {
							mPageNoNumber = 1;
						}
						
					}
					
					@Override
					public void finish() {
						mylist.onRefreshComplete();
						super.finish();
					}

				});
	}

	private void InivView() {
		mTypeRg = ((RadioGroup) findView(R.id.type_rg));
		mTypeRg.setOnCheckedChangeListener(this);

		all = (RadioButton) findViewById(R.id.all);
		stay_pay = (RadioButton) findViewById(R.id.stay_pay);
		stay_shipper = (RadioButton) findViewById(R.id.stay_shipper);
		stay_conisgnee = (RadioButton) findViewById(R.id.stay_conisgnee);
		mylist = (PullToRefreshListView) findViewById(R.id.mylist);
		// BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
		mylist.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {		
				intent = new Intent(MyOrder_Activity.this,
						OrderInfo_Activtiy.class);
				// The pull-to-refresh list counts its header as row 0, so position 1 maps to
				// allData index 0.
				intent.putExtra("OrderCode", allData.get(position - 1).orderCode);
				intent.putExtra("userId", order.data.userId + "");
				startActivity(intent);
			}
		});
		tv_cancel = (ImageView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
		mylist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// Pull-down sets the mode back to BOTH and restarts paging at page 1.
				mylist.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
				mPageNoNumber = 1;
				getOrderListByNet(SharedPreferencesDAO.getInstance(MyOrder_Activity.this).getInt("show_order"),
						mPageNoNumber);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				mPageNoNumber+=1;
				getOrderListByNet(SharedPreferencesDAO.getInstance(MyOrder_Activity.this).getInt("show_order"),
						mPageNoNumber);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs each time the activity returns to the foreground, including after
		// OrderInfo_Activtiy closes, so the first page is always reloaded.
		int orderStatus = SharedPreferencesDAO.getInstance(MyOrder_Activity.this).getInt(
				"show_order");
		mPageNoNumber = 1;
		getOrderListByNet(orderStatus, mPageNoNumber);		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case writes its status to the preference and reads it back, so this request, later
		// pulls and the handler all use the same stored status.
		mPageNoNumber=1;
		switch (checkedId) {
		case R.id.all:
			SharedPreferencesDAO.getInstance(context).putInt("show_order", 0);
			int allStatus = SharedPreferencesDAO.getInstance(MyOrder_Activity.this)
					.getInt("show_order");
			getOrderListByNet(allStatus, mPageNoNumber);
			break;
		case R.id.stay_pay:
			SharedPreferencesDAO.getInstance(context).putInt("show_order", 1);
			int payStatus = SharedPreferencesDAO.getInstance(MyOrder_Activity.this)
					.getInt("show_order");
			getOrderListByNet(payStatus, mPageNoNumber);
			break;
		case R.id.stay_shipper:
			SharedPreferencesDAO.getInstance(context).putInt("show_order", 2);
			int shipperStatus = SharedPreferencesDAO.getInstance(MyOrder_Activity.this)
					.getInt("show_order");
			getOrderListByNet(shipperStatus, mPageNoNumber);
			break;
		case R.id.stay_conisgnee:
			SharedPreferencesDAO.getInstance(context).putInt("show_order", 3);
			int consigneeStatus = SharedPreferencesDAO.getInstance(MyOrder_Activity.this)
					.getInt("show_order");
			getOrderListByNet(consigneeStatus, mPageNoNumber);
			break;

		}
	}
}
