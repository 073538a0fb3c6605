package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * 向前翻页（到奇数页）时中图的倾斜结束：倾斜复原
 */
class SlideBackLeftRotationListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;

	SlideBackLeftRotationListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		ObjectAnimator.ofFloat(activity.midImage, "rotation", 4 * Math.signum(activity.midImage.getRotation()), 0).setDuration(150).start();
	}
}
