/*
 * About screen without a window title that shows the app's local version and closes when the back
 * image is tapped. initSetListener uses iv_back, which initViews assigns.
 */
package com.calvatro.activity.my;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.base.BaseActivity;
import com.calvatro.util.UIUtil;
import com.calvatro.yh.R;

/** 关于我们界面 */
public class AboutUs_Activity extends BaseActivity{

	private ImageView iv_back;
	private TextView tv_version;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The framework requires this before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_us);
		init();
	}

	@Override
	public void initViews() {
		super.initViews();
		iv_back = (ImageView) fv(R.id.iv_back);
		tv_version = (TextView) fv(R.id.tv_version);
		tv_version.setText("版本号：" + UIUtil.getLocalVer(this));
	}

	@Override
	public void initSetListener() {
		super.initSetListener();
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AboutUs_Activity.this.finish();
			}
		});
	}

}
