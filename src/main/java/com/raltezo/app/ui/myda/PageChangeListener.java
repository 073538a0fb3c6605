/*
 * Forwards each ViewPager page selection to the activity's pager adapter, so the indicator dot
 * marks the newly selected picture.
 */
package com.raltezo.app.ui.myda;

import android.support.v4.view.ViewPager;

/**
 * 单品图片翻页时，指示条的红点跟到当前页
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final MatchSelectSkuActivity activity;

	PageChangeListener(MatchSelectSkuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.pagerAdapter.selectIndicator(position);
	}
}
