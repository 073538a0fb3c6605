/*
 * Same restart as a pull-down, but setRefreshing(true) shows the indicator first, since no gesture
 * started it. The success or error listener turns it off.
 */
package com.raltezo.app.ui.my;

import android.view.View;

/**
 * 欧币明细的刷新按钮：显示刷新中，从第一页重新加载
 */
class RefreshClickListener implements View.OnClickListener {

	private final OubiDetailActivity activity;

	RefreshClickListener(OubiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.curPage = 1;
		activity.recyclerView.setRefreshing(true);
		activity.loadRecords();
	}
}
