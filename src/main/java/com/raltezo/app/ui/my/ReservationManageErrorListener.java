/*
 * On a network error, ends the refresh indicator and shows the fragment's empty state.
 * ReservationReloadListener makes that view tappable so loading can be retried.
 */
package com.raltezo.app.ui.my;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 预约没有取到：显示空状态（点它重新加载）
 */
class ReservationManageErrorListener implements Response.ErrorListener {

	private final ShopReservationManagerFragment fragment;

	ReservationManageErrorListener(ShopReservationManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.recyclerView.setPullLoadMoreCompleted();
		fragment.showEmptyState();
	}
}
