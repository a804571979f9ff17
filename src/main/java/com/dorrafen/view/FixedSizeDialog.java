package com.dorrafen.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 定制化对话框
 * 
 * 
 */
public final class FixedSizeDialog extends Dialog {
	/**
	 * Sizes are in dp, scaled by screen density. 200 at density 2.0 gives a window 400 px wide.
	 */
	private static int defaultWidth = 200;
	private static int defaultHeight = 150;
	private boolean dismissOnBack;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @param content
	 *            内容
	 */
	private FixedSizeDialog(Context context, int width, int height,
			Object content) {
		super(context, android.R.style.Theme_Dialog);

		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// 无标题栏
		window.requestFeature(Window.FEATURE_NO_TITLE);

		// do setContentView
		if (content instanceof View) {
			setContentView((View) content);
		} else {
			// Anything that is not a View is cast to Integer as a layout resource id. Other types
			// throw ClassCastException.
			setContentView((Integer) content);
		}

		// 不可以取消
		setCancelable(false);

		// 设置对话框大小
		float dn = context.getResources().getDisplayMetrics().density;
		lp.width = (int) (width * dn);
		lp.height = (int) (height * dn);
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
	}

	/**
	 * 
	 * @param context
	 *            上下文
	 * @param content
	 *            内容
	 */
	public FixedSizeDialog(Context context, Object content) {
		// This form always dismisses on back.
		this(context, defaultWidth, defaultHeight, content);
		dismissOnBack = true;
	}

	/**
	 * 
	 * @param context
	 *            上下文
	 * @param content
	 *            内容
	 * @param dismissOnBackPress
	 *            back are dismissed
	 */
	public FixedSizeDialog(Context context, Object content,
			boolean dismissOnBackPress) {
		this(context, defaultWidth, defaultHeight, content);
		dismissOnBack = dismissOnBackPress;
	}

	/**
	 * 覆盖系统的返回功能
	 */
	@Override
	public final void onBackPressed() {
		if (dismissOnBack) {
			dismiss();
		}
	}
}
