/* Stand-in for the Baidu location SDK: a location fix with its place names. */
package com.baidu.location;

public class BDLocation {

	private final double latitude;

	private final double longitude;

	private final String province;

	private final String city;

	private final String addrStr;

	/**
	 * Package-private and with fixed fields in this stub, unlike the Baidu SDK's BDLocation, which
	 * has a public constructor and setters.
	 */
	BDLocation(double latitude, double longitude, String province, String city, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.province = province;
		this.city = city;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
