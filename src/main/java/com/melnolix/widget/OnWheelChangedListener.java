package com.melnolix.widget;

/**
 * Wheel changed listener interface. 滚轮改变监听接口
 */
public interface OnWheelChangedListener {
	/**
	 * 滚轮改变可以使用的方法
	 * onChanged:用来改变城市地址，显示View属性的改变
	 * 
	 * 在此方法中，wheel.getCurrentItem()用来获取当前地址属性(如:省、市)。
	 * 
	 * @param wheel the wheel view whose state has changed
	 *
	 * @param oldValue the old wheel value
	 *
	 * @param newValue the new wheel value
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
