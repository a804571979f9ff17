package com.dorrafen.view;

/**
 * 监听器
 * 
 */
public interface ItemSelectListener {
	/**
	 * 回调方法
	 * 
	 * @param index
	 *            索引
	 * @param label
	 *            选中项显示
	 * @param value
	 *            选中项值
	 */
	public void onItemSelected(int index, String label, String value);
}
