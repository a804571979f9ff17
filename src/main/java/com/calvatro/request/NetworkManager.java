/*
 * Lazily created singleton that reports whether the active network is a connected Wi-Fi network.
 * It asks the system ConnectivityManager through the application instance on every call.
 */
package com.calvatro.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorrafen.micropay.activity.SDKApplication;

/**
 * @类描述：网络状态
 */
public class NetworkManager {
	private static NetworkManager instance;

	public static synchronized NetworkManager instance() {
		if (instance == null) {
			instance = new NetworkManager();
		}
		return instance;
	}

	/** 当前是否通过Wi-Fi联网 */
	public boolean isDataWIFIUp() {
		ConnectivityManager cm = (ConnectivityManager) SDKApplication.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which returns false. Mobile data and every other network
		// type also return false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
