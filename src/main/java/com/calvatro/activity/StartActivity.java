/*
 * Splash screen that shows the start image full screen, starts the imported agent and asks for the
 * city address. After three seconds it opens HomeActivity and finishes itself, so back does not
 * return here.
 */
package com.calvatro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.blueware.agent.android.BlueWare;
import com.calvatro.activity.home.HomeActivity;
import com.calvatro.base.BaseActivity;
import com.calvatro.widget.ShowCityAddressPopupWindow;
import com.calvatro.yh.R;

public class StartActivity extends BaseActivity {

	// 1.获得当前上下文

	Context context;

	Handler hd = new Handler() {

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BlueWare.withApplicationToken("YOUR_APPLICATION_TOKEN").start(getApplication());

		ImageView img = new ImageView(this);
		img.setBackgroundResource(R.drawable.start);
		setContentView(img);

		// 2.给上下文赋值
		context = this;
		new ShowCityAddressPopupWindow(this).reqAddress(0);//请求获取城市地址
		hd.postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent(StartActivity.this, HomeActivity.class);
				startActivity(intent);
				finish();
			}
		}, 3000);

	}

	/**
	 * Left empty so the back key is ignored while the splash waits.
	 */
	public void onBackPressed() {
	};

}
