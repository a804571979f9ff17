/*
 * Form screen for adding a new delivery address or editing an existing one, then posting it to the
 * server. onCreate builds the views, pre-fills them from an AddressBean.Address extra when
 * "isEdit" is 1, and sets up the city popup, whose getCity callback fills the three region Data
 * objects. Every text edit and region choice runs showButton, which keeps the save button disabled
 * until name, detail and a valid phone are entered and a region is chosen. Saving sends the form,
 * returns the new address id (0 when editing) to the caller with RESULT_OK and closes.
 */
package com.calvatro.activity.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvatro.app.OdyApp;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.AddressBean;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.RequestAddressBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.CityUtil;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.widget.ShowCityAddressPopupWindow;
import com.calvatro.yh.R;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddress_Activity extends BaseActivity implements
		View.OnClickListener ,ShowCityAddressPopupWindow.IGetSelectCity{

	private RelativeLayout xiangxiaddress;
	private RelativeLayout receiver_name;
	private RelativeLayout lianxidianhua;
	private RelativeLayout btn_quyu;
	private EditText et_receiver_name;
	private EditText et_xiangxiaddress;
	private EditText et_lianxidianhua;
	private TextView tv_receiver_name;
	private TextView tv_xiangxiaddress;
	private TextView tv_lianxidianhua;
	ImageView layout_back;
	private Button btn_save;
	private CheckBox toggleBtn;
	private TextView tv_chosediqu;
	private LinearLayout lin_dianji;
	private ShowCityAddressPopupWindow cityPopupWindow; //地址三级菜单
	private AddressBean.Address addressbean;
	ImageView im_receiver_name,im_xiangxiaddress,im_lianxidianhua;
	/**
	 * Province, city and region picked in the popup; their id fields are sent on save. InitView
	 * creates them empty so the edit branch can set ids before any popup choice.
	 */
	RequestAddressBean.Data provinceData,cityData,regionData;
	Context context;
	/**
	 * Index passed to the city popup's reqAddress, looked up by CityUtil from a province id.
	 */
	int cityNumber = 0;
	private int isEdit = 0; //区分添加还是编辑,1为编辑
	/**
	 * Sent as defaultIs: 1 marks the address as default, 0 does not; flipped on each tap of
	 * toggleBtn.
	 */
	private int isDefault = 0;
	/**
	 * Set once a region is known, from the edited address or a popup choice; showButton requires
	 * it.
	 */
	private boolean isChoosed = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_address);
		// InitView must run first: it finds the views and creates the empty Data objects that the
		// edit branch below writes into.
		InitView();
		this.context = this;
		isEdit = getIntent().getIntExtra("isEdit", 0);
		// Uses the stored "provinceId" value, or "10" when none is stored, to pick the popup's
		// starting index; edit mode replaces it with the address's own province code.
		cityNumber = CityUtil.getItem(mContext, OdyApp.getValueByKey("provinceId", "10"));
		if (isEdit == 1) {
			addressbean = (AddressBean.Address) getIntent().getSerializableExtra("AddressBean");
			et_receiver_name.setText(addressbean.getUserName()+"");
			et_lianxidianhua.setText(addressbean.getMobile()+"");
			// The three region names are joined with tabs, the same format getCity uses.
			tv_chosediqu.setText(addressbean.getProvinceName()+"\t"+addressbean.getCityName()+"\t"+addressbean.getRegionName());
			et_xiangxiaddress.setText(addressbean.getDetailAddress()+"");
			provinceData.id = addressbean.getProvinceCode()+"";
			cityNumber = CityUtil.getItem(mContext, addressbean.getProvinceCode()+"");
			cityData.id  = addressbean.getCityId()+"";
			regionData.id = addressbean.getRegionId()+"";
			isChoosed = true;
			if (addressbean.getDefaultIs() == 1) {
				isDefault = 1;
				toggleBtn.setChecked(true);
			}else{
				isDefault = 0;
				toggleBtn.setChecked(false);
			}
		}
		// The setText calls above already ran showButton through changwatch, but before isChoosed
		// was set, so it must run again here for a pre-filled address to enable saving.
		showButton();
		//设置省市三级菜单
		cityPopupWindow = new ShowCityAddressPopupWindow(this);
		cityPopupWindow.setCityCallBack(this);
		// Passes the province index to the popup before it is shown; the popup reports the chosen
		// region back through getCity.
		cityPopupWindow.reqAddress(cityNumber);
	}

	/**
	 * The three input rows share one layout, so each row's label, edit field and clear icon are
	 * found inside that row by the same ids.
	 */
	private void InitView() {
		provinceData = new RequestAddressBean().new Data();
		cityData = new RequestAddressBean().new Data();
		regionData = new RequestAddressBean().new Data();
		lin_dianji = (LinearLayout) findViewById(R.id.lin_dianji);
		lin_dianji.setOnClickListener(this);
		toggleBtn = (CheckBox) findViewById(R.id.toggleBtn);
		receiver_name = (RelativeLayout) findViewById(R.id.receiver_name);
		xiangxiaddress = (RelativeLayout) findViewById(R.id.xiangxiaddress);
		lianxidianhua = (RelativeLayout) findViewById(R.id.lianxidianhua);
		layout_back = (ImageView) findViewById(R.id.layout_back);
		btn_quyu = (RelativeLayout) findViewById(R.id.btn_quyu);
		btn_quyu.setOnClickListener(this);
		tv_receiver_name = (TextView) receiver_name
				.findViewById(R.id.left_strs);
		tv_xiangxiaddress = (TextView) xiangxiaddress
				.findViewById(R.id.left_strs);
		tv_lianxidianhua = (TextView) lianxidianhua
				.findViewById(R.id.left_strs);
		tv_chosediqu = (TextView) btn_quyu.findViewById(R.id.tv_chosediqu);
		et_receiver_name = (EditText) receiver_name
				.findViewById(R.id.editaddress_edit);
		et_xiangxiaddress = (EditText) xiangxiaddress
				.findViewById(R.id.editaddress_edit);
		et_lianxidianhua = (EditText) lianxidianhua
				.findViewById(R.id.editaddress_edit);
		im_receiver_name = (ImageView) receiver_name
				.findViewById(R.id.imageview_cha);
		im_receiver_name.setVisibility(View.GONE);
		im_xiangxiaddress = (ImageView) xiangxiaddress
				.findViewById(R.id.imageview_cha);
		im_xiangxiaddress.setVisibility(View.GONE);
		im_lianxidianhua = (ImageView) lianxidianhua
				.findViewById(R.id.imageview_cha);
		im_lianxidianhua.setVisibility(View.GONE);
		// Each field gets its own watcher tied to its own clear icon; every watcher also re-runs
		// showButton.
		et_receiver_name.addTextChangedListener(new changwatch(et_receiver_name,im_receiver_name));
		et_xiangxiaddress.addTextChangedListener(new changwatch(et_xiangxiaddress,im_xiangxiaddress));
		et_lianxidianhua.addTextChangedListener(new changwatch(et_lianxidianhua,im_lianxidianhua));
		btn_save = (Button) findViewById(R.id.btn_save);
		toggleBtn.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		// Must come after setOnClickListener, which makes a view clickable; showButton enables the
		// button later.
		btn_save.setClickable(false);
		layout_back.setOnClickListener(this);
		tv_receiver_name.setText("收货人姓名");
		tv_xiangxiaddress.setText("详细地址");
		tv_lianxidianhua.setText("联系电话");
		// The phone field accepts only digits and a decimal point, no sign, and at most 11
		// characters.
		et_lianxidianhua.setKeyListener(new DigitsKeyListener(false, true));
		et_lianxidianhua.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
	}

	
	
	/*上传修改的地址以及收货地址*/
	private void upLoadData() {
		// Posts the add form, or the update form with the address id when editing; the "ut" token
		// from SharedPreferencesDAO goes with every request.
		RequestParams params = new RequestParams();
		String url = "https://shop.example/ouser-web/address/addAddressForm.do";
		if (provinceData != null &&cityData != null && regionData != null) {
			params.add("userName", et_receiver_name.getText().toString());
			params.add("provinceCode", provinceData.id);
			params.add("cityId", cityData.id);
			params.add("regionId", regionData.id);
			params.add("detailAddress", et_xiangxiaddress.getText().toString());
			params.add("mobile", et_lianxidianhua.getText().toString());
			params.add("defaultIs", isDefault+"");
			params.add("ut", SharedPreferencesDAO.getInstance(this).getString("token"));
			// Editing sends the existing id and switches to the update endpoint; adding keeps the
			// add endpoint.
			if (isEdit == 1) {
				params.add("id", addressbean.getId()+"");
				url = "https://shop.example/ouser-web/address/updateAddressForm.do";
			}
			ODYHttpClient.getInstance().postResponseInfo(this, url, true, true, params, BaseRequestBean.class, new RequsetBackListener() {

				@Override
				public void onSuccess(String result) {
					super.onSuccess(result);
					Log.e("add_address", result);
					// Stays 0 when editing or when the reply has no readable integer "id", so the
					// caller receives 0 in those cases.
					int id = 0;
					if (isEdit == 0) {//添加
						Toast.makeText(EditAddress_Activity.this, "添加成功", Toast.LENGTH_SHORT).show();
						try {
							id = new JSONObject(result).getInt("id");
							Log.e("id", id+"");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}else if(isEdit == 1){
						Toast.makeText(EditAddress_Activity.this, "编辑成功", Toast.LENGTH_SHORT).show();
					}
					// Hands "addressId" back to the starting activity before this screen closes.
					Intent intent = new Intent();
					intent.putExtra("addressId", id);
					setResult(RESULT_OK, intent);
					EditAddress_Activity.this.finish();
				}

				@Override
				public void onSuccess(BaseRequestBean bean) {
					super.onSuccess(bean);
				}

				@Override
				public void onError(String errorCode, String errorMsg) {
					super.onError(errorCode, errorMsg);
					// Shows the server's error message; the screen stays open so the user can try
					// again.
					Toast.makeText(EditAddress_Activity.this, errorMsg, Toast.LENGTH_LONG).show();
				}
			});
		}else{
			// Reached when any of the three region objects is null; nothing is sent.
			Toast.makeText(context, "地址有误", Toast.LENGTH_SHORT).show();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back:
			finish();
			break;
		case R.id.btn_quyu:
			// Hides the soft keyboard only when the window's decor view already exists, then opens
			// the region popup along the bottom of lin_dianji.
			if (getWindow().peekDecorView() != null) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			cityPopupWindow.showAtLocation(lin_dianji, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); 
			break;
		case R.id.toggleBtn:
			// Toggles between 0 and 1 in step with the checkbox, which flips its own checked state
			// on the same tap.
			if(isDefault == 0){
				isDefault = 1;
			}else if(isDefault == 1){
				isDefault = 0;
			}
			break;
		case R.id.btn_save:
			upLoadData();
			break;
		default:
			break;
		}

	}



	@Override
	protected void onDestroy() {
		// Resets the "address_info" flag in shared preferences whenever this screen is destroyed,
		// whether or not anything was saved.
		SharedPreferencesDAO.getInstance(this).putBoolean("address_info", false);
		super.onDestroy();
	}
	
	/**
	 * Example: name and detail filled and a phone that UIUtil.isPhoneNumber accepts, but no region
	 * chosen yet, leaves the button unclickable with the confirm_btn_false background.
	 */
	private void showButton() {
		if (!TextUtils.isEmpty(et_receiver_name.getText()) && !TextUtils.isEmpty(et_xiangxiaddress.getText()) && UIUtil.isPhoneNumber(et_lianxidianhua.getText().toString()) && isChoosed) {
			btn_save.setClickable(true);
			btn_save.setBackgroundResource(R.drawable.btn_pressed);
		}else{
			btn_save.setClickable(false);
			btn_save.setBackgroundResource(R.drawable.confirm_btn_false);
		}
	}

	/**
	 * Shows a field's clear icon while it has text; tapping the icon empties the field, which
	 * fires this watcher again and hides the icon.
	 */
	class changwatch implements TextWatcher{

		EditText edte;
		ImageView image;
		public changwatch(EditText edte,ImageView image){
			this.edte = edte;
			this.image = image;
		}
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Runs in onTextChanged, so icon visibility and the save button update on every
			// keystroke; a new click listener is set each time the text is non-empty.
			if (edte.getText().length() > 0) {
				image.setVisibility(View.VISIBLE);
				image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						edte.setText("");
					}
				});
			}else{
				image.setVisibility(View.GONE);
			}
			
		showButton();	
		}
		
	}

	/**
	 * Expects at least three entries, in the order province, city, region; with fewer, the array
	 * access throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public void getCity(RequestAddressBean.Data... city) {
		provinceData = city[0];
		cityData = city[1];
		regionData = city[2];
		tv_chosediqu.setText(provinceData.name+"\t"+cityData.name+"\t"+regionData.name);
		isChoosed = true;
		showButton();
	}

	

}
