/*
 * Keeps one static reference per kind of dialog: the progress dialog, a cancelable dialog with a
 * dismiss listener, and one slot shared by the blocking and waiting dialogs. Each show method
 * replaces what its field held, and the matching dismiss method closes it, so callers from any
 * screen act on the same dialog. Pages come from PageFactory, with the context cast to
 * BaseActivity.
 */
package com.dorrafen.micropay.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.calvatro.yh.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.view.FixedSizeDialog;
import com.dorrafen.view.PageFactory;

public final class ProgressDialogs {

	/** 进度条 */
	private static FixedSizeDialog progressDialog = null;

	private static AlertDialog dismissableDialog = null;

	/** 阻拦用户操作的对话框 */
	private static AlertDialog blockingDialog = null;

	public static Dialog showDialogWithListener(Context context,
			DialogInterface.OnDismissListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = PageFactory.createPage(((BaseActivity) context), 10);
		builder.setView(view);
		builder.setCancelable(true);
		// The back key can cancel this dialog but a touch outside cannot. The listener is attached
		// after show, and the dialog is kept for dismissDialog.
		dismissableDialog = builder.create();
		dismissableDialog.setCanceledOnTouchOutside(false);
		dismissableDialog.show();
		dismissableDialog.setOnDismissListener(listener);
		return dismissableDialog;
	}

	/**
	 * 关闭 User Loading
	 */
	public static void dismissProgress() {
		// A dialog that exists but is not showing stays in the field. The next showProgress
		// dismisses it before creating a new one.
		if ((progressDialog != null) && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 显示 User Loading
	 */
	public static void showProgress(Context context) {
		// Dismissing first keeps at most one progress dialog tracked, which is the one
		// SdkClient.post's isProgressShowing check sees.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = new FixedSizeDialog(context,
				ResLoader.getLayout(R.layout.activity_confirmanorder));
		progressDialog.show();
	}

	/**
	 * 显示 User Loading（isDismissAble 未被使用）
	 */
	public static void showProgressWithOption(Context context,
			boolean isDismissAble) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog = new FixedSizeDialog(context,
				ResLoader.getLayout(R.layout.activity_confirmanorder), false);

		progressDialog.show();
	}

	/**
	 * 显示 仅供操作不能退出dialog
	 */
	public static void showBlockingDialog(Context context) {
		// Blocking and waiting dialogs share blockingDialog, so opening either one closes the
		// other. Exceptions from show are caught, and in that case the dialog simply does not
		// appear.
		dismissBlockingDialog();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = PageFactory.createPage(((BaseActivity) context), 4);

		builder.setView(view);
		builder.setCancelable(false);
		blockingDialog = builder.create();
		try {
			blockingDialog.show();
		} catch (Throwable sx) {
		}
	}

	/**
	 * 用于查看dialog是否显示
	 */
	public static boolean isProgressShowing() {
		return ((progressDialog != null) && progressDialog.isShowing());
	}

	/**
	 * 用于关闭或取消dialog
	 */
	public static void dismissBlockingDialog() {
		// The field is not cleared, so repeated calls dismiss the same dialog again.
		if (blockingDialog != null) {
			try {
				blockingDialog.dismiss();
			} catch (Exception e) {

			}
		}
	}

	public static void showWaitingDialog(Context context) {
		dismissBlockingDialog();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = PageFactory.createPage(((BaseActivity) context), 20);

		builder.setView(view);
		builder.setCancelable(false);
		blockingDialog = builder.create();
		try {
			blockingDialog.show();
		} catch (Throwable sx) {
		}
	}

	/**
	 * 关闭 showDialogWithListener 显示的对话框
	 */
	public static void dismissDialog() {
		if (dismissableDialog != null)
			dismissableDialog.dismiss();
	}
}
