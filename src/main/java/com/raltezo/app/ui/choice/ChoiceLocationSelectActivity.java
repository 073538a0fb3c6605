/*
 * Map screen for picking a location. The activity serves as the map's location source: on activate
 * it starts a high-accuracy location client and forwards good fixes to the map's my-location
 * layer, and deactivate tears that client down. searchAddress starts an asynchronous
 * reverse-geocode of a point, and onRegeocodeSearched shows the result in addressText while a
 * loading layout covers the wait. A camera-change listener and a confirm listener, each given this
 * activity, are attached. The MapView's lifecycle calls are forwarded from the matching activity
 * callbacks.
 */
package com.raltezo.app.ui.choice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.raltezo.app.R;
import com.raltezo.app.ui.BaseActivity;

public class ChoiceLocationSelectActivity extends BaseActivity implements LocationSource, AMapLocationListener,
	OnGeocodeSearchListener {

	private AMap aMap;
	
	private MapView mapView;
	
	private LocationSource.OnLocationChangedListener locationListener;
	
	private AMapLocationClient locationClient;
	
	private AMapLocationClientOption locationOption;
	
	/**
	 * Package-visible; no code in this class writes or reads addressText apart from the search and
	 * result methods, and latitude and longitude below are not written here at all.
	 */
	TextView addressText;
	
	double latitude;
	
	double longitude;
	
	private LinearLayout loadingLayout;
	
	private GeocodeSearch geocodeSearch;
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choice_location_select);
		initTitleBar();
		mapView = (MapView) findViewById(R.id.location_map);
		addressText = (TextView) findViewById(R.id.choice_address_select);
		loadingLayout = (LinearLayout) findViewById(R.id.choice_address_loading);
		// The MapView must get onCreate with the saved state before initMap calls getMap, and that
		// saved state is what onSaveInstanceState stores.
		mapView.onCreate(savedInstanceState);
		initMap();
	}
	
	private void initTitleBar() {
		// The shared title bar is reused: the return text is cleared, and the share_icon view (a
		// TextView in this layout) becomes the confirm button.
		TextView textView2 = (TextView) findViewById(R.id.tv_return_short);
		textView2.setText("");
		TextView textView = (TextView) findViewById(R.id.share_icon);
		textView.setText(R.string.confirm);
		textView.setOnClickListener(new ConfirmClickListener(this));
	}
	
	private void initMap() {
		// 初始化地图对象
		if (aMap == null)
			aMap = mapView.getMap();
		
		// 设置定位资源
		aMap.setLocationSource(this);
		
		// 设置一些UI
		UiSettings uiSettings = aMap.getUiSettings();
		uiSettings.setMyLocationButtonEnabled(true);
		uiSettings.setZoomControlsEnabled(false);
		uiSettings.setScaleControlsEnabled(true);
		
		aMap.setMyLocationEnabled(true);
		
		// Zoom level 17 is close, street-level framing.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
		
		// The geocoder and its listener are ready before the camera listener is attached, so any
		// search it triggers has somewhere to report.
		geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(this);
		
		aMap.setOnCameraChangeListener(new CameraChangeListener(this));
	}
	
	public void searchAddress(LatLonPoint latLng) {
		loadingLayout.setVisibility(View.VISIBLE);
		addressText.setVisibility(View.INVISIBLE);
		// Builds the query with a search radius of 1 and the coordinate type "autonavi". The query
		// runs asynchronously and the answer arrives in onRegeocodeSearched.
		RegeocodeQuery query = new RegeocodeQuery(
				latLng, 1, "autonavi");
		// During the search the address view is INVISIBLE rather than GONE, so it keeps its space
		// and the layout does not jump.
		geocodeSearch.getFromLocationAsyn(query);
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// The views are restored before any branch runs, so a failed search never leaves the
		// loading layout showing.
		loadingLayout.setVisibility(View.GONE);
		addressText.setVisibility(View.VISIBLE);
		// Only rCode 0 counts as success here; any other code, or a missing result or formatted
		// address, shows the failure text.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				addressText.setText(result.getRegeocodeAddress()
						.getFormatAddress() + "");
			} else {
				addressText.setText("获取地址失败");
			}
		} else {
			addressText.setText("获取地址失败");
		}
	}
	
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Fixes are dropped once deactivate has cleared the listener.
		if (locationListener != null && amapLocation != null) {
			// Error code 0 passes the fix to the map; any other code is only logged under
			// "AmapErr" with its code and info.
			if (amapLocation != null && amapLocation.getErrorCode() == 0) {
				locationListener.onLocationChanged(amapLocation);
			} else {
				String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
				Log.e("AmapErr", errText);
			}
				
		}
	}
	
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		// The listener is replaced on every call, but a client is built only when none exists.
		// Because deactivate nulls the client, a later activate starts a fresh one.
		locationListener = listener;
		if (locationClient == null) {
			locationClient = new AMapLocationClient(this);
			locationOption = new AMapLocationClientOption();
			// 设置定位监听
			locationClient.setLocationListener(this);
			// 设置为高精度定位模式
			locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
			// 设置定位参数
			locationClient.setLocationOption(locationOption);
			locationClient.startLocation();
		}
	}

	
	@Override
	public void deactivate() {
		// Stops, releases and then nulls the client so that a later activate can recreate it.
		locationListener = null;
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		locationClient = null;
	}

	/**
	 * The MapView needs resume, pause, save-state and destroy forwarded from the activity to
	 * manage its own rendering and state.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// Also stops and releases the client here in case the map never called deactivate. The
		// MapView is destroyed last.
		super.onDestroy();
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		mapView.onDestroy();
	}
	
}
