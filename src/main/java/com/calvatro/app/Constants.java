/*
 * Shared constants: a preferences key with its two allowed values for how product lists are shown,
 * and the directory for saved camera photos.
 */
package com.calvatro.app;

import com.calvatro.util.ConfigManager;

public class Constants {
	/** 商品列表显示方式（SharedPreferences的键） */
	public static final String ClASSIFT_MODE = "classify_mode";
	/**
	 * The two values stored under ClASSIFT_MODE.
	 */
	public static final String ClASSIFT_MODE_LIST = "list";
	public static final String ClASSIFT_MODE_GRID = "grid";

	/** 拍照图片保存目录 */
	public static final String IMAGEPATH = ConfigManager.CACHE_DIR + "/image/";
}
