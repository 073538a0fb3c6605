package com.raltezo.app.widget.parallaxviewpager;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * A screen with a header above a ViewPager of scrolling pages. The header follows the scroll of
 * the page shown (subclasses move it in scrollHeader), and a page that comes into view is
 * scrolled to match where the header stands.
 * <p>
 * Pages are ScrollTabHolders: they pass their scrolling on with their position, and when shown
 * they get adjustScroll(headerHeight, minHeaderHeight) with the header's visible height now and
 * its visible height when pushed up as far as it goes.
 */
public abstract class ParallaxViewPagerBaseActivity extends FragmentActivity implements ScrollTabHolder {

	protected View mHeader;
	protected ViewPager mViewPager;
	protected ParallaxFragmentPagerAdapter mAdapter;

	/** Full height of the header, the space the pages leave above their content. */
	protected int mHeaderHeight;
	protected int mMinHeaderHeight;
	/** How far up the header may move: a negative translation. */
	protected int mMinHeaderTranslation;
	protected int mNumFragments;

	protected abstract void initValues();

	/** Moves the header for a page scrolled by scrollY. */
	protected abstract void scrollHeader(int scrollY);

	protected abstract void setupAdapter();

	protected ViewPager.OnPageChangeListener getViewPagerChangeListener() {
		return new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (mAdapter == null || mHeader == null) {
					return;
				}
				ScrollTabHolder holder = mAdapter.getScrollTabHolders().get(position);
				if (holder != null) {
					int headerHeight = mHeader.getHeight() == 0 ? mHeaderHeight : mHeader.getHeight();
					holder.adjustScroll((int) (headerHeight + mHeader.getTranslationY()),
							headerHeight + mMinHeaderTranslation);
				}
			}
		};
	}

	@Override
	public void adjustScroll(int headerHeight, int minHeaderHeight) {
		// The screen itself has nothing to scroll.
	}

	@Override
	public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount, int pagePosition) {
		if (mViewPager != null && mViewPager.getCurrentItem() == pagePosition) {
			scrollHeader(getScrollY(view));
		}
	}

	@Override
	public void onScrollViewScroll(ScrollView view, int l, int t, int oldl, int oldt, int pagePosition) {
		if (mViewPager != null && mViewPager.getCurrentItem() == pagePosition) {
			scrollHeader(t);
		}
	}

	/**
	 * How far a list whose first row is a header-high placeholder has scrolled. Rows are taken
	 * as all of the first visible one's height.
	 */
	protected int getScrollY(AbsListView view) {
		View c = view.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = view.getFirstVisiblePosition();
		if (firstVisiblePosition == 0) {
			return -c.getTop();
		}
		return mHeaderHeight + (firstVisiblePosition - 1) * c.getHeight() - c.getTop();
	}
}
