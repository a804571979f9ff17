package com.melnolix.widget;

/**
 * Wheel adapter interface.
 * <p>滚轮适配接口
 */
public interface WheelAdapter {
    
	/** 
	 * Whell adapter item count 
	 * <p>获取item个数 */
    public int getItemsCount();
    
    /**
     * Wheel adapter item 
     * <p>获取每一个index的数值
     * @param index the item index
     * @return the wheel item text or <code>null</code>
     */
    public String getItem(int index);
    
    /**
     * Wheel adapter maximum items length
     * <p>获取多个数值时的最大字符串长度
     * @return the maximum length of item texts or <code>-1</code>
     */
    public int getMaximumLength();
}
