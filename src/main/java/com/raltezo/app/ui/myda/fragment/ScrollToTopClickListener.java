/*
 * On click, jumps the liked-goods list straight back to its first item, without a smooth scroll.
 */
package com.raltezo.app.ui.myda.fragment;

import android.view.View;

/**
 * 回到顶部按钮：列表滚回第一项
 */
class ScrollToTopClickListener implements View.OnClickListener {

	private final LovingGoodsListFragment2 fragment;

	ScrollToTopClickListener(LovingGoodsListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.recyclerView.scrollToPosition(0);
	}
}
