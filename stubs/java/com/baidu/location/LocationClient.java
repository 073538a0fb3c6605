/* Stand-in for the Baidu location SDK. No positioning here: start reports at once (posted to the
 * main looper) one fix to each registered listener, at the place the system property
 * stub.location names ("lat,lng,city[,address[,province]]", default Beijing; see
 * stub.sdk.StubLocation); stop drops a fix not yet delivered. */
package com.baidu.location;

import android.content.Context;

import stub.sdk.StubDevice;
import stub.sdk.StubLocation;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			StubLocation place = StubLocation.current();
			BDLocation location = new BDLocation(place.latitude, place.longitude, place.province, place.city, place.address);
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
		StubDevice.cancel(report);
		StubDevice.post(report);
	}

	public void stop() {
		started = false;
		StubDevice.cancel(report);
	}

	public boolean isStarted() {
		return started;
	}
}
