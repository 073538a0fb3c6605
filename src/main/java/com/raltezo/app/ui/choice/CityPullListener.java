/*
 * Pull-to-refresh reloads the cities through the activity; load-more completes at once.
 */
package com.raltezo.app.ui.choice;

import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 下拉重新加载城市列表；城市列表只有一页，上拉不再加载
 */
class CityPullListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	private final ChoiceSelectCityActivity activity;

	CityPullListener(ChoiceSelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadCities();
	}

	@Override
	public void onLoadMore() {
		// Completing immediately hides the load-more indicator that the gesture started.
		activity.cityList.setPullLoadMoreCompleted();
	}
}
