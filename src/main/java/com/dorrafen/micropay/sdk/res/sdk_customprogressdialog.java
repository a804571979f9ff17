/*
 * Builds the loading view in code: a vertical, centered LinearLayout holding a ProgressBar above a
 * message TextView. Colors and the text size are resolved through ResLoader, and the message sits
 * 10dp below the bar.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvatro.yh.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * 请求进行中的进度框（ProgressDialogs.showProgress）
 */
public class sdk_customprogressdialog {

	public View createView(Context ctx){
		LinearLayout linearLayout0 = new LinearLayout(ctx,null);
		linearLayout0.setGravity(Gravity.CENTER);
		linearLayout0.setBackgroundColor(ResLoader.getColor(R.color.edit_hint));
		linearLayout0.setOrientation(LinearLayout.VERTICAL);
			ProgressBar progressBar = new ProgressBar(ctx,null);
		linearLayout0.addView(progressBar,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			TextView tvMsg = new TextView(ctx,null);
			// The fixed id lets the message view be found with findViewById on this layout.
			tvMsg.setId(0x7f090028); // id_tv_loadingmsg
			tvMsg.setTextColor(ResLoader.getColor(R.color.separator));
			tvMsg.setText("正在加载...");
			tvMsg.setTextSize(ResLoader.getDim(2131099673));
			LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// setMargins takes pixels, so each dp value goes through getDim; only the top margin
			// is non-zero.
			msgLp.setMargins(ResLoader.getDim(0d,"dp"), ResLoader.getDim(10d,"dp"), ResLoader.getDim(0d,"dp"), ResLoader.getDim(0d,"dp"));
		linearLayout0.addView(tvMsg,msgLp);
		return linearLayout0;
	}
}
