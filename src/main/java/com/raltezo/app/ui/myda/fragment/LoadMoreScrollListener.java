/*
 * Starts fragment.loadGoods for the next page from scroll events, using the fragment's loading
 * flag, last reply and item list as shared state.
 */
package com.raltezo.app.ui.myda.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滚到最后一项时加载下一页：没有正在加载，且上次应答的总数多于已加载的数量
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

	private final LovingGoodsListFragment2 fragment;

	LoadMoreScrollListener(LovingGoodsListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// The cast requires the list to use a GridLayoutManager.
		GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
		if (fragment.isLoading || fragment.goodsEntity == null
				|| manager.findLastVisibleItemPosition() < fragment.goodsList.size() - 1) {
			return;
		}
		// For example, a totalCount of 45 with 40 items loaded and the last item visible requests
		// page+1, while 40 of 40 loads nothing.
		if (fragment.goodsEntity.getTotalCount() > fragment.goodsList.size()) {
			fragment.loadGoods(fragment.page + 1);
		}
	}
}
