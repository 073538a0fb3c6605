/* Stand-in for the AMap location SDK: a location fix (error code 0 = ok), with its city and
 * address. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	private int errorCode;

	private String errorInfo = "success";

	private String city = "";

	private String address = "";

	public AMapLocation(String provider) {
		super(provider);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public String getCity() {
		return city;
	}

	public String getAddress() {
		return address;
	}

	void setCity(String city) {
		this.city = city;
	}

	void setAddress(String address) {
		this.address = address;
	}
}
