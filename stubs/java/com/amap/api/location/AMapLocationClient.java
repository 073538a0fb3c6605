/* Stand-in for the AMap location SDK. No positioning here: startLocation reports at once (posted
 * to the main looper) one fix at the place the system property stub.location names
 * ("lat,lng,city[,address[,province]]", default Beijing; see stub.sdk.StubLocation);
 * stopLocation drops a fix not yet delivered. */
package com.amap.api.location;

import android.content.Context;

import stub.sdk.StubDevice;
import stub.sdk.StubLocation;

public class AMapLocationClient {

	private AMapLocationListener listener;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (listener != null) {
				listener.onLocationChanged(fix());
			}
		}
	};

	public AMapLocationClient(Context context) {
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void setLocationOption(AMapLocationClientOption option) {
	}

	public void startLocation() {
		StubDevice.cancel(report);
		StubDevice.post(report);
	}

	public void stopLocation() {
		StubDevice.cancel(report);
	}

	public void onDestroy() {
		stopLocation();
		listener = null;
	}

	private static AMapLocation fix() {
		StubLocation place = StubLocation.current();
		AMapLocation location = new AMapLocation("lbs");
		location.setLatitude(place.latitude);
		location.setLongitude(place.longitude);
		location.setTime(System.currentTimeMillis());
		location.setCity(place.city);
		location.setAddress(place.address);
		return location;
	}
}
