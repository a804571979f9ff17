/*
 * Shows the shopping popup layout as a full-width, focusable window near the bottom of the window
 * that holds the given view.
 */
package com.calvatro.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.calvatro.yh.R;

public class PopUpwindowUtil {
	public static void showShoppingPopupWindow(Context context, View view) {

		View contentView = LayoutInflater.from(context).inflate(
				R.layout.popup_shopping, null);

		// 第一个属性为子View,第二,第三个分别为宽和高,第四个参数true表示获取焦点
		PopupWindow popupWindow = new PopupWindow(contentView,
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		// The background drawable set next is what lets a tap outside the popup close it.
		popupWindow.setTouchable(true);
		// 点其余区域销毁窗口
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.shape_empty_drawable));// 使得点击PopupWindow其余区域能够使得其销毁.
		// 1参:附属的父view,2参:gravity,3参:x轴的偏移量,4参:y轴的偏移量
		popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
				UIUtil.dip2px(context, 48));

	}
}
