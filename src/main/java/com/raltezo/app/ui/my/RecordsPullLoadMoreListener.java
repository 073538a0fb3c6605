/*
 * Pages the records list through the activity's shared curPage. Pull-down resets it to 1 and
 * reloads. Load-more reloads with the value RecordsSuccessListener left after the last non-empty
 * page.
 */
package com.raltezo.app.ui.my;

import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 欧币明细列表：下拉从第一页重新加载，拉到底加载下一页
 */
class RecordsPullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

	private final OubiDetailActivity activity;

	RecordsPullLoadMoreListener(OubiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.curPage = 1;
		activity.loadRecords();
	}

	@Override
	public void onLoadMore() {
		activity.loadRecords();
	}
}
