/*
 * Lets the user pick a delivery province, either from "hot" and "all" lists fetched from the
 * server or from the province reported by an AMap location fix, and returns the choice to the
 * caller. Picking an "all" entry stores its id and name in OdyApp directly. Picking a hot entry or
 * the located province text first sends the name to the getArea endpoint, then stores the id and
 * name it returns. Both paths finish with result code 4 and an "address" extra. Location updates
 * start in initDatas, stop after the first good fix and are released in onDestroy.
 */
package com.calvatro.activity.home;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.loopj.android.http.RequestParams;
import com.calvatro.adapter.LocationProvinceAdapter;
import com.calvatro.app.OdyApp;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.ProvinceBean;
import com.calvatro.library.inject.ViewInject;
import com.calvatro.library.inject.ViewUtils;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.widget.CustomTitleBar;
import com.calvatro.widget.NoScrollListview;
import com.calvatro.yh.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressSelectActivity extends BaseActivity implements
		AMapLocationListener {

	@ViewInject(R.id.titleBar)
	private CustomTitleBar mTitleBar;

	@ViewInject(R.id.loc_txt)
	private TextView mLocTxt;

	@ViewInject(R.id.hot_list)
	private NoScrollListview mHotLv;

	@ViewInject(R.id.all_list)
	private NoScrollListview mAllLv;

	private LocationProvinceAdapter mHotadapter;

	private LocationProvinceAdapter mAllAdapter;

	private LocationManagerProxy mAmapManager;// 定位对象

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_select);
		ViewUtils.inject(this);

		initView();
		initDatas();
		addListeners();
	}

	private void initView() {
		mTitleBar.setTitleBarType(CustomTitleBar.TitleBarType.STANDARD);
		// The caller passes its current address text as the "address" extra; if the extra is
		// missing, string concatenation appends "null".
		mTitleBar.setTitle("收货省份-"
				+ getIntent().getStringExtra("address"));
	}

	private void initDatas() {

		mHotadapter = new LocationProvinceAdapter(mContext);
		mHotLv.setAdapter(mHotadapter);

		mAllAdapter = new LocationProvinceAdapter(mContext);
		mAllLv.setAdapter(mAllAdapter);

		// The placeholder is replaced only by a successful fix in onLocationChanged. The text gets
		// its click listener at that point too, so without a fix it stays inert.
		mLocTxt.setVisibility(View.VISIBLE);
		mLocTxt.setText("定位中...");
		mAmapManager = LocationManagerProxy.getInstance(mContext);
		mAmapManager.requestLocationData("lbs", -1,
				10, this);
		mAmapManager.setGpsEnable(true);

		// The province lists load in parallel with the location request; neither waits for the
		// other.
		getProvincesByNet();
	}

	private void addListeners() {
		mTitleBar.setDefaultLeftBtn();

		mHotLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Hot entries are resolved by name through the server rather than by the id stored
				// in the item.
				getIdByNet(((ProvinceBean.Province) mHotadapter.getItem(position)).provinceName);
			}
		});

		mAllLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				ProvinceBean.Province province = (ProvinceBean.Province) mAllAdapter
						.getItem(position);
				if (province != null) {
					String cityIdStr = String.valueOf(province.provinceId);
					if (!UIUtil.isEmpty(cityIdStr)) {
						OdyApp
								.putValueByKey("provinceId",
										cityIdStr);
					} else {
						// When the id string is empty, "10" is stored as the fallback province id.
						OdyApp.putValueByKey("provinceId",
								"10");
					}
				}

				String cityNameStr = province.provinceName;
				if (!UIUtil.isEmpty(cityNameStr)) {
					OdyApp.putValueByKey("provinceName",
							cityNameStr);
				} else {
					OdyApp.putValueByKey("provinceName",
							"上海");
				}

				Intent address = new Intent();
				// The extra is read back from storage, so it equals the name just stored, or "上海"
				// if nothing is stored.
				address.putExtra("address", OdyApp.getValueByKey(
						"provinceName", "上海"));
				// HomeActivity updates its title only when the result code is exactly 4 and data
				// is non-null.
				setResult(4, address);
				finish();
			}
		});

	}

	/**
	 * 获取所有省份
	 */
	private void getProvincesByNet() {
		ODYHttpClient.getInstance().getResponseInfo(mContext,
				"http://shop-api.example/api/location/provinces", true, ProvinceBean.class,
				new RequsetBackListener() {

					@Override
					public void onSuccess(BaseRequestBean data) {
						ProvinceBean provinceBean = (ProvinceBean) data;
						// A null body or a missing or empty list leaves that adapter with whatever
						// it already holds. Errors are ignored, so the lists stay empty on
						// failure.
						if (provinceBean != null && provinceBean.data != null) {
							if (provinceBean.data.hot != null
									&& provinceBean.data.hot.size() > 0) {
								mHotadapter.setDataSource(provinceBean.data.hot);
							}

							if (provinceBean.data.all != null
									&& provinceBean.data.all.size() > 0) {
								mAllAdapter.setDataSource(provinceBean.data.all);
							}
						}
					}

					@Override
					public void onError(String error) {
					}
				});
	}

	/**
	 * 根据省份名字获取省份id
	 * 
	 * @param provincename
	 */
	private void getIdByNet(String provincename) {
		RequestParams mRequestParams = new RequestParams();
        // The country is fixed; the server is expected to answer with a "data" object holding
        // "twoid" and "twoAddress".
        mRequestParams.put("countryName", "中国");
        mRequestParams.put("provinceName", provincename);
		ODYHttpClient.getInstance().getResponseInfo(mContext,
				"http://shop-api.example/api/location/getArea", true,mRequestParams, BaseRequestBean.class,
				new RequsetBackListener() {

					@Override
					public void onError(String error) {
						super.onError(error);
					}

					@Override
					public void onSuccess(String result) {
						super.onSuccess( result);
						JSONObject json;
						try {
							json = new JSONObject(result);
							json = json.optJSONObject("data");
							// Without a "data" object nothing is stored and the activity stays
							// open. A parse failure below is only logged.
							if(json!=null){
								String cityIdStr = json
										.optString("twoid");
								// Same fallbacks as the "all" list: "10" for an empty id, "上海" for
								// an empty name.
								if (!UIUtil.isEmpty(cityIdStr)) {
									OdyApp.putValueByKey(
											"provinceId", cityIdStr);
								} else {
									OdyApp
											.putValueByKey("provinceId", "10");
								}

								String cityNameStr = json
										.optString("twoAddress");
								if (!UIUtil.isEmpty(cityNameStr)) {
									OdyApp.putValueByKey(
											"provinceName", cityNameStr);
								} else {
									OdyApp.putValueByKey(
											"provinceName", "上海");
								}

								Intent address = new Intent();
								address.putExtra("address", OdyApp.getValueByKey(
										"provinceName", "上海"));
								setResult(4, address);
								AddressSelectActivity.this.finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// initDatas always creates the manager, so it is non-null here.
		mAmapManager.destroy();
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onLocationChanged(final AMapLocation amapLocation) {
		// Only a non-null location whose error code is 0 is used; anything else keeps the
		// placeholder text.
		if (amapLocation != null
				&& amapLocation.getAMapException().getErrorCode() == 0) {
			mLocTxt.setVisibility(View.VISIBLE);
			mLocTxt.setText(amapLocation.getProvince());
			// Updates are removed after the first good fix, so later fixes cannot overwrite the
			// displayed province.
			mAmapManager.removeUpdates(this);
			mLocTxt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The displayed province name goes through the same server lookup as a
					// hot-list pick.
					getIdByNet(mLocTxt.getText().toString());
				}
			});
		}
	}
}
