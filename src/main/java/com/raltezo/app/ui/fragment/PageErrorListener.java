/*
 * Handles a failed page request by ending the pull indicator, undoing the page step of a load-more
 * and showing a toast.
 */
package com.raltezo.app.ui.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 一页数据加载失败：停止刷新，提示获取数据失败；加载更多失败时页码退回
 */
class PageErrorListener implements Response.ErrorListener {

	private final BaseBannerFragment fragment;

	PageErrorListener(BaseBannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The response may arrive after the fragment has left its activity, when there is no view
		// left to update.
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.recyclerView.setPullLoadMoreCompleted();
		// Example: a failed load of page 3 sets currentPage to 2, so the next load-more asks for
		// page 3 again; page 1 never goes below 1.
		if (fragment.currentPage > 1) {
			fragment.currentPage--;
		}
		Toast.makeText(fragment.getActivity(), R.string.get_data_fail, Toast.LENGTH_SHORT).show();
	}
}
