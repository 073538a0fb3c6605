/*
 * Callbacks through which a page reports list or scroll-view scrolling, tagged with its page
 * position, and is asked to adjust scroll to header heights.
 */
package com.raltezo.app.widget.parallaxviewpager;

import android.widget.AbsListView;
import android.widget.ScrollView;

public interface ScrollTabHolder {

	public void adjustScroll(int headerHeight, int minHeaderHeight);
	public void onListViewScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount, int pagePosition);
	public void onScrollViewScroll(ScrollView view,
								   int l, int t, int oldl, int oldt, int pagePosition);

}
