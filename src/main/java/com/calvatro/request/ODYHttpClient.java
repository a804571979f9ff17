/*
 * Client for the shop server's JSON API. Every GET or POST passes its URL through serverUrl and
 * goes out on one shared AsyncHttpClient with a new ResponseHandler. The handler shows and hides
 * the loading dialog when asked and parses the body into the caller's BaseRequestBean subclass
 * with Gson. It then calls the RequsetBackListener in a fixed order: onStart, then the callbacks
 * chosen by the bean's code, then finish. sendAffirmGoods is a POST on this path that turns the
 * outcome into Handler messages, and clearCache cancels everything in flight.
 */
package com.calvatro.request;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.calvatro.bean.BaseRequestBean;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.util.RequsetBackListener;
import com.calvatro.util.ShowUtils;
import com.dorrafen.http.HttpRequester;
import com.dorrafen.micropay.activity.SDKApplication;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ksyun.ks3.exception.Ks3Error;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * @类描述：商城服务器的网络请求。回复为 {"code":..,"message":..,"data":..}，
 * 按调用方给的Bean类解析后回调 RequsetBackListener。
 * 代码里写的服务器地址（协议和主机）换成清单 meta-data "shopServer" 的值。
 */
public class ODYHttpClient {
	/** 回复成功 */
	private static final String CODE_SUCCESS = "0";
	/** 登录已失效，需重新登录 */
	private static final String CODE_LOGIN_INVALID = "401";
	private static final String META_SHOP_SERVER = "shopServer";

	private static ODYHttpClient instance;
	/**
	 * One client serves every caller, so clearCache cancels requests from all screens at once.
	 */
	private final AsyncHttpClient client = new HttpRequester();
	private final Gson gson = new Gson();
	/**
	 * Null until serverUrl first runs. After that it holds the manifest value, or "" when there is
	 * none, and the manifest is not read again.
	 */
	private String shopServer;

	public static synchronized ODYHttpClient getInstance() {
		if (instance == null) {
			instance = new ODYHttpClient();
		}
		return instance;
	}

	public void getResponseInfo(Context context, String url, boolean showLoading, RequestParams params,
			Class<? extends BaseRequestBean> cls, RequsetBackListener listener) {
		// Each request gets its own ResponseHandler, so the dialog flag and the listener belong to
		// that request alone.
		client.get(context, serverUrl(url), params, new ResponseHandler(context, showLoading, cls, listener));
	}

	/** 第二个开关调用方都传true，不改变请求 */
	public void getResponseInfo(Context context, String url, boolean showLoading, boolean flag, RequestParams params,
			Class<? extends BaseRequestBean> cls, RequsetBackListener listener) {
		getResponseInfo(context, url, showLoading, params, cls, listener);
	}

	public void getResponseInfo(Context context, String url, boolean showLoading,
			Class<? extends BaseRequestBean> cls, RequsetBackListener listener) {
		getResponseInfo(context, url, showLoading, null, cls, listener);
	}

	public void postResponseInfo(Context context, String url, boolean showLoading, RequestParams params,
			Class<? extends BaseRequestBean> cls, RequsetBackListener listener) {
		client.post(context, serverUrl(url), params, new ResponseHandler(context, showLoading, cls, listener));
	}

	/** 第二个开关调用方都传true，不改变请求 */
	public void postResponseInfo(Context context, String url, boolean showLoading, boolean flag, RequestParams params,
			Class<? extends BaseRequestBean> cls, RequsetBackListener listener) {
		postResponseInfo(context, url, showLoading, params, cls, listener);
	}

	/**
	 * 确认收货：成功时 handler 收到 what=1，失败时 what=2，消息在 Bundle 的 "message"
	 */
	public void sendAffirmGoods(Context context, String orderCode, final Handler handler) {
		RequestParams params = new RequestParams();
		// The stored login token is sent as "ut".
		params.put("ut", SharedPreferencesDAO.getInstance(context).getString("token"));
		params.put("orderCode", orderCode);
		postResponseInfo(context, "http://shop.example/api/my/order/affirmGoods", true, params,
				BaseRequestBean.class, new RequsetBackListener() {
					@Override
					public void onSuccess(BaseRequestBean bean) {
						handler.sendEmptyMessage(1);
					}

					@Override
					public void onError(String msg) {
						// Parse errors, network failures and server error codes all arrive here as
						// what=2. A 401 that onRedirect declines sends neither message.
						Message message = handler.obtainMessage(2);
						Bundle data = new Bundle();
						data.putString("message", msg);
						message.setData(data);
						handler.sendMessage(message);
					}
				});
	}

	/** 退出应用时取消未完成的请求 */
	public void clearCache() {
		// Passing true lets requests that are already running be interrupted.
		client.cancelAllRequests(true);
	}

	/** 代码里写的网址换成清单设置的服务器（协议和主机） */
	public String serverUrl(String url) {
		if (shopServer == null) {
			String value = SDKApplication.getInstance().getMetaString(META_SHOP_SERVER, null);
			shopServer = value == null ? "" : value;
		}
		return shopServer.length() == 0 ? url : url.replaceFirst("^https?://[^/]+", shopServer);
	}

	private class ResponseHandler extends TextHttpResponseHandler {
		private final Context context;
		private final boolean showLoading;
		private final Class<? extends BaseRequestBean> cls;
		private final RequsetBackListener listener;

		ResponseHandler(Context context, boolean showLoading, Class<? extends BaseRequestBean> cls,
				RequsetBackListener listener) {
			this.context = context;
			this.showLoading = showLoading;
			this.cls = cls;
			this.listener = listener;
		}

		@Override
		public void onStart() {
			if (showLoading) {
				ShowUtils.showLoadingDialog(context, null);
			}
			listener.onStart();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String json) {
			BaseRequestBean bean;
			try {
				// Gson returns null for empty input and throws on malformed JSON. Both cases end
				// in the parse-error branch below.
				bean = gson.fromJson(json, cls);
			} catch (JsonParseException e) {
				bean = null;
			}
			if (bean == null) {
				listener.onError("数据解析错误");
			} else if (CODE_SUCCESS.equals(bean.getCode())) {
				// Both success overloads fire: the raw text first, then the parsed bean.
				listener.onSuccess(json);
				listener.onSuccess(bean);
			} else if (!CODE_LOGIN_INVALID.equals(bean.getCode()) || listener.onRedirect(bean.getMessage())) {
				listener.onError(bean.getCode(), bean.getMessage());
				listener.onError(bean.getMessage());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
			// An HTTP or connection failure always gives onNetworkError followed by onError with a
			// generic message.
			listener.onNetworkError();
			listener.onError("网络连接失败，请稍后重试");
		}

		@Override
		public void onFinish() {
			if (showLoading) {
				ShowUtils.hideLoadingDialog(context);
			}
			// finish runs after the success or failure callbacks and after the dialog has been
			// hidden.
			listener.finish();
		}
	}

	/** 上传文件的回调 */
	public class UploadFileCallBack {
		/**
		 * All four hooks are empty, so a caller overrides only the ones it needs. As an inner
		 * class it needs an ODYHttpClient instance to be created.
		 */
		public void onTaskStart() {
		}

		public void onTaskSuccess(int statusCode, Header[] headers, String response) {
		}

		public void onTaskFailure(int statusCode, Ks3Error error, Header[] headers, String response, Throwable throwable) {
		}

		public void onTaskFinish() {
		}
	}
}
