package com.calvatro.util;

/**
 * Holds no members. It is a different class from android.app.ActivityManager.
 */
public class ActivityManager {
}
