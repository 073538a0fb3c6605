/*
 * Watches page selection in the first-start pager; when the final entry of the activity's
 * imageViews list is selected, it attaches a click handler that finishes the activity.
 */
package com.raltezo.app.start;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 引导页翻页监听：翻到最后一页时，点这一页结束引导，回到其下的主界面
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

	private final FristStartActivity activity;

	public PageChangeListener(FristStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Once the handler is attached it stays on that view, even after the user pages back.
		if (position == activity.imageViews.size() - 1) {
			activity.imageViews.get(position).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.finish();
				}
			});
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
