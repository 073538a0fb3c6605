package com.raltezo.app.widget.parallaxviewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * A page of a ParallaxViewPagerBaseActivity whose content is a ListView with a header-high
 * placeholder as its first row. The subclass sets mPosition and mListView and then calls
 * setListViewOnScrollListener().
 */
public abstract class ListViewFragment extends Fragment implements ScrollTabHolder {

	protected ListView mListView;
	protected ScrollTabHolder mScrollTabHolder;
	protected int mPosition;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof ScrollTabHolder) {
			mScrollTabHolder = (ScrollTabHolder) context;
		}
	}

	@Override
	public void onDetach() {
		mScrollTabHolder = null;
		super.onDetach();
	}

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

	@Override
	public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount, int pagePosition) {
	}

	@Override
	public void onScrollViewScroll(ScrollView view, int l, int t, int oldl, int oldt, int pagePosition) {
	}
}
