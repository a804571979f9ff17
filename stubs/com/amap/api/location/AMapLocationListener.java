/*
 * Stand-in for the AMap location SDK's listener (the real SDK is not served by any registry).
 * Like the real one it is an android.location.LocationListener that also hears AMap locations.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
	void onLocationChanged(AMapLocation amapLocation);
}
