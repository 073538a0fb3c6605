/*
 * Holds one process-wide AMap location client in static fields. init builds the client once, in
 * high-accuracy mode, and registers a listener that stores each fix without an error code.
 * startLocation and stopLocation drive that client. The getters only read the stored fix, so they
 * can be called at any time.
 */
package com.library.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位：一个进程共用的高德定位客户端，保存最近一次成功的定位。init 要在 startLocation 之前调用；
 * 还没有定位时经纬度为 0，地址为空字符串，getLocation 返回 null。
 */
public class LocationHelper {

	/**
	 * Shared by all the static methods and null until init runs. Calling startLocation or
	 * stopLocation before init throws a NullPointerException.
	 */
	private static AMapLocationClient	locationClient;

	/** 最近一次成功的定位 */
	private static AMapLocation			location;

	public static void init(Context context) {
		// Later calls to init do nothing, so the context from the first call is the one the client
		// keeps.
		if (locationClient == null) {
			// The application context keeps the long-lived client from holding on to an Activity
			// passed in here.
			locationClient = new AMapLocationClient(context.getApplicationContext());
			AMapLocationClientOption option = new AMapLocationClientOption();
			option.setLocationMode(AMapLocationMode.Hight_Accuracy);
			locationClient.setLocationOption(option);
			locationClient.setLocationListener(new AMapLocationListener() {

				@Override
				public void onLocationChanged(AMapLocation amapLocation) {
					// 定位失败时保留上一次的结果
					if (amapLocation != null && amapLocation.getErrorCode() == 0) {
						location = amapLocation;
					}
				}
			});
		}
	}

	public static void startLocation() {
		locationClient.startLocation();
	}

	public static void stopLocation() {
		locationClient.stopLocation();
	}

	public static AMapLocation getLocation() {
		return location;
	}

	public static double getLongitude() {
		return location != null ? location.getLongitude() : 0;
	}

	public static double getLatitude() {
		return location != null ? location.getLatitude() : 0;
	}

	public static String getAddress() {
		return location != null ? location.getAddress() : "";
	}
}
