/*
 * Keeps the owning ViewPagerActivity's page counter text in step with the pager.
 */
package com.calvatro.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener{
	
	final ViewPagerActivity activity;
	
	PageChangeListener(ViewPagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Positions are zero-based, so selecting position 2 of 5 pages shows "3 / 5". The total is
		// read from the adapter each time.
		activity.mTipTxt.setText((position + 1) + " / " + activity.mViewPager.getAdapter().getCount());
	}

}
