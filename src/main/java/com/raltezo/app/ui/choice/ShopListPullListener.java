/*
 * Pages the more-shops list: refresh sets curPage to 1 and reloads, and load-more raises curPage
 * first so loadShops reads the new page. The list listeners step it back when a page is empty or
 * fails.
 */
package com.raltezo.app.ui.choice;

import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 更多店铺：下拉从第一页重新加载，上拉加载下一页
 */
class ShopListPullListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	private final ChoiceRecommendShopMoreActivity activity;

	ShopListPullListener(ChoiceRecommendShopMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.curPage = 1;
		activity.loadShops();
	}

	@Override
	public void onLoadMore() {
		activity.curPage++;
		activity.loadShops();
	}
}
