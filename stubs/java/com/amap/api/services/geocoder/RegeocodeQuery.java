/* Stand-in for the AMap search SDK: a reverse-geocoding query (point, radius in metres, kind of
 * coordinates; the stand-in's answer does not depend on them). */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

	public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
	}
}
