package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 向后翻一页（奇数页，slideAwayRight）的滑动结束：当前页改为翻到的那页，图块归位
 */
class SlideAwayRightListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;

	SlideAwayRightListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		SlideAnimListener.settle(activity);
	}
}
