package com.raltezo.app.ui.main.fragment;

import android.animation.Animator;

import com.raltezo.app.common.AnimationHelper;

/**
 * The empty view of NewSKUFragment has faded in: the list's refresh indicator stops.
 */
class EmptyAnimationListener extends AnimationHelper.OnAnimationAdapter {

	private final NewSKUFragment fragment;

	EmptyAnimationListener(NewSKUFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		fragment.recyclerView.setPullLoadMoreCompleted();
	}
}
