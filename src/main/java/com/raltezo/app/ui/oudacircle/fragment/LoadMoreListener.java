/*
 * When the list reaches its end, advances the fragment's page counter and loads that page. The
 * counter is raised before the load starts.
 */
package com.raltezo.app.ui.oudacircle.fragment;

import com.raltezo.app.widget.parallaxviewpager.RecyclerViewFragment;

/**
 * 列表滚到最后一项时取下一页
 */
class LoadMoreListener implements RecyclerViewFragment.OnLoadMoreListener {

	private final PersonClothesGroupFragment2 fragment;

	LoadMoreListener(PersonClothesGroupFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		fragment.page++;
		fragment.loadPage(fragment.page);
	}
}
