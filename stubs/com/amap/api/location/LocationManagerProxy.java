/*
 * Stand-in for the AMap location service (a device service that is not rebuilt here).
 * It answers a location request with the position the device has been given through setLocation
 * (a test, or the start command, plays the device); with none, the listener hears nothing.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {
	private static AMapLocation deviceLocation;

	private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	private LocationManagerProxy() {
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	/** The device's current position, or null when it cannot locate. */
	public static void setLocation(AMapLocation location) {
		deviceLocation = location;
	}

	/**
	 * This posts one fix at most; the SDK keeps reporting every minTime milliseconds.
	 */
	public void requestLocationData(String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		listeners.add(listener);
		final AMapLocation location = deviceLocation;
		if (location == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listeners.contains(listener)) {
					listener.onLocationChanged(location);
				}
			}
		});
	}

	public void setGpsEnable(boolean enable) {
	}

	public void removeUpdates(AMapLocationListener listener) {
		listeners.remove(listener);
	}

	public void destroy() {
		listeners.clear();
	}
}
