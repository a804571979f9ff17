/*
 * Hosts the main screen. A radio-group tab bar swaps the home, category and "my" fragments in one
 * container and reconfigures the shared title bar for each tab. The title bar's address label
 * shows the province name stored in OdyApp. If no name is stored at init, one AMap fix is
 * requested; its country, province, city and district go to getArea, and the returned id and name
 * are stored and shown. Tapping the address opens AddressSelectActivity for a result, and a result
 * with code 4 replaces the label. The back key needs two presses within two seconds to exit.
 */
package com.calvatro.activity.home;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.loopj.android.http.RequestParams;
import com.calvatro.activity.my.Login_Activity;
import com.calvatro.activity.my.Setting_Activivty;
import com.calvatro.activity.shopping.ShoppingCartActivity;
import com.calvatro.app.OdyApp;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.BaseRequestBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.fragment.home.ClassifyFragment;
import com.calvatro.fragment.home.HomeFragment;
import com.calvatro.fragment.home.My_Fragment;
import com.calvatro.library.inject.ViewInject;
import com.calvatro.library.inject.ViewUtils;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.UIUtil;
import com.calvatro.widget.CustomTitleBar;
import com.calvatro.yh.R;
import com.umeng.update.UmengUpdateAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class HomeActivity extends BaseActivity implements AMapLocationListener {

	@ViewInject(R.id.home)
	private RadioButton mHomeRb;
	@ViewInject(R.id.type)
	private RadioButton mClassifyRb;
	@ViewInject(R.id.my)
	private RadioButton mMyRb;
	@ViewInject(R.id.shopping)
	private TextView mShopping;

	@ViewInject(R.id.titleBar)
	private CustomTitleBar mTitleBar;

	@ViewInject(R.id.rg)
	private RadioGroup mTabRg;

	/**
	 * The tab to fall back to when "my" is chosen while logged out; each successful tab switch
	 * updates it.
	 */
	private RadioButton mLastChecked;

	private FragmentManager fm;

	private HomeFragment homeFragment;

	My_Fragment my_f;

	private ClassifyFragment classifyFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void init() {
		super.init();
		UmengUpdateAgent.setUpdateOnlyWifi(false); // 目前我们默认在Wi-Fi接入情况下才进行自动提醒。如需要在其他网络环境下进行更新自动提醒，则请添加该行代码
		UmengUpdateAgent.update(this);
		// Location runs only when no province name is stored, so mAmapManager can stay null;
		// onDestroy checks for that.
		if (TextUtils
				.isEmpty(OdyApp
						.getValueByKey("provinceName", null))) {
			mAmapManager = LocationManagerProxy.getInstance(mContext);
			mAmapManager.requestLocationData("lbs",
					-1, 10, this);
			mAmapManager.setGpsEnable(true);
		}

	}

	@Override
	public void initData() {
		super.initData();

		// Home is the starting tab, so its fragment is added directly without going through the
		// tab listener.
		mLastChecked = mHomeRb;
		fm = getSupportFragmentManager();
		homeFragment = new HomeFragment();
		fm.beginTransaction().add(R.id.contener, homeFragment, "home").commit();
	}

	@Override
	public void initSetListener() {
		super.initSetListener();
		addListeners();
	}

	@Override
	public void initViews() {
		super.initViews();

		mTitleBar.setTitleBarType(CustomTitleBar.TitleBarType.TITLE_HOME);
	}

	/**
	 * 跳转到购物车页面
	 */
	public void SkipShopActivity() {
		Intent intent = new Intent();
		intent.setClass(mContext, ShoppingCartActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		// Refreshed on every resume, so a name stored while another screen was open appears on
		// return.
		mTitleBar.setAddress(OdyApp.getValueByKey(
				"provinceName",
				"上海"));
		super.onResume();
	}

	/**
	 * 参数 监听
	 */
	private void addListeners() {
		mTitleBar.setDisSearchClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, SearchActivity.class));
			}
		});
		mTitleBar.setAddressListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						AddressSelectActivity.class);
				intent.putExtra("address", ((TextView) v).getText().toString());
				startActivityForResult(intent, ADDRESS_REQUEST_CODE);
			}
		});
		mShopping.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SkipShopActivity();
			}
		});

		mTabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				FragmentTransaction tt = fm.beginTransaction();
				// Every fragment the manager holds is hidden first, so only the one shown or added
				// below is visible.
				List<Fragment> mList = fm.getFragments();
				for (Fragment f : mList) {
					tt.hide(f);
				}
				if (checkedId == R.id.my) {
					// 我的
					boolean isLogin = SharedPreferencesDAO.getInstance(mContext)
							.getBoolean("login_state");
					if (isLogin) {// 已登陆
						// 设置标题
						mTitleBar.setTitleBarType(CustomTitleBar.TitleBarType.TITLE_USER);
						mTitleBar.setTitle("我的主页");
						mTitleBar
								.setRightBtnPadding(UIUtil.dip2px(mContext, 8));
						mTitleBar.setRightImgForUser(R.drawable.my3,
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										startActivity(new Intent(
												getApplicationContext(),
												Setting_Activivty.class));
									}
								});

						// Created lazily once and reused; isAdded decides between showing it and
						// adding it for the first time.
						if (my_f == null) {
							my_f = new My_Fragment();
						}
						if (my_f.isAdded()) {
							tt.show(my_f).commit();
						} else {
							tt.add(R.id.contener, my_f).commit();
						}
						mLastChecked = mMyRb;
					} else {
						// 没有登陆
						mLastChecked.setChecked(true);
						startActivityForResult(new Intent(mContext,
								Login_Activity.class), 0);
					}
				} else if (checkedId == R.id.home) {
					mLastChecked = mHomeRb;
					// 设置标题
					mTitleBar.setTitleBarType(CustomTitleBar.TitleBarType.TITLE_HOME);
					mTitleBar.setAddress(OdyApp.getValueByKey(
							"provinceName",
							"上海"));
					// The home title bar's search and address listeners are installed again each
					// time this tab is selected, mirroring those set in addListeners.
					mTitleBar.setDisSearchClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent i = new Intent(mContext, SearchActivity.class);
							startActivity(i);
						}
					});
					mTitleBar.setAddressListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext,
									AddressSelectActivity.class);
							intent.putExtra("address", ((TextView) v).getText()
									.toString());
							startActivityForResult(intent, ADDRESS_REQUEST_CODE);
						}
					});

					if (homeFragment.isAdded()) {
						tt.show(homeFragment).commit();
					} else {
						tt.add(R.id.contener, homeFragment).commit();
					}

				} else if (checkedId == R.id.type) {
					mLastChecked = mClassifyRb;
					// 设置标题
					mTitleBar.setTitleBarType(CustomTitleBar.TitleBarType.TITLE_CLASSIFY);
					mTitleBar.setDisSearchClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							startActivity(new Intent(mContext,
									SearchActivity.class));
						}
					});

					if (classifyFragment == null) {
						classifyFragment = new ClassifyFragment();
					}
					// The listener is reattached on every selection, so the category list is
					// reloaded from the network whenever the fragment reports a resume.
					classifyFragment
							.setOnResumeListener(new ClassifyFragment.OnResumeListener() {

								@Override
								public void onResume() {
									classifyFragment.getCategoryListByNet();
								}
							});
					if (classifyFragment.isAdded()) {
						tt.show(classifyFragment).commit();
					} else {
						tt.add(R.id.contener, classifyFragment).commit();
					}
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when a province name was already stored at init and location was never started.
		if (mAmapManager != null)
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
		if (amapLocation != null
				&& amapLocation.getAMapException().getErrorCode() == 0) {
			// Updates stop after the first good fix, making this a one-shot lookup.
			mAmapManager.removeUpdates(this);

			RequestParams mRequestParams = new RequestParams();
			// All four place fields are sent, while AddressSelectActivity sends only a fixed
			// country and a province name.
			mRequestParams.put("countryName", amapLocation.getCountry());
			mRequestParams.put("provinceName", amapLocation.getProvince());
			mRequestParams.put("cityName", amapLocation.getCity());
			mRequestParams.put("areaName", amapLocation.getDistrict());

			ODYHttpClient.getInstance().getResponseInfo(mContext,
					"http://shop-api.example/api/location/getArea", false,mRequestParams, BaseRequestBean.class,
					new RequsetBackListener() {

						@Override
						public void onError(String error) {
							super.onError(error);
						}

						@Override
						public void onSuccess(String result) {
							super.onSuccess(result);
							JSONObject json;
							try {
								json = new JSONObject(result);
								json = json.optJSONObject("data");
								if(json!=null){
									String cityIdStr = json
											.optString("twoid");
									// Same fallbacks as AddressSelectActivity: "10" for an empty
									// id and "上海" for an empty name.
									if (!UIUtil.isEmpty(cityIdStr)) {
										OdyApp
												.putValueByKey(
														"provinceId",
														cityIdStr);
									} else {
										OdyApp
												.putValueByKey(
														"provinceId",
														"10");
									}

									String cityNameStr = json
											.optString("twoAddress");
									if (!UIUtil.isEmpty(cityNameStr)) {
										OdyApp
												.putValueByKey(
														"provinceName",
														cityNameStr);
									} else {
										OdyApp
												.putValueByKey(
														"provinceName",
														"上海");
									}
									// The label is set directly because this reply can arrive
									// after onResume has already drawn the old value.
									mTitleBar
											.setAddress(OdyApp
													.getValueByKey(
															"provinceName",
															"上海"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});

		}
	}

	/**
	 * Used for AddressSelectActivity, which reports a pick with result code 4 and an "address"
	 * extra.
	 */
	private static final int ADDRESS_REQUEST_CODE = 8;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ADDRESS_REQUEST_CODE && resultCode == 4
				&& data != null) {
			mTitleBar.setAddress(data.getStringExtra("address"));
		}
	}

	public final int REQUEST_CODE_PAY = 2015;

	private LocationManagerProxy mAmapManager;// 定位对象

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// mExitTime starts at 0, so the first press always shows the toast. For example, a
			// press at t=10000 ms records the time; a second press at t=11500 ms (1500 ≤ 2000)
			// clears the HTTP cache and finishes, while one at t=12500 ms only shows the toast
			// again.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				ODYHttpClient.getInstance().clearCache();
				finish();
			}
			handled = true;
			break;
		default:
			// Keys other than back keep their default handling.
			handled = super.onKeyDown(keyCode, event);
			break;
		}

		return handled;

	}

	private long mExitTime;

}
