/* Stand-in for the AMap 2D map SDK: makes camera moves. */
package com.amap.api.maps2d;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate(null, zoom);
	}
}
