/*
 * Stand-in for the Umeng update checker (an outside service that is not rebuilt here):
 * there is no update server, so a check finds no newer version and shows nothing.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void update(Context context) {
	}
}
