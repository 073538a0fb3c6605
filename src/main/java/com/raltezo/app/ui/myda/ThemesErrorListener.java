/*
 * Treats a failed theme request like an empty result: it stops the list's refresh indicator first
 * and then shows the empty view.
 */
package com.raltezo.app.ui.myda;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 主题没有取到：同没有主题，显示空视图
 */
class ThemesErrorListener implements Response.ErrorListener {

	private final ThemeContributeActivity activity;

	ThemesErrorListener(ThemeContributeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.recyclerView.setPullLoadMoreCompleted();
		activity.showEmptyView();
	}
}
