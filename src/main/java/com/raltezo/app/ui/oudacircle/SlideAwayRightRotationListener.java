package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * 向后翻页（奇数页）时中图的倾斜结束：倾斜复原，文字换成下一页，预取之后要用的图块
 */
class SlideAwayRightRotationListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;

	SlideAwayRightRotationListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		ObjectAnimator.ofFloat(activity.midImage, "rotation", 4 * Math.signum(activity.midImage.getRotation()), 0).setDuration(150).start();
		activity.advancePage();
		activity.prefetchNearTile();
		activity.prefetchFarTile();
	}
}
