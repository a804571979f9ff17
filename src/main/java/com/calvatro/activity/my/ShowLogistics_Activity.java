/*
 * Shows the delivery tracking of one order, whose code arrives in the starting Intent under
 * "OrderCode". Setting up the views also sends the request, posting the saved login token with the
 * order code. On success the order number, courier names and waybill number fill the header, and a
 * ShowLlogisticsAdapter lists the tracking entries. A reply without data, or a request error, only
 * shows a toast.
 */
package com.calvatro.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.adapter.ShowLlogisticsAdapter;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.ShowLogistics;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.yh.R;

public class ShowLogistics_Activity extends BaseActivity {
	TextView tv_orderCode;//订单号
	TextView tv_deliveryCompanyShortName;//运送公司
	TextView tv_deliveryExpressNbr;// 运单号
	ListView logistics_list;
	TextView tv_TextOlaiya;
	String orderCode;
	Context context;
	ImageView tv_cancel;
	ShowLlogisticsAdapter logadapter;
	ShowLogistics showLogistics;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.showlogistics_activit);
		this.context=this;
		// The Intent must carry extras, since getExtras() is dereferenced directly.
		orderCode=getIntent().getExtras().getString("OrderCode");
		init();
	}
	@Override
	public void initViews() {
		tv_orderCode=(TextView)fv(R.id.tv_show_orderCode);
		tv_deliveryCompanyShortName=(TextView)fv(R.id.tv_show_deliveryCompanyShortName);
		tv_deliveryExpressNbr=(TextView)fv(R.id.tv_show_deliveryExpressNbr);
		logistics_list=(ListView)fv(R.id.logistics_list);
		tv_TextOlaiya=(TextView)fv(R.id.tv_TextOlaiya);
		tv_cancel=(ImageView)findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		RequestParams params =new RequestParams();
		// The login token is read from SharedPreferencesDAO under "token" and sent as "ut".
		params.put("ut", SharedPreferencesDAO.getInstance(context).getString("token"));
		params.put("orderCode", orderCode);
		ODYHttpClient.getInstance().postResponseInfo(context, "https://shop.example/api/my/order/delivery",true, params,ShowLogistics.class, new RequsetBackListener() {

			@Override
			public void onSuccess(BaseRequestBean data) {
						showLogistics=(ShowLogistics) data;
						if(showLogistics!=null&&showLogistics.data!=null){
							
							tv_orderCode.setText(showLogistics.data.orderCode+"");
							// The full company name goes into the short-name view, while the short
							// name itself is shown in tv_TextOlaiya below.
							tv_deliveryCompanyShortName.setText(showLogistics.data.deliveryCompanyName);
							tv_deliveryExpressNbr.setText(showLogistics.data.deliveryExpressNbr+"");
							tv_TextOlaiya.setText(showLogistics.data.deliveryCompanyShortName);
							// The adapter is set only when tracking entries exist; with none, the
							// list stays empty while the header still shows the order details.
							if(showLogistics.data.deliveryTracks!=null&&showLogistics.data.deliveryTracks.size()>0){
								logadapter=new ShowLlogisticsAdapter(showLogistics.data.deliveryTracks, mContext);
								logistics_list.setAdapter(logadapter);
							}
						}else {
							Toast.makeText(context, "数据请求有误", Toast.LENGTH_LONG).show();
						}
			}
			@Override
			public void onError(String msg) {
				// Uses the server's message when one is given, otherwise a generic request-error
				// text.
				showToast(mContext,msg==null?"数据请求有误":msg);
			}
		});
	}
}
