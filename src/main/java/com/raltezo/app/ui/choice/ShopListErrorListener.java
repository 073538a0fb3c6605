/*
 * Handles a failed or unusable shop-list page for either the main fragment or the more-shops
 * activity; each constructor sets one of the two fields. It stops the pull spinner and undoes the
 * curPage step that load-more made.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 店铺列表没有取到：精选页第一页显示空状态，后面的页退回上一页；更多店铺页列表为空时显示空视图
 */
class ShopListErrorListener implements Response.ErrorListener {

	private ChoiceMainFragment fragment;

	private ChoiceRecommendShopMoreActivity activity;

	ShopListErrorListener(ChoiceMainFragment fragment) {
		this.fragment = fragment;
	}

	ShopListErrorListener(ChoiceRecommendShopMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("ShopListError", String.valueOf(error));
		if (fragment != null) {
			// A detached fragment has no views to touch, so the response is dropped.
			if (!fragment.isAdded()) {
				return;
			}
			fragment.recyclerView.setPullLoadMoreCompleted();
			if (fragment.curPage == 1) {
				fragment.showEmptyState();
			} else {
				// Stepping back makes the next load-more ask for the same page: a failure on page
				// 3 leaves curPage at 2, so the next pull asks for 3 again.
				fragment.curPage--;
			}
		} else {
			activity.shopList.setPullLoadMoreCompleted();
			if (activity.curPage > 1) {
				activity.curPage--;
			} else if (activity.shopAdapter.getItemCount() == 0) {
				activity.showEmptyView();
			}
		}
	}
}
