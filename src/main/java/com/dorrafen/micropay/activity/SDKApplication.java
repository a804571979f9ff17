/*
 * Holds process-wide state for the payment code: a static key/value cache reached through the
 * last-constructed instance, readers for manifest meta-data, and display labels for card types and
 * currencies. Only the user id entry is mirrored to the private "cache" SharedPreferences, so it
 * survives a restart while every other entry lives only in memory.
 */
package com.dorrafen.micropay.activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.CodeAndKeyConstants;

import java.util.HashMap;

/**
 * 记录一些全局数据
 */
public class SDKApplication extends Application {

    private static HashMap<String, Object> cache;

    private static SDKApplication instance;

    /**
     * Each construction replaces the static instance and starts an empty cache, so anything put
     * before it is dropped.
     */
    public SDKApplication() {
        instance = this;
        cache = new HashMap<String, Object>();
    }

    public static SDKApplication getInstance() {
        return instance;
    }

    /**
     * Only "DEBIT_CARD" yields the savings-card label; any other value, null included, yields the
     * credit-card label.
     */
    public static String getCardTypeName(String cardType) {
        return "DEBIT_CARD".equals(cardType) ? "储蓄卡" : "信用卡";
    }

    /**
     * Also frees the resource loader's cached drawables and managed bitmaps; the persisted user id
     * stays in SharedPreferences and is reloaded on the next read.
     */
    public static void clearCache() {
        cache.clear();
        ResLoader.clearUp();
    }

    /**
     * Unlisted codes and null fall through to "¥", e.g. "HKD" returns "¥".
     */
    public static String getCurrencySymbol(String currency){
        return "CNY".equals(currency)?"元":"USD".equals(currency)?"＄":"JPY".equals(currency)?"日元":"KRW"
                .equals(currency)?"韩元":"GBP".equals(currency)?"英镑": ("EUR".equals(currency)?"欧元":"¥");
    }

    /**
     * A missing meta-data bundle, a missing key or an unknown package all yield defaultValue.
     */
    public final int getMetaInt(String meta, int defaultValue) {
        int value;
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            value = ai.metaData == null ? defaultValue : ai.metaData.getInt(meta, defaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("SDKApplicatino", e.getMessage());
            value = defaultValue;
        }
        return value;
    }

    public final Object getCachedValue(String key) {
        // On a miss for the user id key the value is restored from SharedPreferences; if none is
        // stored, null is returned.
        if (CodeAndKeyConstants.userIdKey.equals(key) && !cache.containsKey(key)) {
            SharedPreferences sp = getSharedPreferences("cache", Context.MODE_PRIVATE);
            String value = sp.getString(CodeAndKeyConstants.userIdKey, null);
            if (value != null)
                cache.put(key, value);
        }
        return cache.get(key);
    }

    public final String getMetaString(String meta,String defaultValue) {
        String value;
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            value = ai.metaData == null ? defaultValue : ai.metaData.getString(meta, defaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("SDKApplicatino", e.getMessage());
            value = defaultValue;
        }
        return value;
    }

    public final void putCachedValue(String key, Object value) {
        if (CodeAndKeyConstants.userIdKey.equals(key)) {
            SharedPreferences sp = getSharedPreferences("cache", Context.MODE_PRIVATE);
            // commit writes before returning; value.toString() makes a null value for this key
            // throw before the memory cache changes.
            sp.edit().putString(CodeAndKeyConstants.userIdKey, value.toString()).commit();
        }
        cache.put(key, value);
    }

    public final Object get(String key) {
        return getCachedValue(key);
    }

    public final void put(String key, Object value) {
        putCachedValue(key, value);
    }

    public final int getInt(String meta, int defaultValue) {
        return getMetaInt(meta, defaultValue);
    }
}
