/*
 * When a page of themes fails to load, stops the pull-to-load indicator, steps the page counter
 * back and shows the retry view.
 */
package com.raltezo.app.ui.my;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 主题没有取到：显示重试
 */
class ThemesErrorListener implements Response.ErrorListener {

	private final ShopManagerThemeActivity activity;

	ThemesErrorListener(ShopManagerThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.recyclerView.setPullLoadMoreCompleted();
		// Only later pages are undone, so page never drops below 1 and a retry asks for the same
		// page that failed.
		if (activity.page > 1) {
			activity.page--;
		}
		activity.showRetry();
	}
}
