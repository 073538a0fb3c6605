/* Stand-in for the AMap 2D map SDK: a map that draws nothing but keeps its camera. Turning "my
 * location" on activates the LocationSource; each location it reports moves the camera there,
 * and every camera move is reported to the OnCameraChangeListener (onCameraChange, then
 * onCameraChangeFinish), as the map does. */
package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public final class AMap {

	public interface OnCameraChangeListener {

		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	private final UiSettings uiSettings = new UiSettings();

	private LocationSource locationSource;

	private OnCameraChangeListener cameraChangeListener;

	private CameraPosition camera = new CameraPosition(new LatLng(39.908692, 116.397477), 10f);

	private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
		@Override
		public void onLocationChanged(Location location) {
			moveCamera(new CameraUpdate(new LatLng(location.getLatitude(), location.getLongitude()), null));
		}
	};

	AMap() {
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setLocationSource(LocationSource source) {
		this.locationSource = source;
	}

	public void setMyLocationEnabled(boolean enabled) {
		if (locationSource == null) {
			return;
		}
		if (enabled) {
			locationSource.activate(myLocationListener);
		} else {
			locationSource.deactivate();
		}
	}

	public void moveCamera(CameraUpdate update) {
		camera = new CameraPosition(update.target != null ? update.target : camera.target,
				update.zoom != null ? update.zoom : camera.zoom);
		if (cameraChangeListener != null) {
			cameraChangeListener.onCameraChange(camera);
			cameraChangeListener.onCameraChangeFinish(camera);
		}
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		this.cameraChangeListener = listener;
	}
}
