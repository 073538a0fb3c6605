/* Stand-in for the AMap 2D map SDK: the map's controls (nothing is drawn, so they are kept only). */
package com.amap.api.maps2d;

public final class UiSettings {

	UiSettings() {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
	}

	public void setZoomControlsEnabled(boolean enabled) {
	}

	public void setScaleControlsEnabled(boolean enabled) {
	}
}
