/*
 * Shows the details of one order, picked by the OrderCode extra, and lets the user pay, cancel,
 * confirm receipt or open logistics. logic() posts the order code and the stored token to the
 * order-detail endpoint. Its callback fills the text views, sets the product strip's adapter, and
 * shows or hides the action buttons by orderStatus. Every click runs through one onClick switch:
 * the more icon opens an options dialog, and its cancel entry opens a confirming dialog that calls
 * sendCancelOrder, which reloads the details on success. Confirm receipt passes the Handler hd for
 * its result, and back either finishes or returns to HomeActivity, depending on the flag extra.
 */
package com.calvatro.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.activity.home.HomeActivity;
import com.calvatro.activity.shopping.ChoosePayWayActivity;
import com.calvatro.adapter.HorizontalListView;
import com.calvatro.adapter.MyOrderAdapter;
import com.calvatro.adapter.OrderInfoAdapter;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.OrderInfo;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.widget.MyCustomDialog;
import com.calvatro.yh.R;

/**
 * Acts as its own click listener, so every view and dialog button wired with this lands in the
 * single onClick switch.
 */
public class OrderInfo_Activtiy extends BaseActivity implements OnClickListener{
	
	private TextView			tv_title;
	private TextView			tv_orderCode;
	private TextView			tv_orderCreateTimeStr;
	private TextView			tv_receiverName;
	private TextView			tv_provinceName;
	private TextView			tv_detailAddress;
	private TextView			tv_receiverMobile;
	private TextView			tv_totalCount;
	private TextView			tv_amount;
	private TextView			tv_promotionAmount;
	private TextView			tv_merchantName;
	private TextView			tv_orderStatusName;
	private TextView			tv_pay_way;
	private TextView			tv_wuliu_check_btn;
	private TextView			tv_confirm_receive_btn;
	private TextView			tv_pay_btn;
	private TextView			tv_pay_getway;
	private TextView			tv_taxAmount_num;
	private ImageView			tv_more;
	private View				dialogViwe;					//布局视图
	private TextView			dialog_orderinfo_toPay;
	private TextView			dialog_orderinfo_cancelOrder;
	private TextView			dialog_orderinfo_Cancel;
	private TextView			tv_productAmount;
	private TextView			tv_orderDeliveryFeeAccounting;
	private TextView			tv_taxAmount;
	private TextView			tv_orderinfo_cont;
	private RelativeLayout			relative_layout;
	
	MyCustomDialog dialog;

	
	private TextView			tv_am;
	private ImageView			iv_back;
	private Context				context;
	String				userId;
	private TextView			tv_confirm;
	private TextView			cancel;
	/**
	 * Last order detail parsed from the server; null until the first successful load, and read by
	 * the pay and confirm-receipt clicks.
	 */
	private OrderInfo			orderinfo;
	/**
	 * Reused for each screen that onClick starts.
	 */
	private Intent				intent;
	private String				orderCode;
	/**
	 * Read from the flag extra, defaulting to 1; 1 makes back simply finish, and any other value
	 * sends the user to HomeActivity instead.
	 */
	private int					flage;
	private HorizontalListView	order_info_hor_list_img;
	
	MyOrderAdapter request;
	
	MyCustomDialog dialogForQuest;
	
	private View mContentView;	
	
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order_detail);
		context = this;
		// Extras are read before init() so orderCode, userId and flage already hold their values
		// for any work init() starts.
		orderCode = this.getIntent().getStringExtra("OrderCode");
		userId = this.getIntent().getStringExtra("userId");
		flage = this.getIntent().getIntExtra("flag", 1);
		init();
		
	}
	
	@Override
	public void initViews() {
		//取消确认提示框设置
		dialog = new MyCustomDialog(mContext, this, R.layout.orderinfo_dialog);
		dialogForQuest = new MyCustomDialog(mContext, this, R.layout.dialog_orderinfo_cancelorder);
		//初始化两个布局文件
		
		
		dialogViwe = LayoutInflater.from(mContext).inflate(R.layout.orderinfo_dialog, null);
		mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_orderinfo_cancelorder, null);
		
		//获取控件
		tv_title = (TextView)mContentView.findViewById(R.id.tv_title);
		tv_confirm = (TextView)mContentView.findViewById(R.id.tv_confirm);
		cancel = (TextView)mContentView.findViewById(R.id.cancel);
		
		dialog_orderinfo_toPay = (TextView) dialogViwe.findViewById(R.id.dialog_orderinfo_toPay);
		dialog_orderinfo_cancelOrder = (TextView) dialogViwe.findViewById(R.id.dialog_orderinfo_cancelOrder);
		dialog_orderinfo_Cancel = (TextView) dialogViwe.findViewById(R.id.dialog_orderinfo_Cancel);
		
		
		
		tv_more = (ImageView) fv(R.id.tv_more);
		relative_layout = (RelativeLayout) fv(R.id.relative_layout);
		order_info_hor_list_img = (HorizontalListView) fv(R.id.order_info_hor_list_img);
		
		iv_back = (ImageView) fv(R.id.iv_back);
		tv_wuliu_check_btn = (TextView) fv(R.id.tv_wuliu_check_btn);
		tv_orderinfo_cont = (TextView) fv(R.id.tv_orderinfo_cont);
		
		
		tv_orderCode = (TextView) fv(R.id.tv_orderCode);// 订单号
		tv_orderCreateTimeStr = (TextView)fv(R.id.tv_orderCreateTimeStr);// 下单时间
		tv_receiverName = (TextView) fv(R.id.tv_receiverName);// 收货人
		tv_provinceName = (TextView) fv(R.id.tv_provinceName);// 收货地址
		tv_detailAddress = (TextView) fv(R.id.tv_detailAddress);// 具体地址
		tv_receiverMobile = (TextView) fv(R.id.tv_receiverMobile);//收货电话
		tv_totalCount = (TextView) fv(R.id.tv_totalCount);// 数量
		tv_amount = (TextView)fv(R.id.tv_amount);// 合计
		tv_merchantName = (TextView) fv(R.id.tv_merchantName);//商家名	
		tv_orderStatusName = (TextView) fv(R.id.tv_orderStatusName);// 订单状态
		
		tv_pay_way = (TextView) fv(R.id.tv_pay_way);//支付方式
		tv_confirm_receive_btn = (TextView) fv(R.id.tv_confirm_receive_btn);//确认收货
		tv_pay_btn = (TextView) fv(R.id.tv_pay_btn);//去付款
		tv_pay_getway = (TextView) fv(R.id.tv_pay_getway);//支付方式
		tv_productAmount = (TextView) fv(R.id.tv_productAmount);//商品总额
		tv_promotionAmount = (TextView) fv(R.id.tv_promotionAmount);//促销减免
		tv_taxAmount = (TextView) fv(R.id.tv_taxAmount);//增值税
		tv_orderDeliveryFeeAccounting = (TextView) fv(R.id.tv_orderDeliveryFeeAccounting);//运费
		tv_am = (TextView) fv(R.id.tv_am);//总金额
		tv_taxAmount_num = (TextView) fv(R.id.tv_taxAmount_num);//促销减免原来字段
	}
	

	@Override
	public void initSetListener() {
		super.initSetListener();
		tv_more.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		tv_confirm_receive_btn.setOnClickListener(this);
		tv_pay_btn.setOnClickListener(this);
		tv_wuliu_check_btn.setOnClickListener(this);
		// tv_confirm and cancel come from the cancel-order confirmation layout, and their clicks
		// reach the same onClick switch.
		tv_confirm.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}
	
	@Override
	public void logic() {
		super.logic();
		// Starts the detail request; sendCancelOrder runs it again after a successful cancel so
		// the status and buttons refresh.
		senOrderInfo();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// flage 1, the default, just closes; otherwise HomeActivity is started with CLEAR_TOP,
			// which removes activities above an existing HomeActivity in the task.
			if (flage == 1) {
				finish();
			} else {
				Intent intent = new Intent(this, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			
			break;
		case R.id.tv_more:
			//取消订单
			dialog.show();
			break;
		case R.id.tv_wuliu_check_btn:
			//跳转物流
			intent = new Intent(this,ShowLogistics_Activity.class);
			// The logistics screen gets the order code under the same OrderCode key this activity
			// reads.
			Bundle bundle = new Bundle();
			bundle.putString("OrderCode", orderCode);
			intent.putExtras(bundle);
			startActivity(intent);
			
			break;
		case R.id.tv_confirm_receive_btn:
			//确认收货
			Toast.makeText(context, "确认收货", Toast.LENGTH_LONG).show();
			// Uses the code from the loaded orderinfo, so it needs a prior successful load; hd is
			// passed for the result, and its handler toasts for what 1 and 2.
			ODYHttpClient.getInstance().sendAffirmGoods(context,orderinfo.data.orderCode,hd);
			break;
		case R.id.tv_pay_btn:
			intent = new Intent(mContext,ChoosePayWayActivity.class);
			// Extras are sent as strings: userId+"" turns a null userId into the text "null", and
			// money is the loaded amount as text, so orderinfo must already be set.
			intent.putExtra("orderNo", orderCode);
			intent.putExtra("userId", userId+"");
			intent.putExtra("money", orderinfo.data.amount+"");
			startActivity(intent);
			break;
		case R.id.cancel:
			dialogForQuest.dismiss();
			break;
		case R.id.tv_confirm:
			dialogForQuest.dismiss();
			sendCancelOrder();
			break;
		case R.id.dialog_orderinfo_toPay:
			
			dialog.dismiss();
			// Same pay launch as tv_pay_btn, done after closing the options dialog.
			intent = new Intent(mContext,ChoosePayWayActivity.class);
			intent.putExtra("orderNo", orderCode);
			intent.putExtra("userId", userId+"");
			intent.putExtra("money", orderinfo.data.amount+"");
			startActivity(intent);
			
			break;
		case R.id.dialog_orderinfo_cancelOrder:
			
			dialog.dismiss();
			// Cancelling goes through a second, confirming dialog; only its tv_confirm button
			// calls sendCancelOrder.
			dialogForQuest.show();
			break;
		case R.id.dialog_orderinfo_Cancel:
			
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
	/**
	 * Posts the order code and stored token, as "ut", to the cancel endpoint. On success it toasts
	 * and calls senOrderInfo so the screen shows the order's new status; on error it toasts the
	 * server's message.
	 */
	private void sendCancelOrder() {
		RequestParams params = new RequestParams();
		params.put("orderCode", orderCode);
		params.put("ut", SharedPreferencesDAO.getInstance(context).getString("token"));
		ODYHttpClient.getInstance().postResponseInfo(mContext, "https://shop.example/api/my/order/cancel", true, params, BaseRequestBean.class, new RequsetBackListener() {
			@Override
			public void onSuccess(BaseRequestBean data) {
				super.onSuccess(data);
				showToast(mContext, "取消订单成功");
				senOrderInfo();
			}
			@Override
			public void onError(String code, String msg) {
				super.onError(code, msg);
				showToast(mContext, msg);
			}
		});
	}
	/**
	 * Fetches the order detail, parsed as OrderInfo, and redraws the whole screen from it; each
	 * success replaces orderinfo, so later clicks use the newest data.
	 */
	private void senOrderInfo() {
		RequestParams params = new RequestParams();
	
		params.put("ut", SharedPreferencesDAO.getInstance(context).getString("token"));
		params.put("orderCode", orderCode);
		ODYHttpClient.getInstance().postResponseInfo(context, "https://shop.example/api/my/order/detail", true, params, OrderInfo.class, new RequsetBackListener() {
			@Override
			public void onSuccess(BaseRequestBean data) {
				 // Casts back to OrderInfo, the class passed as the response type above.
				 orderinfo = (OrderInfo) data;
				 if(orderinfo!=null&&orderinfo.data!=null){
					 tv_orderCode.setText(orderinfo.data.orderCode);
					 tv_orderCreateTimeStr.setText(orderinfo.data.orderCreateTimeStr);
					 tv_receiverName.setText(orderinfo.data.receiver.receiverName);
					 // Province, city and area joined with two spaces each, e.g. A, B and C give
					 // "A  B  C".
					 tv_provinceName.setText(orderinfo.data.receiver.provinceName+"  "
							 +orderinfo.data.receiver.cityName+"  "
							 +orderinfo.data.receiver.areaName );
					 tv_detailAddress.setText(orderinfo.data.receiver.detailAddress);
					 tv_receiverMobile.setText(orderinfo.data.receiver.receiverMobile);
					 tv_totalCount.setText(orderinfo.data.totalCount + "件");
					 tv_amount.setText("￥" +orderinfo.data.amount);
					 tv_merchantName.setText(orderinfo.data.merchantName + "");
					 tv_orderStatusName.setText(orderinfo.data.orderStatusName);
					 tv_pay_way.setText(orderinfo.data.payMethod+"");
					 tv_pay_getway.setText(orderinfo.data.payGateway);
					 
					 //适配器
					 order_info_hor_list_img.setAdapter(new OrderInfoAdapter(orderinfo.data.productList, mContext));
					 
					 tv_orderinfo_cont.setText("共"+orderinfo.data.totalCount+"件");
					 // Amounts print with a ￥ prefix; productAmount is shown by its magnitude
					 // through Math.abs.
					 tv_productAmount.setText("￥"+Math.abs(orderinfo.data.productAmount));
					 tv_orderDeliveryFeeAccounting.setText("￥"+orderinfo.data.orderDeliveryFeeAccounting);
					 tv_taxAmount.setText("￥"+orderinfo.data.taxAmount);
					 tv_am.setText("￥"+orderinfo.data.amount);
					 // A negative promotionAmount shows tv_taxAmount_num, and zero or positive
					 // makes it INVISIBLE, which still keeps its space. Example: -5 shows the
					 // label, and the line below prints 5 without its sign.
					 if (orderinfo.data.promotionAmount >= 0) {
						 tv_taxAmount_num.setVisibility(View.INVISIBLE);
					} else {
						tv_taxAmount_num.setVisibility(View.VISIBLE);
					}
					  tv_promotionAmount.setText("￥"+Math.abs(orderinfo.data.promotionAmount));
					  // Shown first, then hidden again for status 2 and for any status other than
					  // 1 or 3.
					  relative_layout.setVisibility(View.VISIBLE);
					  //点击更多按钮的展示模式
					 //待付款
					if(orderinfo.data.orderStatus==1){
						tv_confirm_receive_btn.setVisibility(View.GONE);
						tv_pay_btn.setVisibility(View.VISIBLE);
						tv_wuliu_check_btn.setVisibility(View.GONE);
						
					}else if(orderinfo.data.orderStatus==2){//待发货
						tv_confirm_receive_btn.setVisibility(View.GONE);
						tv_pay_btn.setVisibility(View.GONE);
						tv_wuliu_check_btn.setVisibility(View.GONE);
						relative_layout.setVisibility(View.GONE);
					 }else if(orderinfo.data.orderStatus==3){//待收货
						 tv_confirm_receive_btn.setVisibility(View.VISIBLE);
						 tv_pay_btn.setVisibility(View.GONE);
						 tv_wuliu_check_btn.setVisibility(View.VISIBLE);
					 }else {
						 tv_confirm_receive_btn.setVisibility(View.GONE);
						 tv_pay_btn.setVisibility(View.GONE);
						 tv_wuliu_check_btn.setVisibility(View.GONE);
						 relative_layout.setVisibility(View.GONE);
						 
					 } 
					 // The more menu, offering pay or cancel, is only offered for status 1.
					 if(orderinfo.data.orderStatus==1){
						 tv_more.setVisibility(View.VISIBLE);
					 }else{
						 tv_more.setVisibility(View.GONE);
					 }
				}else{
					// Reached when the response or its data is null; the views keep whatever they
					// showed before.
					Toast.makeText(context, "该类订单为空", Toast.LENGTH_LONG).show();
				}
			}
			@Override
			public void onError(String msg) {
				// Errors only toast, and the screen keeps its previous content.
				showToast(mContext, msg);
			}
		});
	}
	/**
	 * Created with the activity, so it handles messages on the main thread and can show toasts.
	 * what 1 toasts success; what 2 toasts the Bundle's "message" string with "..." appended;
	 * other values do nothing.
	 */
	Handler hd = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Toast.makeText(context, "成功", Toast.LENGTH_LONG).show();
				
				break;
			case 2:
				String message = msg.getData().getString("message");
				Toast.makeText(context, message+"...", Toast.LENGTH_LONG).show();
				
			default:
				break;
			}
		};
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back keep their default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// Back mirrors the iv_back button: flage 1 finishes, and anything else goes to
		// HomeActivity with CLEAR_TOP.
		if (flage == 1) {
			finish();
		} else {
			Intent intent = new Intent(this, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		
		return super.onKeyDown(keyCode, event);
	}

}
