/*
 * Shows product images full screen, one page per address, in a ViewPager. The addresses come from
 * the "urls" string-array extra. initData reads the array before it creates the adapter, and the
 * adapter's count and pages both read that same field. A text label shows the position as "current
 * / total". The page change listener is attached after the adapter and label are set up, because
 * init() runs initViews, initData and initSetListener in that order.
 */
package com.calvatro.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.base.BaseActivity;
import com.calvatro.request.ImageLoaderFactory;
import com.calvatro.yh.R;

/**
 * 商品图片全屏浏览，图片地址来自 extra "urls"（String[]）
 */
public class ViewPagerActivity extends BaseActivity {

	ViewPager mViewPager;
	TextView mTipTxt;// 当前第几张 / 共几张
	private String[] urls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_view_pager);
		init();
	}

	@Override
	public void initViews() {
		super.initViews();
		mViewPager = (ViewPager) fv(R.id.view_pager);
		mTipTxt = (TextView) fv(R.id.tip);
	}

	@Override
	public void initData() {
		super.initData();
		urls = getIntent().getStringArrayExtra("urls");
		mViewPager.setAdapter(new ImagePagerAdapter());
		// Starts the label on the first page. For three addresses this reads "1 / 3".
		mTipTxt.setText(1 + " / " + urls.length);
	}

	@Override
	public void initSetListener() {
		super.initSetListener();
		// The listener gets the activity itself, so it has access to the activity's views.
		mViewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return urls.length;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the ImageView itself as the page key, so a page matches its
			// key only when they are the same object.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A new ImageView is built for each page instantiated, and destroyItem removes it
			// again when the pager lets the page go.
			ImageView imageView = new ImageView(ViewPagerActivity.this);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The image loads into the view by its address.
			ImageLoaderFactory.display(urls[position], imageView);
			// The image fills the pager, and FIT_CENTER keeps its aspect ratio inside that space.
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
