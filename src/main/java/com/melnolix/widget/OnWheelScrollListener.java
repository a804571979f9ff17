package com.melnolix.widget;

/**
 * Wheel scrolled listener interface. 滚轮滚动监听接口
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started. 滚轮开始滚动可以使用此方法。
     * 
     * @param wheel the wheel view. 滚轮View属性 
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended. 滚轮停止不动后可以使用此方法。
     * 
     * @param wheel the wheel view. 滚轮View属性
     */
    void onScrollingFinished(WheelView wheel);
}
