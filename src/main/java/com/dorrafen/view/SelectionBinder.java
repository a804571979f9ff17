package com.dorrafen.view;

/**
 * Selection 绑定监听器<br>
 * 用于将选中项绑定到选项View
 * 
 * 
 */
public class SelectionBinder implements ItemSelectListener {
	final SelectTextView selectView;

	/**
	 * 构造方法
	 * 
	 * @param selectView
	 *            选项View
	 */
	SelectionBinder(SelectTextView selectView) {
		this.selectView = selectView;
	}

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
	@Override
	public void onItemSelected(int index, String label, String value) {
		// bind data
		selectView.selectedIndex = index;
		// The fields are set before setText, so getText, which returns label, already reflects the
		// new choice.
		selectView.value = value;
		selectView.label = label;
		selectView.setText(selectView.label);
	}
}
