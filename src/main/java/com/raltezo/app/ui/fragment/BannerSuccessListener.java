/*
 * Turns a banner response into image URLs for the fragment's adapter, using
 * UrlBuilder.buildImageUrl on each entry's imgUrl.
 */
package com.raltezo.app.ui.fragment;

import com.android.volley.Response;
import com.raltezo.app.bean.UrlBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图加载成功：data.result里每项的imgUrl交给列表的轮播图
 */
class BannerSuccessListener implements Response.Listener<JSONObject> {

	private final BaseBannerFragment fragment;

	BannerSuccessListener(BaseBannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		JSONObject data = response.optJSONObject("data");
		// A non-1 status, missing data or an adapter not yet created leaves the banners unchanged.
		if (response.optInt("status") != 1 || data == null || fragment.adapter == null) {
			return;
		}
		JSONArray result = data.optJSONArray("result");
		List<String> urls = new ArrayList<String>();
		// A missing result array gives an empty list, which still replaces the current banners.
		for (int i = 0; result != null && i < result.length(); i++) {
			urls.add(UrlBuilder.buildImageUrl(result.optJSONObject(i).optString("imgUrl")));
		}
		fragment.adapter.setBanners(urls);
	}
}
