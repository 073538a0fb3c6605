/*
 * Pages come straight from the activity's imageViews list, so the page count follows that list.
 * Each view is added to the container when it is instantiated and removed when it is destroyed,
 * and the view itself serves as the page's key object.
 */
package com.raltezo.app.start;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 引导页的图片：每页是引导页的一个ImageView
 */
public class ImagePagerAdapter extends PagerAdapter {

	private final FristStartActivity activity;

	public ImagePagerAdapter(FristStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.imageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself, so comparing identities matches a page to its
		// view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = activity.imageViews.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
