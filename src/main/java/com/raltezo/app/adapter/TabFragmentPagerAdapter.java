/*
 * Serves a ViewPager from a caller-supplied list of fragments, so the order, number and contents
 * of the pages come straight from that list.
 */
package com.raltezo.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 选项卡页面的适配器：第i页就是列表中的第i个Fragment
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Kept as the caller's own list, so page i is always element i of it.
	 */
	private List<Fragment> fragmentList;

	public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
		super(fm);
		this.fragmentList = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		// Throws for a position outside the list, so getCount must stay in step with it.
		return fragmentList.get(position);
	}

	@Override
	public int getCount() {
		return fragmentList.size();
	}
}
