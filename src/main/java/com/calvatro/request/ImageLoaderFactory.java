/*
 * Configures the Universal Image Loader singleton, builds display options, and sends every display
 * overload to one method that may rewrite the URI before loading. initImageLoader must run once
 * before any display call, because each call goes through ImageLoader.getInstance(). Overloads
 * without a width pass -1, which leaves out the width parameter. Overloads without options use the
 * defaults, whose three placeholders are the same empty drawable.
 */
package com.calvatro.request;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.calvatro.util.ConfigManager;
import com.calvatro.yh.R;

import java.io.File;

public class ImageLoaderFactory {
	
	/**
	 * 获取图片读取器Imageloader的配置
	 */
	public static ImageLoaderConfiguration getConfiguration(Context context) {
		new File(ConfigManager.CACHE_DIR).mkdirs();
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, ConfigManager.CACHE_DIR);
		// 根据需求，自行配置
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			.memoryCacheExtraOptions(480, 800)
			.threadPoolSize(5)
			.threadPriority(Thread.NORM_PRIORITY - 1)
			.denyCacheImageMultipleSizesInMemory()
			.memoryCacheSize(5*1024*1024)
			.diskCache(new UnlimitedDiskCache(cacheDir))
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.build();
		
		// Up to 5 loader threads take the newest requests first (LIFO). The memory cache is capped
		// at 5*1024*1024 = 5,242,880 bytes and keeps one decoded size per URI. The disk cache has
		// no size limit.
		return config;
	}
	
	/**
	 * 初始化图片读取器
	 */
	public static void initImageLoader(Context context) {
		// Must run before any display overload; a new configuration is built on each call.
		ImageLoader.getInstance().init(getConfiguration(context));
	}
	
	public static DisplayImageOptions getImageOptions(int stubImageRes, int imageRes, int failImageRes) {
		
		// The later showImageOnFail call replaces the earlier one, so failures show failImageRes.
		// Loading shows stubImageRes, and an empty URI shows imageRes. Images are cached in memory
		// and on disk, subsampled by a whole-number factor, and faded in over 300 ms.
		return new DisplayImageOptions.Builder()
		.showImageOnFail(stubImageRes)
		.showImageForEmptyUri(imageRes)
		.showImageOnLoading(stubImageRes)
		.showImageOnFail(failImageRes)
		.cacheOnDisk(true)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.displayer(new FadeInBitmapDisplayer(300)).build();
	}
	
	public static DisplayImageOptions getDefaultImageOptions() {
		return getImageOptions(R.drawable.shape_empty_drawable, R.drawable.shape_empty_drawable, R.drawable.shape_empty_drawable);
	}
	
	public static void display(String uri, ImageView imageView) {
		display(uri, imageView, -1, getDefaultImageOptions());
	}
	
	public static void display(String uri, ImageView imageView, DisplayImageOptions options) {
		display(uri, imageView, -1, options);
	}
	
	public static void display(String uri, ImageView imageView, int width) {
		display(uri, imageView, width, getDefaultImageOptions());
	}
	
	public static void display(String uri, ImageView imageView, int width, DisplayImageOptions options) {
		// Only URIs containing this marker are rewritten. For example, "a/kssws/p.jpg" with width
		// 200, when isDataWIFIUp is false, becomes
		// "a/kssws/p.jpg@base@tag=imgScale&w=200&F=webp&q=50". A URI that already holds the tag
		// gets only "&w=200&F=webp&q=50" appended.
		if (uri != null && uri.contains("kssws")) {
			if (uri.contains("@base@tag=imgScale")) {
				if (width > 0) {
					uri = uri + "&w="+ width;
				}
				uri = uri + "&F=webp";
			} else {
				uri = uri + "@base@tag=imgScale";
				if (width > 0) {
					uri = uri + "&w="+ width;
				}
				uri = uri + "&F=webp";
			}
			
			if (!NetworkManager.instance().isDataWIFIUp()) {
				uri = uri + "&q=50";
			}
		}
		ImageLoader.getInstance().displayImage(uri, imageView, options);
	}
}
