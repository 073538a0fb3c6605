/*
 * Shows the subject detail reply in the shelf grid when status is 1; otherwise nothing changes.
 */
package com.raltezo.app.ui.my;

import android.util.Log;

import com.android.volley.Response;

import java.util.Collections;

import org.json.JSONObject;

/**
 * 主题详情：{"status":1,"data":{"picture","price","description",...}}，主题的商品显示在格子里
 */
class ThemeSubjectListener implements Response.Listener<JSONObject> {

	private final ShopManagerThemeShelfEditActivity activity;

	ThemeSubjectListener(ShopManagerThemeShelfEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("status") == 1) {
				// The whole data object becomes the single grid item. A missing status or data
				// throws and is only logged.
				activity.adapter.setCommodities(Collections.singletonList(response.getJSONObject("data")));
			}
		} catch (Exception e) {
			Log.d("ThemeSubjectError", e.toString());
		}
	}
}
