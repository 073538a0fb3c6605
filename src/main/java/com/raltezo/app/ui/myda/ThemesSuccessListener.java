/*
 * Parses the theme reply's data.result array with Gson into CollocationThemeInfo objects and
 * passes them to the theme adapter, or shows the empty view when there is nothing to show.
 */
package com.raltezo.app.ui.myda;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.collocation.CollocationThemeInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 投稿主题的应答：status 为 1 时 data.result 是主题列表，显示出来；没有主题时显示空视图
 */
class ThemesSuccessListener implements Response.Listener<JSONObject> {

	private final ThemeContributeActivity activity;

	ThemesSuccessListener(ThemeContributeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		// This call comes first so the refresh indicator stops on every path, including the early
		// empty-view return.
		activity.recyclerView.setPullLoadMoreCompleted();
		JSONObject data = response.optJSONObject("data");
		JSONArray result = data == null ? null : data.optJSONArray("result");
		List<CollocationThemeInfo> themes = result == null ? null : new Gson().<List<CollocationThemeInfo>>fromJson(result.toString(),
				new TypeToken<List<CollocationThemeInfo>>() {
				}.getType());
		// A missing data object or result array leaves themes null, so a status other than 1, null
		// and an empty list all end on the empty view.
		if (response.optInt("status") != 1 || themes == null || themes.isEmpty()) {
			activity.showEmptyView();
			return;
		}
		activity.adapter.setThemes(themes);
	}
}
