package com.dorrafen.view;

/**
 * 确认动作监听器
 * 
 * 
 */
public interface ConfirmCallback {
	/**
	 * 确认回调方法
	 */
	void onConfirm();
}
