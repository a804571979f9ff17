/*
 * Bottom popup with three wheels for province, city and district, filled from RequestAddress
 * callbacks. Loading cascades: onDataReturn selects a province, and the selection change fires
 * onChanged, which requests that province's cities. onDataCity then selects the first city, which
 * in turn requests its districts, and onDataDistrict resets the district wheel. provinces, cities
 * and districts hold the lists behind the wheels, and the OK button reads each wheel's current
 * item from them.
 */
package com.calvatro.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.calvatro.bean.RequestAddressBean;
import com.calvatro.yh.R;
import com.melnolix.adapters.ArrayWheelAdapter;
import com.melnolix.widget.OnWheelChangedListener;
import com.melnolix.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级地址选择弹窗: 三个滚轮, 地区数据由 RequestAddress 取得 (并缓存)。
 * 滚动省换市、滚动市换区; 点"确定"把选中的省、市、区交给 IGetSelectCity
 */
public class ShowCityAddressPopupWindow extends PopupWindow implements OnWheelChangedListener,
		RequestAddress.DataReqProvinces, View.OnClickListener {
	private RequestAddress requestAddress;
	private IGetSelectCity getSelectCity;
	private WheelView mViewProvince, mViewCity, mViewDistrict;
	/**
	 * The adapters start with empty arrays and show refills them through setDataSource, so each
	 * wheel keeps the same adapter object.
	 */
	private ArrayWheelAdapter<String> provinceAdapter, cityAdapter, districtAdapter;
	private List<RequestAddressBean.Data> provinces = new ArrayList<RequestAddressBean.Data>();
	private List<RequestAddressBean.Data> cities = new ArrayList<RequestAddressBean.Data>();
	private List<RequestAddressBean.Data> districts = new ArrayList<RequestAddressBean.Data>();
	// 省份取到后要选中的省
	private int provinceIndex;
	// 正在取的是市 (true) 还是区 (false), 取失败时用
	private boolean loadingCity;

	public ShowCityAddressPopupWindow(Activity context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
		mViewProvince = (WheelView) view.findViewById(R.id.id_province);
		mViewCity = (WheelView) view.findViewById(R.id.id_city);
		mViewDistrict = (WheelView) view.findViewById(R.id.id_district);
		provinceAdapter = new ArrayWheelAdapter<String>(context, new String[0]);
		cityAdapter = new ArrayWheelAdapter<String>(context, new String[0]);
		districtAdapter = new ArrayWheelAdapter<String>(context, new String[0]);
		mViewProvince.setViewAdapter(provinceAdapter);
		mViewCity.setViewAdapter(cityAdapter);
		mViewDistrict.setViewAdapter(districtAdapter);
		mViewProvince.setVisibleItems(5);
		mViewCity.setVisibleItems(5);
		mViewDistrict.setVisibleItems(5);
		// The district wheel gets no changing listener; as the last level, a change there loads
		// nothing.
		mViewProvince.addChangingListener(this);
		mViewCity.addChangingListener(this);
		view.findViewById(R.id.TxtCancel).setOnClickListener(this);
		view.findViewById(R.id.TxtOk).setOnClickListener(this);

		this.setContentView(view);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		// 有背景点外面才会消失
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// RequestAddress reports its results back through this popup's DataReqProvinces methods.
		requestAddress = new RequestAddress(context);
		requestAddress.setReqProvinces(this);
	}

	public void setCityCallBack(IGetSelectCity getSelectCity) {
		this.getSelectCity = getSelectCity;
	}

	/**
	 * 取省份 (有缓存用缓存), 取到后选中第 provinceIndex 个省并接着取它的市、区
	 */
	public void reqAddress(int provinceIndex) {
		// The index is stored instead of applied now, because the province list arrives later in
		// onDataReturn.
		this.provinceIndex = provinceIndex;
		requestAddress.ReqAddress();
	}

	@Override
	public void onDataReturn(List<RequestAddressBean.Data> datas) {
		provinces = show(provinceAdapter, datas);
		// An index past the end falls back to the first province: asking for 40 when 34 provinces
		// are loaded selects 0.
		select(mViewProvince, provinceIndex < provinces.size() ? provinceIndex : 0);
	}

	@Override
	public void onDataCity(List<RequestAddressBean.Data> datas) {
		cities = show(cityAdapter, datas);
		// Always restarts at the first city, which in turn triggers loading that city's districts.
		select(mViewCity, 0);
	}

	@Override
	public void onDataDistrict(List<RequestAddressBean.Data> datas) {
		districts = show(districtAdapter, datas);
		mViewDistrict.setCurrentItem(0);
	}

	@Override
	public void onScollError() {
		// 下一级没取到: 清空它 (和更下一级), 免得确定时拿到别的省、市的数据
		if (loadingCity) {
			cities = show(cityAdapter, null);
		}
		districts = show(districtAdapter, null);
	}

	/** 滚轮换了省就取市, 换了市就取区 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The size checks skip indexes with no loaded entry, for example while a list is still
		// empty. loadingCity records which level is being fetched so that onScollError knows what
		// to clear.
		if (wheel == mViewProvince && newValue < provinces.size()) {
			loadingCity = true;
			// The entry id is a string and is parsed to an int here.
			requestAddress.ReqCityOrDistrictAddress(Integer.parseInt(provinces.get(newValue).id), "address_city");
		} else if (wheel == mViewCity && newValue < cities.size()) {
			loadingCity = false;
			requestAddress.ReqCityOrDistrictAddress(Integer.parseInt(cities.get(newValue).id), "address_district");
		}
	}

	@Override
	public void onClick(View v) {
		// OK reports only when a callback is set and all three levels have entries; cancel and an
		// incomplete OK both just dismiss.
		if (v.getId() == R.id.TxtOk && getSelectCity != null && provinces.size() > 0 && cities.size() > 0
				&& districts.size() > 0) {
			getSelectCity.getCity(provinces.get(mViewProvince.getCurrentItem()), cities.get(mViewCity.getCurrentItem()),
					districts.get(mViewDistrict.getCurrentItem()));
		}
		dismiss();
	}

	/** 把地区的名字放进滚轮, 返回地区表 (null 当作空表) */
	private List<RequestAddressBean.Data> show(ArrayWheelAdapter<String> adapter, List<RequestAddressBean.Data> datas) {
		if (datas == null) {
			datas = new ArrayList<RequestAddressBean.Data>();
		}
		// Names are copied in list order, so wheel index i always matches datas.get(i).
		String[] names = new String[datas.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = datas.get(i).name;
		}
		adapter.setDataSource(names);
		return datas;
	}

	/** 选中 index; 选中项没变时 onChanged 不会来, 就直接取下一级 */
	private void select(WheelView wheel, int index) {
		if (wheel.getCurrentItem() != index) {
			wheel.setCurrentItem(index);
		} else {
			onChanged(wheel, index, index);
		}
	}

	/** 选好地区的回调: 省、市、区 */
	public interface IGetSelectCity {
		/**
		 * Receives province, city and district, in that order, as three varargs values.
		 */
		void getCity(RequestAddressBean.Data... city);
	}
}
