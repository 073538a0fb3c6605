/*
 * When the poster's fly-back animation ends, hides flyImage and clears its translation and scale.
 * The next fly-in then starts from its layout position at full size.
 */
package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 播放结束后海报飞回图位（ZoomOutOneListener、ZoomOutTwoListener、ZoomOutThreeListener）：飞图隐去并复原
 */
class ZoomOutListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;

	ZoomOutListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.flyImage.setVisibility(View.INVISIBLE);
		activity.flyImage.setTranslationX(0);
		activity.flyImage.setTranslationY(0);
		activity.flyImage.setScaleX(1);
		activity.flyImage.setScaleY(1);
	}
}
