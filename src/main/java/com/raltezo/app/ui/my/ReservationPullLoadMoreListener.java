/*
 * Pull-down reloads all reservations in one request, with no page counter. Load-more has nothing
 * to fetch, so it only ends the indicator.
 */
package com.raltezo.app.ui.my;

import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 预约管理：下拉重新加载；预约一次全部返回，上拉不再加载
 */
class ReservationPullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	private final ShopReservationManagerFragment fragment;

	ReservationPullLoadMoreListener(ShopReservationManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadReservations();
	}

	@Override
	public void onLoadMore() {
		fragment.recyclerView.setPullLoadMoreCompleted();
	}
}
