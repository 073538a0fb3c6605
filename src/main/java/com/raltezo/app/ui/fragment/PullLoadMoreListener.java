/*
 * Changes the fragment's currentPage before each request, since loadPageData reads it.
 */
package com.raltezo.app.ui.fragment;

import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 分页列表的下拉刷新与上拉加载：刷新从第1页重新请求（index为-1，同首次加载），
 * 加载更多请求下一页（index为已加载的条数）
 */
public class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	private final BaseBannerFragment fragment;

	public PullLoadMoreListener(BaseBannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.currentPage = 1;
		fragment.loadPageData(-1);
	}

	@Override
	public void onLoadMore() {
		fragment.currentPage++;
		// The index passed is the adapter's item count after the increment.
		fragment.loadPageData(fragment.adapter.getItemCount());
	}
}
