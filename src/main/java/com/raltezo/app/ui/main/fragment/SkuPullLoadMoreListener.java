package com.raltezo.app.ui.main.fragment;

import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * Pull to refresh asks page 1 again; load more asks the next page.
 */
class SkuPullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	private final NewSKUFragment fragment;

	SkuPullLoadMoreListener(NewSKUFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.currentPage = 1;
		fragment.requestSkuList();
	}

	@Override
	public void onLoadMore() {
		fragment.currentPage++;
		fragment.requestSkuList();
	}
}
