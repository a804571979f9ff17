/*
 * Looks up the device ID and a SIM string through TelephonyManager, caching each in a static field
 * once a non-null result comes back. If the service is unavailable it returns "" without caching,
 * so later calls retry.
 */
package com.dorrafen.micropay.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 *
 */

public final class DeviceInfo {

    private static String imei = null;
    private static String simInfo = null;

    public static String getImei(Context context) {
        if (imei != null)
            return imei;

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null == tm)
            return "";

        imei = tm.getDeviceId();

        return imei;

    }


    public static String getSimInfo(Context context) {
        if (simInfo != null)
            return simInfo;

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null == tm)
            return "";

        // A null serial or subscriber ID appears as the text "null" on its side of the '|'.
        simInfo = tm.getSimSerialNumber() + "|" + tm.getSubscriberId();
        return simInfo;
    }
}
