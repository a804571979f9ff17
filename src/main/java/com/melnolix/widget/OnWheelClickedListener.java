package com.melnolix.widget;

/**
 * Wheel clicked listener interface. 滚轮点击事件监听接口
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * 当前滚轮选中的Item。
     * 在此方法中，itemIndex为滚轮Item的索引。
     * @param wheel the wheel view      滚轮View
     * @param itemIndex the index of clicked item 
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
