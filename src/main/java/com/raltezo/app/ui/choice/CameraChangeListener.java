/*
 * Each time the camera stops, copies the map centre into the activity's latitude and longitude and
 * starts an address lookup for that point; moves in progress are ignored.
 */
package com.raltezo.app.ui.choice;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;

/**
 * 地图停下后，地图中心即所选位置：记下经纬度并查它的地址
 */
class CameraChangeListener implements AMap.OnCameraChangeListener {

	private final ChoiceLocationSelectActivity activity;

	CameraChangeListener(ChoiceLocationSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCameraChange(CameraPosition position) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		activity.latitude = position.target.latitude;
		activity.longitude = position.target.longitude;
		// ConfirmClickListener returns these same fields, so the last stopped position is the one
		// confirmed.
		activity.searchAddress(new LatLonPoint(activity.latitude, activity.longitude));
	}
}
