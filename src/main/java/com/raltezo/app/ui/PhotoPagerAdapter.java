/*
 * Builds one PhotoViewerFragment per entry of the activity's imageList and flags the one at
 * imageIndex. It also records the fragment the pager last made primary, so the activity can reach
 * the visible page through getCurrentFragment.
 */
package com.raltezo.app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.raltezo.app.ui.fragment.PhotoViewerFragment;

/**
 * 全屏看图的页面：每张图片一页，记住当前显示的那一页
 */
class PhotoPagerAdapter extends FragmentStatePagerAdapter {

	private PhotoViewActivity activity;
	private PhotoViewerFragment currentFragment;

	PhotoPagerAdapter(PhotoViewActivity activity) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// 打开时指定的那张图片是最先显示的一页
		return PhotoViewerFragment.newInstance(activity.imageList.get(position),
				position == activity.imageIndex);
	}

	@Override
	public int getCount() {
		// A null list yields no pages instead of throwing.
		return activity.imageList == null ? 0 : activity.imageList.size();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// The pager calls this for its current page; until its first call, getCurrentFragment
		// returns null.
		currentFragment = (PhotoViewerFragment) object;
	}

	PhotoViewerFragment getCurrentFragment() {
		return currentFragment;
	}
}
