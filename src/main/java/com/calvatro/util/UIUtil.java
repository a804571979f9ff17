/*
 * Static helpers for screen width, version name, hiding the keyboard and format checks on user
 * input. The checks use String.matches, so each pattern has to match the whole string.
 */
package com.calvatro.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calvatro.activity.shopping.SelectStandardAdapter;

/**
 * @类描述：界面与输入校验工具
 */
public class UIUtil {

	public static int dip2px(Context context, float dpValue) {
		return SelectStandardAdapter.dip2px(context, dpValue);
	}

	public static boolean isEmpty(String str) {
		// Whitespace-only text counts as empty, as does exactly "null". The text " null" with
		// spaces around it does not.
		return str == null || str.trim().length() == 0 || "null".equals(str);
	}

	/** 屏幕宽度 */
	public static int getWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** 当前版本名 */
	public static String getLocalVer(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package gives the empty string rather than null.
			return "";
		}
	}

	/** 手机号：1开头的11位数字 */
	public static boolean isMobileNO(String mobile) {
		// The second digit must be 3 to 9, so 11-digit numbers starting 10, 11 or 12 are rejected.
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}

	/** 联系电话：手机号或带区号的固定电话 */
	public static boolean isPhoneNumber(String phone) {
		// A landline is 0, then 2 or 3 more area digits, an optional hyphen and 7 or 8 digits.
		// That is 10 to 12 digits in all.
		return isMobileNO(phone) || (phone != null && phone.matches("0\\d{2,3}-?\\d{7,8}"));
	}

	/** 身份证号：15位数字或18位（末位可为X） */
	public static boolean isIDcardNumber(String id) {
		// Only length and characters are checked; there is no checksum or date check.
		return id != null && id.matches("\\d{15}|\\d{17}[\\dXx]");
	}

	public static void closeKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
