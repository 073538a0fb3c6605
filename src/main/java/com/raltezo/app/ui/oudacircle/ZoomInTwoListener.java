package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 海报从第二个图位飞到播放区结束：播放这一条视频
 */
class ZoomInTwoListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;
	private final int index;

	ZoomInTwoListener(DesignersOriginalDetailActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.playVideo(index);
	}
}
