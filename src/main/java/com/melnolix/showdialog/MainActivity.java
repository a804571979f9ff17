/*
 * Demonstrates linked province, city and district wheels that appear in a dialog opened by a
 * button. At startup, data parsed from an XML asset fills a province array and two lookup maps,
 * and the province wheel is filled. A change cascades downward: a new province rebuilds the city
 * wheel and resets it to its first item, which rebuilds the district wheel in turn. The current
 * names and zip code are kept in fields as the selection.
 */
package com.melnolix.showdialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import com.calvatro.library.R;
import com.melnolix.adapters.ArrayWheelAdapter;
import com.melnolix.widget.OnWheelChangedListener;
import com.melnolix.widget.WheelView;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区三级联动滚轮的演示：点按钮弹出对话框选择省、市、区
 */
public class MainActivity extends Activity implements OnWheelChangedListener {

	/** 对话框的内容：省、市、区三个滚轮 */
	View dialogView;
	private WheelView mViewProvince;
	private WheelView mViewCity;
	private WheelView mViewDistrict;

	/** 所有省 */
	private String[] mProvinceDatas;
	/** key - 省 value - 市 */
	private Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	/** key - 市 value - 区 */
	private Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
	/** key - 区 value - 邮编 */
	private Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();

	/** 当前省的名称 */
	String mCurrentProviceName;
	/** 当前市的名称 */
	String mCurrentCityName;
	/** 当前区的名称 */
	String mCurrentDistrictName = "";
	/** 当前区的邮政编码 */
	String mCurrentZipCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The dialog's wheels are inflated once here, before any dialog exists, so listeners and
		// data are set on them in advance.
		dialogView = LayoutInflater.from(this).inflate(R.layout.item_select, null);
		mViewProvince = (WheelView) dialogView.findViewById(R.id.id_province);
		mViewCity = (WheelView) dialogView.findViewById(R.id.id_city);
		mViewDistrict = (WheelView) dialogView.findViewById(R.id.id_district);
		// This activity listens to all three wheels, and onChanged tells them apart by identity.
		mViewProvince.addChangingListener(this);
		mViewCity.addChangingListener(this);
		mViewDistrict.addChangingListener(this);
		findViewById(R.id.btnSelect).setOnClickListener(new ShowDialogListener(this));
		setUpData();
	}

	private void setUpData() {
		// Parsing must finish first, because every later step indexes mProvinceDatas and the maps.
		initProvinceDatas();
		mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, mProvinceDatas));
		mViewProvince.setVisibleItems(7);
		mViewCity.setVisibleItems(7);
		mViewDistrict.setVisibleItems(7);
		// This fills the city and district wheels for the province wheel's current item, so all
		// three wheels have data before the dialog opens.
		updateCities();
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == mViewProvince) {
			updateCities();
		} else if (wheel == mViewCity) {
			updateAreas();
		} else if (wheel == mViewDistrict) {
			// The new index is applied to the district list of mCurrentCityName, which updateAreas
			// keeps current.
			mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[newValue];
			mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
		}
	}

	/**
	 * 根据当前的省，更新市的滚轮
	 */
	private void updateCities() {
		// The province name is the key into mCitisDatasMap, so it must match the XML name
		// attribute exactly.
		mCurrentProviceName = mProvinceDatas[mViewProvince.getCurrentItem()];
		String[] cities = mCitisDatasMap.get(mCurrentProviceName);
		mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
		// Resetting to the first city makes the district wheel follow it: switching province shows
		// that province's first city and that city's first district.
		mViewCity.setCurrentItem(0);
		updateAreas();
	}

	/**
	 * 根据当前的市，更新区的滚轮
	 */
	private void updateAreas() {
		// This depends on mCurrentProviceName, which updateCities sets before calling here.
		mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[mViewCity.getCurrentItem()];
		String[] areas = mDistrictDatasMap.get(mCurrentCityName);
		mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
		mViewDistrict.setCurrentItem(0);
		// The first district and its zip code become current at once, matching the wheel reset to
		// item 0.
		mCurrentDistrictName = areas[0];
		mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
	}

	/**
	 * 解析 assets/province_data.xml 里的省市区数据
	 */
	private void initProvinceDatas() {
		// The parser streams events, so the current province and city names and their child lists
		// are tracked while tags open and close.
		List<String> provinces = new ArrayList<String>();
		List<String> cities = new ArrayList<String>();
		List<String> districts = new ArrayList<String>();
		String province = null;
		String city = null;
		try {
			InputStream input = getAssets().open("province_data.xml");
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(input, "utf-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					String name = parser.getAttributeValue(null, "name");
					if ("province".equals(parser.getName())) {
						province = name;
						provinces.add(name);
						// Clearing at each opening tag starts a fresh child list; toArray at the
						// closing tag copies it, so later clears do not touch stored arrays.
						cities.clear();
					} else if ("city".equals(parser.getName())) {
						city = name;
						cities.add(name);
						districts.clear();
					} else if ("district".equals(parser.getName())) {
						districts.add(name);
						// Zip codes are keyed by district name alone, so when district names
						// repeat, the zipcode parsed last wins.
						mZipcodeDatasMap.put(name, parser.getAttributeValue(null, "zipcode"));
					}
				} else if (event == XmlPullParser.END_TAG) {
					if ("city".equals(parser.getName())) {
						// A city's districts are stored under its name only when its closing tag
						// is reached; a repeated city name overwrites the earlier entry.
						mDistrictDatasMap.put(city, districts.toArray(new String[districts.size()]));
					} else if ("province".equals(parser.getName())) {
						mCitisDatasMap.put(province, cities.toArray(new String[cities.size()]));
					}
				}
			}
			input.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The province array is built outside the try, so it exists even after a failure, and then
		// it may be partial or empty.
		mProvinceDatas = provinces.toArray(new String[provinces.size()]);
	}
}
