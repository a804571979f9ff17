/*
 * On click, opens a dialog around the activity's shared wheel view. Both buttons detach that view
 * again. Confirming shows a toast of the current province, city, district and zip code joined by
 * commas.
 */
package com.melnolix.showdialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

class ShowDialogListener implements View.OnClickListener {
	final MainActivity activity;
	ShowDialogListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// 返回键或点外面关掉的对话框没有取下滚轮，先从旧的对话框取下
		if (activity.dialogView.getParent() != null) {
			((ViewGroup) activity.dialogView.getParent()).removeView(activity.dialogView);
		}
		// The same dialogView is reused for every dialog. A View can have only one parent, so it
		// must be detached before setView adds it again.
		new AlertDialog.Builder(activity)
		.setTitle("\ufffd\ufffd\u0461\ufffd\ufffd")
		.setView(activity.dialogView)
		.setPositiveButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				((ViewGroup)activity.dialogView.getParent()).removeView(activity.dialogView);
				Toast.makeText(activity, "\ufffd\ufffd\u01f0\u0461\ufffd\ufffd:"+activity.mCurrentProviceName + "," + activity.mCurrentCityName + "," + activity.mCurrentDistrictName+","+activity.mCurrentZipCode, Toast.LENGTH_SHORT).show();
			}
		})
		.setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				((ViewGroup)activity.dialogView.getParent()).removeView(activity.dialogView);
				Toast.makeText(activity, "\u0221\ufffd\ufffd", Toast.LENGTH_SHORT).show();
			}
		})
		.show();
	}

}
