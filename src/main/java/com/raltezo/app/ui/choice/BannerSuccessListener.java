/*
 * Collects the imgUrl of each entry in data.result, in order, and passes the list to the fragment
 * adapter's setBanners.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 精选页的横幅：{"status":1,"data":{"result":[{"imgUrl":...}]}}，图片地址交给列表的头部
 */
class BannerSuccessListener implements Response.Listener<JSONObject> {

	private final ChoiceMainFragment fragment;

	BannerSuccessListener(ChoiceMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// isAdded drops a response that arrives after the fragment has left its activity.
			if (fragment.isAdded() && response.getInt("status") == 1) {
				JSONArray result = response.getJSONObject("data").getJSONArray("result");
				List<String> banners = new ArrayList<String>();
				for (int i = 0; i < result.length(); i++) {
					// A missing imgUrl throws and discards the whole list, so no partial banner
					// set is applied.
					banners.add(result.getJSONObject(i).getString("imgUrl"));
				}
				fragment.adapter.setBanners(banners);
			}
		} catch (Exception e) {
			Log.d("choiceBannerError", e.toString());
		}
	}
}
