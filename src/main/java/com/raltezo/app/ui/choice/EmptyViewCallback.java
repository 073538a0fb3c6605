/*
 * Acts as both the empty view's animation listener and its click listener. After the show
 * animation it stops the refresh and registers itself on the view; a click hides the view and
 * starts a new refresh.
 */
package com.raltezo.app.ui.choice;

import android.animation.Animator;
import android.view.View;

import com.raltezo.app.R;
import com.raltezo.app.common.AnimationHelper;

/**
 * 精选页的空状态显示出来后：结束刷新；点空状态重新加载
 */
class EmptyViewCallback extends AnimationHelper.OnAnimationAdapter implements View.OnClickListener {

	private final ChoiceMainFragment fragment;

	EmptyViewCallback(ChoiceMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Skipped once the fragment has left its activity, avoiding view lookups on a detached
		// fragment.
		if (fragment.isAdded()) {
			fragment.recyclerView.setPullLoadMoreCompleted();
			fragment.findViewById(R.id.choice_main_empty).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
		fragment.recyclerView.setRefreshing(true);
		fragment.refresh();
	}
}
