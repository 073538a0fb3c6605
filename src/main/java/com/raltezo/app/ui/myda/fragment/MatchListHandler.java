/*
 * Connects the shared page handling to MatchListFragment by returning its recycler view and
 * adapter and forwarding the empty-view call, through a typed reference kept for that purpose.
 */
package com.raltezo.app.ui.myda.fragment;

import com.raltezo.app.ui.myda.adapter.ClothesGroupPictureAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 收到我收藏的搭配的一页（见ClothesGroupPageHandler）
 */
class MatchListHandler extends ClothesGroupPageHandler {

	private final MatchListFragment fragment;

	MatchListHandler(MatchListFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	@Override
	PullLoadMoreRecyclerView recyclerView() {
		return fragment.recyclerView;
	}

	@Override
	ClothesGroupPictureAdapter adapter() {
		return fragment.adapter;
	}

	@Override
	void showEmptyView() {
		fragment.showEmptyView();
	}
}
