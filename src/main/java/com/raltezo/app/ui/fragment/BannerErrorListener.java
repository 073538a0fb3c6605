/*
 * Only logs a failed banner request, tagged with the concrete fragment's simple class name. The
 * adapter's banners are left untouched, so any banners shown earlier stay.
 */
package com.raltezo.app.ui.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 轮播图加载失败：列表照常显示，没有轮播图
 */
class BannerErrorListener implements Response.ErrorListener {

	private final BaseBannerFragment fragment;

	BannerErrorListener(BaseBannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d(fragment.getClass().getSimpleName(), "banner failed: " + error);
	}
}
