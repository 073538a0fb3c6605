/* Stand-in for the AMap search SDK. No search server here: a reverse-geocoding answers at once
 * (posted to the main looper, result code 0) with the address of the place the system property
 * stub.location names, whatever the point (see stub.sdk.StubLocation). */
package com.amap.api.services.geocoder;

import android.content.Context;

import stub.sdk.StubDevice;
import stub.sdk.StubLocation;

public class GeocodeSearch {

	public interface OnGeocodeSearchListener {

		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(final RegeocodeQuery query) {
		final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(StubLocation.current().address));
		StubDevice.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRegeocodeSearched(result, 0);
				}
			}
		});
	}
}
