package com.raltezo.app.widget.parallaxviewpager;

import android.widget.ScrollView;

/**
 * A page of a ParallaxViewPagerBaseActivity whose content is a NotifyingScrollView. The subclass
 * sets mPosition and mScrollView and then calls setScrollViewOnScrollListener().
 */
public abstract class ScrollViewFragment extends ScrollTabHolderFragment {

	protected NotifyingScrollView mScrollView;

	/** Passes this page's scrolling on to the screen, with the page's position. */
	protected void setScrollViewOnScrollListener() {
		mScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
			@Override
			public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
				if (mScrollTabHolder != null) {
					mScrollTabHolder.onScrollViewScroll(who, l, t, oldl, oldt, mPosition);
				}
			}
		});
	}

	@Override
	public void adjustScroll(int headerHeight, int minHeaderHeight) {
		if (mScrollView == null || !(getActivity() instanceof ParallaxViewPagerBaseActivity)) {
			return;
		}
		// The page is scrolled by as much as the header has moved up; with the header up as far
		// as it goes, a page scrolled further stays where it is.
		int target = ((ParallaxViewPagerBaseActivity) getActivity()).mHeaderHeight - headerHeight;
		if (headerHeight > minHeaderHeight || mScrollView.getScrollY() < target) {
			mScrollView.scrollTo(0, target);
		}
	}
}
