/*
 * On a network error for the records request, ends the refresh or load-more indicator and shows a
 * short failure toast. The list and curPage keep their values, so a retry requests the same page.
 */
package com.raltezo.app.ui.my;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 欧币明细请求失败：结束刷新，提示加载失败
 */
class RecordsErrorListener implements Response.ErrorListener {

	private final OubiDetailActivity activity;

	RecordsErrorListener(OubiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.recyclerView.setPullLoadMoreCompleted();
		Toast.makeText(activity, R.string.coin_records_fail, Toast.LENGTH_SHORT).show();
	}
}
