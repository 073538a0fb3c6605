package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 向前翻一页（到偶数页，slideBackRight）的滑动结束：当前页改为翻到的那页，图块归位
 */
class SlideBackRightListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;

	SlideBackRightListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		SlideAnimListener.settle(activity);
	}
}
