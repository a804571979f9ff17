package com.dorrafen.view;

/**
 * 清除动作监听器
 * 
 * 
 */
public interface ClearCallback {
	/**
	 * 清除回调
	 */
	void onClear();
}
