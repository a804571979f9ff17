/*
 * Shrinks an image file for upload by decoding it at a power-of-two sample size and re-encoding it
 * as JPEG next to the original.
 */
package com.calvatro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @类描述：图片压缩，上传前把照片缩小
 */
public class BitmapUtil {
	private static final int MAX_SIDE = 1024;
	private static final int QUALITY = 80;

	/** 压缩图片，写到同目录下的新文件，返回新文件路径；失败时返回原路径 */
	public static String compressImage(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample until the longer side fits within 1024: a 4000x3000 photo gives 4000,
		// 2000 and then 1000, so the sample is 4.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return path;
		}
		// Only a lowercase .jpg ending is replaced: "a.jpg" becomes "a_compress.jpg", while
		// "a.png" becomes "a.png_compress.jpg".
		String out = path.replaceAll("\\.jpg$", "") + "_compress.jpg";
		try {
			FileOutputStream fos = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
			fos.close();
			return out;
		} catch (IOException e) {
			e.printStackTrace();
			return path;
		} finally {
			bitmap.recycle();
		}
	}
}
