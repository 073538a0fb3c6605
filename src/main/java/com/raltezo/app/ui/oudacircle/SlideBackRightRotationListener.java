package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * 向前翻页（到偶数页）时近图的倾斜结束：倾斜复原
 */
class SlideBackRightRotationListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;

	SlideBackRightRotationListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		ObjectAnimator.ofFloat(activity.nearImage, "rotation", 4 * Math.signum(activity.nearImage.getRotation()), 0).setDuration(150).start();
	}
}
