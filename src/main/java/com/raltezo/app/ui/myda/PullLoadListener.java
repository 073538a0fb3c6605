/*
 * Ties the pull-load list's callbacks to the theme screen: a pull-down fetches themes again
 * through requestThemes, and a load-more request is closed at once.
 */
package com.raltezo.app.ui.myda;

import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 主题列表下拉时重新请求主题；主题不分页，上拉没有更多可加载
 */
class PullLoadListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	private final ThemeContributeActivity activity;

	PullLoadListener(ThemeContributeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.requestThemes();
	}

	@Override
	public void onLoadMore() {
		activity.recyclerView.setPullLoadMoreCompleted();
	}
}
