/*
 * Finishes the city activity when the panel's exit animation ends, so the screen closes only after
 * the slide-out completes.
 */
package com.raltezo.app.ui.choice;

import android.animation.Animator;

import com.raltezo.app.common.AnimationHelper;

/**
 * 城市面板滑出屏幕后关闭页面
 */
class DismissAnimatorListener extends AnimationHelper.OnAnimationAdapter {

	private final ChoiceSelectCityActivity activity;

	DismissAnimatorListener(ChoiceSelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.finish();
	}
}
