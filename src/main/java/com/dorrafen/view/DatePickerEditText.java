/*
 * Read-only text field that picks a date through a dialog opened on click or focus. The dialog
 * writes year, month and day back into package fields. Its buttons either format those into the
 * text as yyyy-MM-dd or clear it, then call the optional callbacks, and getDate parses the same
 * format back.
 */
package com.dorrafen.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器
 *            使用EditText模拟
 * 
 * 
 */
public final class DatePickerEditText extends EditText {
	ClearCallback clearListener;
	ConfirmCallback confirmListener;

	/**
	 * These hold the current picker state; month is zero-based as in Calendar, and the confirm
	 * button adds 1 when it formats it.
	 */
	int year, month, day;

	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

	// 日期选择弹出框
	DatePickerDialog dialog;

	public DatePickerEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 禁止键盘输入
		this.setInputType(InputType.TYPE_NULL);
		// Turns off the keyboard on focus by reflection. If the lookup or the call fails, the
		// field relies on input type TYPE_NULL alone.
		try {
			Method mtd = EditText.class.getMethod("setShowSoftInputOnFocus",
					new Class[] { boolean.class });
			mtd.setAccessible(true);
			mtd.invoke(this, false);// 获取焦点时不弹出软键盘
		} catch (Exception e) {
			// ignore
		}

		// 初始化日期对话框
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
		// The dialog must exist before setClearButton and setButton below, which both act on it.
		dialog = new DateDialog(this, getContext(), new DateSetListener(this),
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));

		// set default clear button
		setClearButton("取消", null);

		// set default confirm button
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "设置",
				new DateConfirmListener(this));

		// 设置焦点监听器
		setOnFocusChangeListener(new FocusShowListener(this));

		setOnClickListener(new ClickShowListener(this));
	}

	/**
	 * 获取日期
	 * 
	 * @return
	 */
	public final Date getDate() throws ParseException {
		// An empty field, as left by the clear button, gives null; any other text not in
		// yyyy-MM-dd throws ParseException.
		if (TextUtils.isEmpty(getText())) {
			return null;
		}

		return format.parse(getText().toString());
	}

	/**
	 * set confirm callback listener
	 * 
	 * @param confirmListener
	 */
	public final void setConfirmListener(ConfirmCallback confirmListener) {
		this.confirmListener = confirmListener;
	}

	/**
	 * 设置清空按钮文字和回调监听器
	 * 
	 * @param label
	 * @param clearListener
	 */
	public final void setClearButton(String label, ClearCallback clearListener) {
		this.clearListener = clearListener;

		// set clear button
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, label,
				new ClearClickListener(this));
	}

	/**
	 * 显示日期选择框
	 */
	public final void show() {
		// Focus and click both call this, so a dialog that is already showing is left as is.
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}
}
