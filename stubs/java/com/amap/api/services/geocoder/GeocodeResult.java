/* Stand-in for the AMap search SDK: the result of a geocoding (the stand-in makes none). */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
