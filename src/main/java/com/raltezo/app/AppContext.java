/*
 * Starts the app's shared services in onCreate: screen info, settings, Rong, the image loader and
 * the Baidu location client. The application instance is kept in a static field. Login state lives
 * in the "login_info" preferences as an id and a JSON copy of the User, with a cached User in
 * memory. isLogin checks only the id, while getLoginInfo loads the JSON copy lazily.
 */
package com.raltezo.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.dorvonia.ouda.android.model.user.User;
import com.library.rong.RongCloudEvent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.raltezo.app.common.ServerImageDownloader;
import com.raltezo.app.util.display.ScreenInfo;
import com.raltezo.app.utils.common.Settings;

/**
 * 全局应用程序类：保存登录信息，首次启动标记，图片加载器与屏幕参数的初始化
 */
public class AppContext extends Application {

	/** 登录信息保存在这个SharedPreferences文件里 */
	public static final String PREF_LOGIN = "login_info";
	/** 首次启动标记保存在这个SharedPreferences文件里 */
	public static final String PREF_FIRST_IN = "first_in";

	/**
	 * Set in onCreate. The static helpers such as getLoginUid and isLogin use it, so they fail
	 * before the application has been created.
	 */
	private static AppContext instance;

	/** 读入内存的登录信息 */
	private User loginUser;

	/** 百度定位客户端，界面自行start、stop；定位结果交给当前的MyLocationCallback */
	public LocationClient mLocationClient;

	/**
	 * Only one callback is held; setting a new one replaces the old one.
	 */
	private MyLocationCallback mLocationCallback;

	/**
	 * 定位结果的回调
	 */
	public interface MyLocationCallback {
		void location(BDLocation bdLocation);
	}

	public static AppContext getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so the static helpers work during the setup below.
		instance = this;
		ScreenInfo.init(this);
		Settings.init(this);
		RongCloudEvent.init(this);
		// Images are fetched through ServerImageDownloader.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).imageDownloader(new ServerImageDownloader(this)).build());
		mLocationClient = new LocationClient(getApplicationContext());
		mLocationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Location results that arrive with no callback set are dropped.
				if (mLocationCallback != null) {
					mLocationCallback.location(location);
				}
			}
		});
	}

	/**
	 * 设置接收定位结果的回调，替换之前设置的
	 */
	public void setLocationCallback(MyLocationCallback callback) {
		mLocationCallback = callback;
	}

	/**
	 * 是否第一次进入应用：第一次调用返回true并记下，以后返回false
	 */
	public static boolean isFirstIn(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREF_FIRST_IN, Context.MODE_PRIVATE);
		// Defaults to true when nothing is stored. commit writes the false flag at once, so even a
		// second call in the same run returns false.
		boolean first = sp.getBoolean("isFirstIn", true);
		if (first) {
			sp.edit().putBoolean("isFirstIn", false).commit();
		}
		return first;
	}

	private static SharedPreferences loginPrefs() {
		return instance.getSharedPreferences(PREF_LOGIN, Context.MODE_PRIVATE);
	}

	/**
	 * 当前登录用户的id，未登录时为0
	 */
	public static int getLoginUid() {
		return loginPrefs().getInt("user.id", 0);
	}

	/**
	 * 保存登录信息（登录成功后调用）
	 */
	public void saveLoginInfo(User user) {
		loginUser = user;
		// The id and the JSON copy are written in one commit. isLogin reads only the id.
		loginPrefs().edit().putInt("user.id", user.getId())
				.putString("user", JSON.toJSONString(user)).commit();
	}

	/**
	 * 保存的登录信息；未登录时为各项为空的User
	 */
	public User getLoginInfo() {
		if (loginUser == null) {
			// Loaded from preferences on first use after startup or after Logout.
			initLoginInfo();
		}
		return loginUser;
	}

	/**
	 * 从保存处重新读入登录信息
	 */
	public void initLoginInfo() {
		String json = loginPrefs().getString("user", null);
		User user = json == null ? null : JSON.parseObject(json, User.class);
		// When nothing is stored or the JSON parses to null, an empty User is used, so this method
		// never returns null.
		loginUser = user == null ? new User() : user;
	}

	/**
	 * 当前用户的信息，同getLoginInfo
	 */
	public User getUserInfo() {
		return getLoginInfo();
	}

	/**
	 * 是否已登录：保存了登录用户的id
	 */
	public static boolean isLogin() {
		// Any positive id counts as logged in; a missing id reads as 0.
		return getLoginUid() > 0;
	}

	public static boolean isLoggedIn() {
		return isLogin();
	}

	/**
	 * 退出登录：清除保存的登录信息
	 */
	public void Logout() {
		// Clears every key in the login file. Resetting the cache makes the next getLoginInfo
		// reload and return an empty User.
		loginPrefs().edit().clear().commit();
		loginUser = null;
	}

	/**
	 * 检测网络是否可用
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Counts a connection that is still being set up as available, and reports no network when
		// the service is missing.
		NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}

	/**
	 * 店铺详情页是否显示服务横幅
	 */
	public static boolean isBannerEnabled() {
		return true;
	}

	/**
	 * 精选列表里没有主题项时调用
	 */
	public static void onNoThemeFound() {
		Log.d("AppContext", "no theme in the shop list");
	}
}
