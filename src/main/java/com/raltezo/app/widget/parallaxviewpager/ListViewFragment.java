package com.raltezo.app.widget.parallaxviewpager;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A page of a ParallaxViewPagerBaseActivity whose content is a ListView with a header-high
 * placeholder as its first row. The subclass sets mPosition and mListView and then calls
 * setListViewOnScrollListener().
 */
public abstract class ListViewFragment extends ScrollTabHolderFragment {

	protected ListView mListView;

	/** Passes this page's scrolling on to the screen, with the page's position. */
	protected void setListViewOnScrollListener() {
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (mScrollTabHolder != null) {
					mScrollTabHolder.onListViewScroll(view, firstVisibleItem, visibleItemCount,
							totalItemCount, mPosition);
				}
			}
		});
	}

	@Override
	public void adjustScroll(int headerHeight, int minHeaderHeight) {
		if (mListView == null) {
			return;
		}
		// The first real row goes right under the header, unless the header is up as far as it
		// goes and the list has already scrolled past its placeholder.
		if (headerHeight > minHeaderHeight || mListView.getFirstVisiblePosition() < 1) {
			mListView.setSelectionFromTop(1, headerHeight);
		}
	}
}
