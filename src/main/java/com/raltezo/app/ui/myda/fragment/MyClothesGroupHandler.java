/*
 * Connects the shared page handling to MyClothesGroupListFragment, returning its recycler view and
 * adapter and forwarding empty-view requests through a typed reference kept next to the base
 * class's Fragment.
 */
package com.raltezo.app.ui.myda.fragment;

import com.raltezo.app.ui.myda.adapter.ClothesGroupPictureAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

/**
 * 收到我发布的搭配的一页（见ClothesGroupPageHandler）
 */
class MyClothesGroupHandler extends ClothesGroupPageHandler {

	private final MyClothesGroupListFragment fragment;

	MyClothesGroupHandler(MyClothesGroupListFragment fragment) {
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
