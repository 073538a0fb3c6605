package com.raltezo.app.widget.parallaxviewpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

/**
 * The pager adapter of a ParallaxViewPagerBaseActivity: a fixed number of pages, and the pages
 * that are ScrollTabHolders kept by position so the header can be matched to the page shown.
 */
public abstract class ParallaxFragmentPagerAdapter extends FragmentPagerAdapter {

	private final SparseArrayCompat<ScrollTabHolder> mScrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();
	private final int mNumFragments;

	public ParallaxFragmentPagerAdapter(FragmentManager fm, int numFragments) {
		super(fm);
		mNumFragments = numFragments;
	}

	@Override
	public int getCount() {
		return mNumFragments;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object object = super.instantiateItem(container, position);
		if (object instanceof ScrollTabHolder) {
			mScrollTabHolders.put(position, (ScrollTabHolder) object);
		}
		return object;
	}

	public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
		return mScrollTabHolders;
	}
}
