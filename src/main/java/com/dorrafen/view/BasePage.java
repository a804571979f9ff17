/*
 * Base for the SDK's screens: each page is a vertical LinearLayout tied to its BaseActivity, which
 * keeps pages on pageStack. The constructor fills the page from createContent and then calls
 * initView, so subclasses build their layout by overriding those two hooks. Requests go out
 * through postRequest or postRequestWithProgress on a per-page handler that sends each reply into
 * onResponse, whose default only turns errors into toasts.
 */
package com.dorrafen.view;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.HttpsResponseHandler;
import com.dorrafen.micropay.util.SdkClient;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page组件基类
 */
public abstract class BasePage extends LinearLayout implements View.OnClickListener {
	public BaseActivity activity;
	public SDKApplication app;

	/**
	 * There is one handler per page, shared by all its requests; each post method sets ctrProgress
	 * before posting, so a plain postRequest resets it to false.
	 */
	private HttpsResponseHandler responseHandler;

	/**
	 * 通过反射调用构造函数的唯一入口
	 * 
	 * @param activity
	 */
	protected BasePage(BaseActivity activity) {
		super(activity);
		this.setOrientation(LinearLayout.VERTICAL);
		this.activity = activity;
		this.app = SDKApplication.getInstance();
		this.responseHandler = new PageResponseHandler(this);

		// This runs after activity and app are set, so an override can already use them. An
		// Integer is inflated as a layout resource into this page, and a View is added to fill the
		// page; null or any other type leaves the page empty.
		Object content = createContent();
		if (content != null) {
			if (content instanceof Integer) {
				LayoutInflater.from(activity).inflate((Integer) content, this);
			} else if (content instanceof View) {
				addView(
						(View) content,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.MATCH_PARENT));
			}
		}

		// This is called last, after the content is attached, so an override can look up views
		// inflated from createContent.
		initView();
	}

	public static Gson newGson() {
		return new GsonBuilder().create();
	}

	/**
	 * 创建内容视图
	 * 
	 * @return 可为Integer或View
	 */
	protected Object createContent() {
		return null;
	}

	/**
	 * 初始化视图
	 * 
	 */
	protected void initView() {

	}

	/**
	 * 由子类覆盖
	 */
	public void onResume() {

	}

	/**
	 * 回退事件
	 */
	public void goBack() {
		// With two or fewer pages on the stack, the activity is finished rather than going back.
		// For example, with [A, B, C] the next lines pop C and B, call B.onHide, and hand B to
		// pushPage again.
		if (activity.pageStack.size() <= 2) {
			activity.finish();
		} else {
			try {
				activity.pageStack.pop();

				BasePage page = activity.pageStack.pop();
				page.onHide();
				activity.pushPage(page);
			} catch (Exception e) {
				// 如果出现异常结束Activity
				activity.finish();
			}
		}
	}

	/**
	 * 回退到该页面时执行
	 */
	public void onHide() {
	}

	/**
	 * child callback to receive response event
	 * 
	 * @param code
	 * @param service
	 * @param obj
	 * @param error
	 */
	public void onResponse(int code, String service, JSONObject obj, Throwable error) {
		if (error != null) { // 如果有错误
			// SocketTimeoutException is a subclass of IOException, so it must be tested first or
			// the timeout text would never show; a null error shows nothing.
			if (error instanceof SocketTimeoutException) {
				showToast("网络请求超时");
			} else if (error instanceof IOException) {
				showToast("服务器连接错误");
			} else {
				showToast("请求数据错误");
			}
		}
	}

	/**
	 * child callback to handle onClick event
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * set returned data from other activity
	 * 
	 * @param requestCode
	 * @param data
	 */
	public void onActivityResult(int requestCode, Intent data) {

	}

	// ////////////// functional methods /////////////

	/**
	 * show toast
	 * 
	 * @param msg
	 */
	public final void showToast(String msg) {
		Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		ViewGroup group = (ViewGroup) toast.getView();
		TextView txt = (TextView) group.getChildAt(0);
		txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(2131099673));
		txt.setTextColor(Color.WHITE);

		toast.show();
	}

	/**
	 * post a request
	 * 
	 * @param params
	 */
	public final void postRequest(Map<String, String> params) {
		responseHandler.ctrProgress = false;
		SdkClient.post(params, responseHandler);
	}

	/**
	 * post a request with progress
	 * 
	 */
	public final void postRequestWithProgress(Map<String, String> params,
			boolean withProgress) {
		responseHandler.ctrProgress = withProgress;
		SdkClient.post(params, responseHandler);
	}

	protected final void showResultMessage(JSONObject object) {
		try {
			// If the reply has no resultMessage string, the JSONException is only printed and no
			// toast appears.
			showToast(object.getString("resultMessage"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
