/*
 * Starts playback of the video at the given index when the poster's fly-in animation ends.
 * ZoomInTwoListener and ZoomInThreeListener inherit this unchanged.
 */
package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 海报从图位飞到播放区结束（第一个图位；第二、三个见ZoomInTwoListener、ZoomInThreeListener）：播放这一条视频
 */
class ZoomEndListener extends AnimatorListenerAdapter {

	private final DesignersOriginalDetailActivity activity;
	private final int index;

	ZoomEndListener(DesignersOriginalDetailActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// A cancelled animator also reaches onAnimationEnd, so playback starts then too.
		activity.playVideo(index);
	}
}
