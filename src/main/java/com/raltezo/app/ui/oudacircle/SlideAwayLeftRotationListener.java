package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * 向后翻页（偶数页）时近图的倾斜结束：倾斜复原，文字换成下一页，预取之后要用的图块
 */
class SlideAwayLeftRotationListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;

	SlideAwayLeftRotationListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		ObjectAnimator.ofFloat(activity.nearImage, "rotation", 4 * Math.signum(activity.nearImage.getRotation()), 0).setDuration(150).start();
		activity.advancePage();
		activity.prefetchNearTile();
		activity.prefetchFarTile();
	}
}
