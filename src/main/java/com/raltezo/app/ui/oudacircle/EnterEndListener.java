/*
 * Completes the entry transition when the animator ends: the real preview area replaces the flying
 * banner and its backdrop, and the scroll view switches to an opaque white background.
 */
package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 进入动画结束：播放区和内容显现，飞入用的横幅图隐去，背景变白
 */
class EnterEndListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;

	EnterEndListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.previewLayout.setVisibility(View.VISIBLE);
		activity.bannerImage.setVisibility(View.GONE);
		activity.bannerBackdrop.setVisibility(View.GONE);
		activity.scrollView.setBackgroundColor(0xffffffff);
	}
}
