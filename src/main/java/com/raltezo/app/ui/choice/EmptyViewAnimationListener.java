/*
 * Ends the shop list's pull refresh when the empty view's animation finishes, so the spinner stops
 * once the empty state is fully shown.
 */
package com.raltezo.app.ui.choice;

import android.animation.Animator;

import com.raltezo.app.common.AnimationHelper;

/**
 * 更多店铺的空视图显示出来后结束刷新
 */
class EmptyViewAnimationListener extends AnimationHelper.OnAnimationAdapter {

	private final ChoiceRecommendShopMoreActivity activity;

	EmptyViewAnimationListener(ChoiceRecommendShopMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.shopList.setPullLoadMoreCompleted();
	}
}
