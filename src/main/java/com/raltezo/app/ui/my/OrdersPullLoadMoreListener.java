/*
 * Pages through the fragment's shared curPage. A pull-down resets it to 1 before reloading.
 * Load-more reuses the current value, which OrdersSuccessListener advances after each non-empty
 * page.
 */
package com.raltezo.app.ui.my;

import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 我的订单列表：下拉从第一页重新加载，拉到底加载下一页
 */
class OrdersPullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	private final MyOrdersFragment fragment;

	OrdersPullLoadMoreListener(MyOrdersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.curPage = 1;
		fragment.loadOrders();
	}

	@Override
	public void onLoadMore() {
		fragment.loadOrders();
	}
}
