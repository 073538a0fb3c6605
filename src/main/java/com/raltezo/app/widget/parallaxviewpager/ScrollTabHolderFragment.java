package com.raltezo.app.widget.parallaxviewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * A page of a ParallaxViewPagerBaseActivity: while attached, the screen (when it is a
 * ScrollTabHolder) is told of the page's scrolling, with the page's position mPosition. The
 * subclass places its content under the header in adjustScroll; a page takes no scrolling of
 * other pages.
 */
public abstract class ScrollTabHolderFragment extends Fragment implements ScrollTabHolder {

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

	@Override
	public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount, int pagePosition) {
	}

	@Override
	public void onScrollViewScroll(ScrollView view, int l, int t, int oldl, int oldt, int pagePosition) {
	}
}
