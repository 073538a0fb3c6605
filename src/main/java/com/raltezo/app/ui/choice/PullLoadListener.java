/*
 * Pages the main fragment: refresh resets curPage to 1 and reloads shops and banner, and load-more
 * raises curPage before it asks for the next page. The list listeners step curPage back when a
 * later page is empty or fails.
 */
package com.raltezo.app.ui.choice;

import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 精选页的下拉刷新（第一页和横幅重新加载）与上拉加载下一页
 */
class PullLoadListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	private final ChoiceMainFragment fragment;

	PullLoadListener(ChoiceMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.curPage = 1;
		fragment.loadShopList();
		fragment.loadBanner();
	}

	@Override
	public void onLoadMore() {
		fragment.curPage++;
		fragment.loadShopList();
	}
}
