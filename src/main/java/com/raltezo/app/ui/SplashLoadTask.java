/*
 * Requests the splash advertisement list and saves the first entry's picture1 under the key
 * BootStrapImage. The stored value is left unchanged when the request throws, fails, returns no
 * entries, or the picture is empty. Any exception is only printed.
 */
package com.raltezo.app.ui;

import android.content.Context;

import com.dorvonia.ouda.android.api.getdata.ApiHomeRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.basedata.HomePageAdvertising;
import com.raltezo.app.util.StringUtils;

/**
 * 启动页图片的更新（后台线程）：从服务器取启动页广告（pageType 6）的图片地址，
 * 存入sp_BootStrapImage，下次启动时启动页显示这张图片
 */
public class SplashLoadTask implements Runnable {

	/** 启动页广告的pageType */
	static final String SPLASH_PAGE_TYPE = "6";

	private final Context context;

	public SplashLoadTask(BootStrapActivity activity) {
		// Keeps the application context, so the task holds no reference to the activity after it
		// closes.
		this.context = activity.getApplicationContext();
	}

	@Override
	public void run() {
		try {
			MobileJsonEntity<HomePageAdvertising> entity = ApiHomeRequest.getHomeAdvertises(SPLASH_PAGE_TYPE);
			if (entity != null && entity.isSuccess() && entity.getResource().size() > 0) {
				String picture = entity.getResource().get(0).getPicture1();
				if (!StringUtils.isEmpty(picture)) {
					// commit writes synchronously, which is acceptable because run is meant for a
					// background thread.
					context.getSharedPreferences("sp_BootStrapImage", Context.MODE_PRIVATE).edit()
							.putString("BootStrapImage", picture).commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
