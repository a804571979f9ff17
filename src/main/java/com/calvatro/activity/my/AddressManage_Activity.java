/*
 * Lists the user's saved addresses, fetched with the stored token. A long press deletes an address
 * after confirmation, and the add button opens the editor. When the screen is opened for order
 * selection, a tap returns the chosen address. mData is shared state: each successful fetch
 * replaces it, the click handlers index into it, and a delete removes an entry from it in place.
 * The list is fetched again when the editor returns RESULT_OK with request code 101 or 102, and
 * isFromOrder from the intent decides whether taps do anything.
 */
package com.calvatro.activity.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.adapter.MyAddressAdapter;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.AddressBean;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.widget.MyListView;
import com.calvatro.yh.R;

import java.util.ArrayList;
import java.util.List;

/** 地址管理界面 */
public class AddressManage_Activity extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private ImageView tv_cancel;
	private MyListView list_address;
	private ImageView img_add;
	/**
	 * Empty until the first fetch succeeds; after that it holds the server's list, minus any rows
	 * deleted since.
	 */
	private List<AddressBean.Address> mData;
	// 是否从订单确认界面过来
	private boolean isFromOrder;
	/**
	 * Set in onCreate before init, so the long-press dialog builder has a context.
	 */
	private Context context;
	private MyAddressAdapter adapter;

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void initData() {
		super.initData();
		// Read before the fetch so that the adapter built in the callback gets the right mode.
		isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
		getAddresslitbyNet();
	}

	@Override
	public void initViews() {
		super.initViews();
		mData = new ArrayList<AddressBean.Address>();

		img_add = (ImageView) findViewById(R.id.img_add);
		img_add.setOnClickListener(this);
		tv_cancel = (ImageView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AddressManage_Activity.this.finish();
			}
		});

		list_address = (MyListView) findViewById(R.id.list_address);
		list_address.setOnItemClickListener(this);

		list_address.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					final int position, long arg3) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("温馨提示");
				builder.setMessage("确定删除？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Sends the id and default flag of the long-pressed entry and
								// passes its position, so the same row can be removed locally on
								// success.
								deleteAddress(mData.get(position).getId(),
										mData.get(position).getDefaultIs(),position);
							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				builder.show();
				// Returning true consumes the long press, so the normal item click does not fire
				// as well.
				return true;
			}
		});
	}

	private void deleteAddress(int id, int defaultIs, final int position) {

		RequestParams requestParams = new RequestParams();
		requestParams.add("id", id + "");
		requestParams.add("defaultIs", defaultIs + "");
		// Address requests send the stored token as "ut".
		requestParams.add("ut", SharedPreferencesDAO.getInstance(this).getString("token"));
		ODYHttpClient.getInstance().postResponseInfo(this,
				"https://shop.example/ouser-web/address/deleteAddressForm.do", true, true, requestParams, BaseRequestBean.class, new RequsetBackListener() {

					@Override
					public void onSuccess(BaseRequestBean data) {
						super.onSuccess(data);
						Toast.makeText(AddressManage_Activity.this,"删除成功",Toast.LENGTH_LONG).show();
						// Removes the row locally instead of fetching again, then tells the
						// adapter to redraw.
						mData.remove(position);
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onError(String msg) {
						super.onError(msg);
						Toast.makeText(AddressManage_Activity.this, msg+"", Toast.LENGTH_LONG).show();
					}
				});
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 101 is the request code of the add button below; either code with RESULT_OK triggers
			// a full refetch.
			if (requestCode == 101 || requestCode == 102) {
				getAddresslitbyNet();
			}
		}
	}

	private void getAddresslitbyNet() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("ut", SharedPreferencesDAO.getInstance(this).getString("token"));
		// MyNetWorkListener handles the response and replaces both the list and the adapter.
		ODYHttpClient.getInstance().postResponseInfo(this,"https://shop.example/ouser-web/address/getAllAddressForm.do", true, true, requestParams, AddressBean.class,new MyNetWorkListener());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.address_manage);
		// Stored before init so the long-press dialog has a context.
		context = this;
		init();
	}

	/** 网络请求 */
	class MyNetWorkListener extends RequsetBackListener {
		@Override
		public void onSuccess(BaseRequestBean data) {
			super.onSuccess(data);
			AddressBean addressBean = (AddressBean) data;
			// Each successful fetch replaces mData and builds a new adapter rather than updating
			// the old one.
			mData = addressBean.getData();
			adapter = new MyAddressAdapter(AddressManage_Activity.this, mData,
					isFromOrder);
			if (mData.size() >= 0) {
				list_address.setAdapter(adapter);

			}
		}

		@Override
		public void onSuccess(String data) {
			super.onSuccess(data);
		}

		@Override
		public void onError(String msg) {
			super.onError(msg);
			// A toast appears only when the message is not empty.
			if (!UIUtil.isEmpty(msg)) {
				Toast.makeText(AddressManage_Activity.this, msg,
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
		// Outside order mode a tap does nothing; in order mode the chosen id is saved as
		// "address_choose_info", the address is returned as the "AddressBean" extra with
		// RESULT_OK, and the screen closes.
		if (isFromOrder) {		
			SharedPreferencesDAO.getInstance(this).putInt("address_choose_info", mData.get(position).getId());
			Intent intent = new Intent();
			intent.putExtra("AddressBean", mData.get(position));
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_add:
			Intent i = new Intent(this, EditAddress_Activity.class);
			// Code 101 makes onActivityResult refetch the list when the editor returns RESULT_OK.
			startActivityForResult(i, 101);
			break;
		}
	}
}
