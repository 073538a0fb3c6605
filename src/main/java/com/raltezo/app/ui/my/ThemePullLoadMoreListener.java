/*
 * Pages through the activity's page field. Pull-down resets it to 1. Load-more increments it
 * before loading, so 2 requests 3, whether or not the last page had items.
 */
package com.raltezo.app.ui.my;

import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 店铺主题：下拉从第一页重新加载，上拉加载下一页
 */
class ThemePullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	private final ShopManagerThemeActivity activity;

	ThemePullLoadMoreListener(ShopManagerThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		activity.loadThemes();
	}

	@Override
	public void onLoadMore() {
		activity.page++;
		activity.loadThemes();
	}
}
