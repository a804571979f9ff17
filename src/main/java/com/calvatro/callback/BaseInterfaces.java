/*
 * Declares five setup hooks that an implementing class supplies, from initialization to its logic.
 */
package com.calvatro.callback;

/**
 * @类描述：所有Activity接口

 */
public interface BaseInterfaces {
	public void init();

	public void initViews();

	public void initData();

	public void initSetListener();

	public void logic();
}
