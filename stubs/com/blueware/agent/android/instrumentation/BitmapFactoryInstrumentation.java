/*
 * Stand-in for the OneAPM (BlueWare) agent's BitmapFactory wrapper: each call is the plain BitmapFactory call it wraps.
 */
package com.blueware.agent.android.instrumentation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class BitmapFactoryInstrumentation {
	private BitmapFactoryInstrumentation() {
	}

	public static Bitmap decodeStream(InputStream is) {
		return BitmapFactory.decodeStream(is);
	}

	public static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) {
		return BitmapFactory.decodeFile(pathName, opts);
	}
}
