/*
 * The application class. At startup it sets up the image loader, and it offers static helpers over
 * one private SharedPreferences file named ody_app. Every helper opens that file through
 * getInstance(), and each write calls commit(), so the change is saved before the call returns.
 * startActivity turns in-app links into screens, and it only handles search links.
 */
package com.calvatro.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.calvatro.activity.home.ListActivity;
import com.calvatro.request.ImageLoaderFactory;
import com.dorrafen.micropay.activity.SDKApplication;

import java.util.Set;

/**
 * @类描述：应用入口，保存全局设置并分发应用内链接
 */
public class OdyApp extends SDKApplication {
	private static final String PREFS_NAME = "ody_app";
	/** 应用内链接的协议 */
	private static final String SCHEME = "yihe";

	@Override
	public void onCreate() {
		super.onCreate();
		// Set up once here, before any screen uses ImageLoaderFactory.
		ImageLoaderFactory.initImageLoader(this);
	}

	private static SharedPreferences prefs() {
		return getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getValueByKey(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public static Object getValueByKey(String key) {
		// Returns the stored value of any type, or null when the key is missing.
		return prefs().getAll().get(key);
	}

	public static void putValueByKey(String key, String value) {
		// commit() writes on the calling thread, and its success result is ignored.
		prefs().edit().putString(key, value).commit();
	}

	public static void putValueByKey(String key, Set<String> value) {
		prefs().edit().putStringSet(key, value).commit();
	}

	public static void removeSharePrefeenceByKey(String key) {
		prefs().edit().remove(key).commit();
	}

	/**
	 * 打开应用内链接，如 yihe://search?body={"categoryId":..,"categoryName":..} 打开商品列表
	 */
	public static void startActivity(Context context, String linkUrl) {
		// A null link does nothing.
		if (linkUrl == null) {
			return;
		}
		Uri uri = Uri.parse(linkUrl);
		if (SCHEME.equals(uri.getScheme()) && "search".equals(uri.getHost())) {
			Intent intent = new Intent(context, ListActivity.class);
			// The raw body query value becomes the "params" extra, and it is null if the link has
			// no body.
			intent.putExtra("params", uri.getQueryParameter("body"));
			context.startActivity(intent);
		}
	}
}
