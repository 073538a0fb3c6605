/* Stand-in for the AMap location SDK: what AMapLocationClient reports a fix to. */
package com.amap.api.location;

public interface AMapLocationListener {

	void onLocationChanged(AMapLocation location);
}
