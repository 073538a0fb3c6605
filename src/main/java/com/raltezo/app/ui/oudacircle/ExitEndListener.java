/*
 * Marks the activity as closing before finishing it, so ImageTouchListener ignores any touch that
 * arrives while the screen goes away.
 */
package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 退出动画结束：关闭详情页
 */
class ExitEndListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;

	ExitEndListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.isClosing = true;
		activity.finish();
	}
}
