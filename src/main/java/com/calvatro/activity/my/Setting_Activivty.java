/*
 * Settings screen with four click targets that all go to one onClick: back, about us, service
 * agreement, and log out. onClick switches on the clicked view's id. Back closes the screen, and
 * each of the two rows opens its own activity. Log out writes the logged-out state into shared
 * preferences and then closes the screen.
 */
package com.calvatro.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calvatro.base.BaseActivity;
import com.calvatro.db.SharedPreferencesDAO;
import com.calvatro.yh.R;

/** 设置界面：关于我们、服务协议、退出登录 */
public class Setting_Activivty extends BaseActivity implements View.OnClickListener {

	private ImageView iv_back;
	private RelativeLayout rl_about_us;
	private RelativeLayout rl_service;
	private Button btn_exit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		init();
	}

	@Override
	public void initViews() {
		super.initViews();
		iv_back = (ImageView) fv(R.id.iv_back);
		rl_about_us = (RelativeLayout) fv(R.id.rl_about_us);
		rl_service = (RelativeLayout) fv(R.id.rl_service);
		btn_exit = (Button) fv(R.id.btn_exit);
	}

	/**
	 * The activity itself is the one listener for all four views, so each new clickable view also
	 * needs a case in onClick.
	 */
	@Override
	public void initSetListener() {
		super.initSetListener();
		iv_back.setOnClickListener(this);
		rl_about_us.setOnClickListener(this);
		rl_service.setOnClickListener(this);
		btn_exit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.rl_about_us:
			startActivity(new Intent(mContext, AboutUs_Activity.class));
			break;
		case R.id.rl_service:
			startActivity(new Intent(mContext, Agreement_Activity.class));
			break;
		case R.id.btn_exit:
			// 退出登录
			SharedPreferencesDAO.getInstance(mContext).putBoolean("login_state", false);
			SharedPreferencesDAO.getInstance(mContext).putString("token", "");
			finish();
			break;
		}
	}
}
