/*
 * Static helpers for one shared loading dialog, centred toasts and one-button message dialogs. The
 * loading dialog lives in a static field, so showLoadingDialog and hideLoadingDialog act on the
 * same instance whichever caller invokes them.
 */
package com.calvatro.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calvatro.yh.R;

public class ShowUtils {

	/**
	 * Holds the dialog currently shown, or null once it has been hidden or has failed; it keeps
	 * the context it was built with.
	 */
	private static AlertDialog loadingdialog;
	private static Toast toast;
	private static final String TAG = "ShowUtils";

	public static void showLoadingDialog(Context context, final String text) {
		try {
			// A dialog that is already showing is reused, so a second call during loading changes
			// nothing; otherwise a new one is built for the given context.
			if (loadingdialog == null || !loadingdialog.isShowing()) {
				loadingdialog = new ProgressDialog(context,
						R.style.CustomProgressDialog);
			}
			if (!loadingdialog.isShowing()) {
				View view = LayoutInflater.from(context).inflate(
						R.layout.dialog_loading, null);
				TextView ltext = (TextView) view.findViewById(R.id.loading_text);
				// Null or empty text keeps the layout's own label.
				if (text != null && !text.equals("")) {
					ltext.setText(text);
				}

				loadingdialog.setCancelable(true);
				loadingdialog.setCanceledOnTouchOutside(false);
				loadingdialog.setMessage(context.getResources().getString(
						R.string.loading_message));
				loadingdialog.show();
				// The custom layout is applied after show, so it replaces the content the dialog
				// set up while showing.
				loadingdialog.setContentView(view);
			}
		} catch (Exception e) {
			// Dropping the reference makes the next call build a new dialog instead of reusing the
			// failed one.
			loadingdialog = null;
			e.printStackTrace();
		}

	}

	public static void hideLoadingDialog(Context context) {
		try {
			if (loadingdialog != null && loadingdialog.isShowing()) {
				loadingdialog.dismiss();
				// Clearing the field makes the next show call create a new dialog.
				loadingdialog = null;
			}
		} catch (Exception e) {
			loadingdialog = null;
		}

	}

	public static void showToast(Context context, String txt) {
		// Each call makes a new Toast and overwrites the field; earlier toasts are not cancelled.
		toast = Toast.makeText(context, txt, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();
	}

	public static void showLongToast(Context context, String txt) {
		toast = Toast.makeText(context, txt, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();
	}

	public static void showDialog(Context context, String msg,
			final DialogClickListener l) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setMessage(msg);
		dialog.setButton("确定", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// The dialog closes before the listener runs; with a null listener it only closes.
				arg0.dismiss();
				if(l != null)
					l.onClick();
			}
		});
		dialog.show();
	}

	public static void showDialog(Context context, String msg) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setMessage(msg);
		dialog.setButton("确定", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		});
		dialog.show();
	}

	public interface DialogClickListener {
		public void onClick();
	}

}
