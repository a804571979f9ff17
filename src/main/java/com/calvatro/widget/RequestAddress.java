/*
 * Loads province, city and district lists. Each list comes from a SharedPreferences cache when
 * present; otherwise it is fetched and the reply is cached. Cached and fetched results both pass
 * through the handler hd, which maps message codes 1 to 4 to listener calls for provinces, cities,
 * districts and load errors. Set the listener with setReqProvinces before requesting, since
 * messages handled without a listener are dropped.
 */
package com.calvatro.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvatro.bean.BaseRequestBean;
import com.calvatro.bean.RequestAddressBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.request.ODYHttpClient;
import com.calvatro.util.RequsetBackListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class RequestAddress {
	private Context context;
	/**
	 * Read when a message is handled, so setting it before dispatch is enough.
	 */
	DataReqProvinces back;
	/**
	 * Code-to-list cache last loaded for a city or district key; each call loads it again.
	 */
	private Map<Integer, List<RequestAddressBean.Data>> map;

	public RequestAddress(Context context) {
		super();
		this.context = context;
	}

	public void setReqProvinces(DataReqProvinces back) {
		this.back = back;
	}

	public void ReqAddress() {
		List<RequestAddressBean.Data> dataList = (List<RequestAddressBean.Data>) SharedPreferencesDAO.getInstance(
				context).getObject("address_provinces");
		// An empty cached list counts as missing and triggers a fetch.
		if (dataList == null || dataList.size() == 0) {
			// Only success is handled here, so a failed province fetch sends nothing to the
			// listener.
			ODYHttpClient.getInstance().getResponseInfo(context,
					"http://api.shop.example/api/location/list/100000", true,
					RequestAddressBean.class, new RequsetBackListener() {
						@Override
						public void onSuccess(BaseRequestBean bean) {
							super.onSuccess(bean);
							RequestAddressBean reqaddress = (RequestAddressBean) bean;
							// Stored before notifying, so the next call is served from the cache.
							SharedPreferencesDAO
									.getInstance(context)
									.putObject("address_provinces",
											reqaddress.data);
							Message msg = new Message();
							msg.what = 1;
							msg.obj = reqaddress.data;
							hd.sendMessage(msg);
						}
					});

		} else {
			Message msg = new Message();
			msg.what = 1;
			msg.obj = SharedPreferencesDAO
					.getInstance(context).getObject("address_provinces");
			hd.sendMessage(msg);
		}

	}

	/**
	 * cityOrDistrct picks both the cache key and the reply: address_city gives code 2, any other
	 * key gives 3. For example, address_city with code 5 and a cached entry for 5 sends code 2
	 * without a request.
	 */
	public void ReqCityOrDistrictAddress(final int code,
			final String cityOrDistrct) {
		map = (Map<Integer, List<RequestAddressBean.Data>>) SharedPreferencesDAO
				.getInstance(context).getObject(cityOrDistrct);
		if (map != null && map.get(code) != null) {
			Message msg = new Message();
			if (cityOrDistrct.equals("address_city")) {
				msg.what = 2;
			} else {
				msg.what = 3;
			}
			msg.obj = map.get(code);
			hd.sendMessage(msg);
		} else {
			if (map == null) {
				map = new HashMap<Integer, List<RequestAddressBean.Data>>();
			}
			// The callback needs a final reference, and capturing it here keeps writes on this
			// call's map even if a later call reassigns the field.
			final Map<Integer, List<RequestAddressBean.Data>> cache = map;
			ODYHttpClient.getInstance().getResponseInfo(context,
					"http://api.shop.example/api/location/list/" + code, true,
					RequestAddressBean.class, new RequsetBackListener() {
						@Override
						public void onSuccess(BaseRequestBean bean) {
							super.onSuccess(bean);
							RequestAddressBean reqaddress = (RequestAddressBean) bean;
							// The whole map is saved back under the same key, so lists cached
							// earlier for other codes are kept.
							cache.put(code, reqaddress.data);
							SharedPreferencesDAO.getInstance(context)
									.putObject(cityOrDistrct, cache);

							Message msg = new Message();

							if (cityOrDistrct.equals("address_city")) {
								msg.what = 2;
							} else {
								msg.what = 3;
							}
							msg.obj = reqaddress.data;
							hd.sendMessage(msg);
						}

						@Override
						public void onNetworkError() {
							super.onNetworkError();
							// Network failures and server errors both become code 4 and reach
							// onScollError.
							Message message = new Message();
							message.what = 4;
							hd.sendMessage(message);

						}

						@Override
						public void onError(String code, String msg) {
							super.onError(code, msg);
							Message message = new Message();
							message.what = 4;
							hd.sendMessage(message);
						}

					});
		}
	}

	/**
	 * Created with no Looper argument, so it binds to the Looper of the thread that constructs
	 * RequestAddress, and listener calls run on that thread; that thread needs a Looper.
	 */
	Handler hd = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				if (back != null)
					back.onDataReturn((List<RequestAddressBean.Data>) msg.obj);
				break;
			case 2:
				if (back != null)
					back.onDataCity((List<RequestAddressBean.Data>) msg.obj);
				break;
			case 3:
				if (back != null)
					back.onDataDistrict((List<RequestAddressBean.Data>) msg.obj);
				break;
			case 4:
				if (back != null)
					back.onScollError();
				break;
			default:
				break;
			}
		}
	};

	public interface DataReqProvinces {
		public void onDataReturn(List<RequestAddressBean.Data> datas);

		public void onDataCity(List<RequestAddressBean.Data> datas);

		public void onDataDistrict(List<RequestAddressBean.Data> datas);

		public void onScollError();
	}
}
