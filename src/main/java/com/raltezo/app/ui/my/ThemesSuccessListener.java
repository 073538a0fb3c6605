/*
 * Handles one page of shop themes by copying data.result into a list. Page 1 replaces the
 * adapter's themes and later pages are appended. A status other than 1 or any parse exception ends
 * in the retry view.
 */
package com.raltezo.app.ui.my;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 店铺主题一页，{"status":1,"data":{"result":[...]}}：第一页换掉列表（空则显示没有主题），之后的页接在后面
 */
class ThemesSuccessListener implements Response.Listener<JSONObject> {

	private final ShopManagerThemeActivity activity;

	ThemesSuccessListener(ShopManagerThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		// The indicator is stopped before anything else, so it ends on every path, including
		// failure.
		activity.recyclerView.setPullLoadMoreCompleted();
		try {
			if (response.getInt("status") == 1) {
				JSONArray result = response.getJSONObject("data").getJSONArray("result");
				List<JSONObject> themes = new ArrayList<JSONObject>();
				for (int i = 0; i < result.length(); i++) {
					themes.add(result.getJSONObject(i));
				}
				if (activity.page == 1) {
					activity.adapter.setThemes(themes);
					if (themes.isEmpty()) {
						activity.showEmptyState();
					}
				} else {
					if (themes.isEmpty()) {
						// An empty later page is rolled back so the next pull asks for it again.
						// For example, page 3 comes back empty, page returns to 2, and the next
						// load requests 3 again.
						activity.page--;
					}
					activity.adapter.addThemes(themes);
				}
				// Returning here skips showRetry, which runs only when status is not 1 or parsing
				// threw.
				return;
			}
		} catch (Exception e) {
			Log.d("ShopThemeError", e.toString());
		}
		activity.showRetry();
	}
}
