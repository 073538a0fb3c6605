/*
 * Adds one page of results to the fragment's adapter and toggles the empty view. A non-1 status or
 * missing data is treated as a failure.
 */
package com.raltezo.app.ui.fragment;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页数据加载成功：data.result加进列表（第1页替换原有内容），列表为空时显示空视图
 */
class PageSuccessListener implements Response.Listener<JSONObject> {

	private final BaseBannerFragment fragment;

	PageSuccessListener(BaseBannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.recyclerView.setPullLoadMoreCompleted();
		JSONObject data = response.optJSONObject("data");
		if (response.optInt("status") != 1 || data == null) {
			// Passing null routes the case through the failure path, so the page rollback and
			// toast are shared with network errors.
			new PageErrorListener(fragment).onErrorResponse(null);
			return;
		}
		JSONArray result = data.optJSONArray("result");
		List<JSONObject> page = new ArrayList<JSONObject>();
		for (int i = 0; result != null && i < result.length(); i++) {
			page.add(result.optJSONObject(i));
		}
		// 翻过最后一页时不加内容，页码退回到最后一页
		boolean firstPage = fragment.currentPage == 1;
		if (page.isEmpty() && !firstPage) {
			// Example: currentPage 4 with an empty result drops back to 3, so the next load-more
			// asks for page 4 again.
			fragment.currentPage--;
		}
		fragment.adapter.addItems(page, firstPage);
		if (fragment.emptyView != null) {
			// Checks the adapter after the add, so an empty first page shows the empty view and
			// any later page hides it.
			fragment.emptyView.setVisibility(fragment.adapter.isEmpty() ? View.VISIBLE : View.GONE);
		}
	}
}
