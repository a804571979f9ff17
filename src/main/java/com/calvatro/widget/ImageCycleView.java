/*
 * Banner carousel. setImageResources builds one indicator dot per URL and sets a pager adapter
 * whose pages are recycled ImageViews, filled through ImageCycleViewListener.displayImage. It then
 * starts a repeating 3 second timer on the view's Handler, and each tick moves one page forward,
 * wrapping to the first. Page changes, whether by tick or swipe, update mImageIndex and repaint
 * the dots. Touching the pager stops the timer and lifting the finger restarts it, while
 * startImageCycle and pushImageCycle let the host resume and pause it.
 */
package com.calvatro.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvatro.util.UIUtil;
import com.calvatro.yh.R;

import java.util.ArrayList;

/**
 * 图片轮播: ViewPager 翻页, 下方圆点指示当前页, 每 3 秒自动翻到下一页 (手指按住时不翻)
 */
public class ImageCycleView extends LinearLayout {
	private Context mContext;
	private ViewPager mAdvPager;
	// 圆点
	private ViewGroup mGroup;
	private ImageView[] mImageViews;
	private int mImageIndex = 0;
	/**
	 * The Handler is created on the thread that builds the view, so the timer task and its
	 * setCurrentItem run on that thread.
	 */
	private Handler mHandler = new Handler();

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
		mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
		mGroup = (ViewGroup) findViewById(R.id.viewGroup);
		mAdvPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				mImageIndex = index;
				// Relies on setImageResources having filled mImageViews. Its length equals the
				// page count because both come from the same URL list.
				for (int i = 0; i < mImageViews.length; i++) {
					mImageViews[i].setBackgroundResource(i == index ? R.drawable.page_indicator_focused
							: R.drawable.page_indicator_unfocused);
				}
			}
		});
		mAdvPager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any down or move pauses auto-advance. Up or cancel restarts it with a full 3
				// second delay, so a swipe is never followed at once by a tick.
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					startImageTimerTask();
				} else {
					stopImageTimerTask();
				}
				// Returning false leaves the event to the ViewPager, so swiping still works.
				return false;
			}
		});
	}

	/**
	 * 装入图片
	 * @param imageUrlList 图片地址
	 * @param imageNameList 图片名称 (作为图片的描述)
	 * @param imageCycleViewListener 显示图片和点击图片的回调
	 */
	public void setImageResources(ArrayList<String> imageUrlList, ArrayList<String> imageNameList,
			ImageCycleViewListener imageCycleViewListener) {
		mGroup.removeAllViews();
		mImageViews = new ImageView[imageUrlList.size()];
		// Dots are 8dp square with 4dp margins on each side, which leaves 8dp between neighbouring
		// dots.
		int size = UIUtil.dip2px(mContext, 8);
		for (int i = 0; i < mImageViews.length; i++) {
			ImageView dot = new ImageView(mContext);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			dot.setLayoutParams(params);
			dot.setBackgroundResource(i == 0 ? R.drawable.page_indicator_focused : R.drawable.page_indicator_unfocused);
			mImageViews[i] = dot;
			mGroup.addView(dot);
		}
		// The index and the dots restart at page 0 together with the new adapter.
		mImageIndex = 0;
		mAdvPager.setAdapter(new ImageCycleAdapter(imageUrlList, imageNameList, imageCycleViewListener));
		startImageTimerTask();
	}

	/** 开始轮播 */
	public void startImageCycle() {
		startImageTimerTask();
	}

	/** 暂停轮播 */
	public void pushImageCycle() {
		stopImageTimerTask();
	}

	private void startImageTimerTask() {
		// Removing any pending post first keeps one copy of the task queued, however often this is
		// called.
		stopImageTimerTask();
		mHandler.postDelayed(mImageTimerTask, 3000);
	}

	private void stopImageTimerTask() {
		mHandler.removeCallbacks(mImageTimerTask);
	}

	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			// With one image or none there is nothing to advance to. With 3 images at index 2, (2
			// + 1) % 3 = 0 goes back to the first page.
			if (mImageViews != null && mImageViews.length > 1) {
				mAdvPager.setCurrentItem((mImageIndex + 1) % mImageViews.length);
			}
			// The task posts itself again, so it keeps running every 3 seconds until
			// stopImageTimerTask removes it.
			mHandler.postDelayed(this, 3000);
		}
	};

	private class ImageCycleAdapter extends PagerAdapter {
		private ArrayList<String> mAdList;
		private ArrayList<String> mNameList;
		private ImageCycleViewListener mImageCycleViewListener;
		// 翻走的页面留着重用
		private ArrayList<ImageView> mImageViewCacheList = new ArrayList<ImageView>();

		ImageCycleAdapter(ArrayList<String> adList, ArrayList<String> nameList, ImageCycleViewListener listener) {
			mAdList = adList;
			mNameList = nameList;
			mImageCycleViewListener = listener;
		}

		@Override
		public int getCount() {
			return mAdList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// The key object of each page is its ImageView.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView imageView;
			if (mImageViewCacheList.isEmpty()) {
				imageView = new ImageView(mContext);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else {
				// Views returned by destroyItem are reused before new ones are made, so few
				// ImageViews are ever created.
				imageView = mImageViewCacheList.remove(0);
			}
			if (mNameList != null && position < mNameList.size()) {
				imageView.setContentDescription(mNameList.get(position));
			}
			// The listener is replaced each time because a reused view would otherwise report its
			// previous position.
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mImageCycleViewListener.onImageClick(position, v);
				}
			});
			container.addView(imageView);
			// The image is loaded after the view is added to the container, and the listener
			// decides how to load it.
			mImageCycleViewListener.displayImage(mAdList.get(position), imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			ImageView view = (ImageView) object;
			container.removeView(view);
			mImageViewCacheList.add(view);
		}
	}

	/** 轮播的回调 */
	public interface ImageCycleViewListener {
		/** 把图片 imageURL 显示在 imageView 上 */
		void displayImage(String imageURL, ImageView imageView);

		/** 点了第 position 张图 */
		void onImageClick(int position, View imageView);
	}
}
