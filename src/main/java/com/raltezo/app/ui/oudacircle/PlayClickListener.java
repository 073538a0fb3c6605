/*
 * Starts the displayed item's video in slot 1, the main image slot, unless a video is already
 * playing, so extra clicks do nothing.
 */
package com.raltezo.app.ui.oudacircle;

import android.view.View;

/**
 * 播放按钮：播放当前页的视频（海报从大图位飞到播放区后开始）
 */
class PlayClickListener implements View.OnClickListener {

	private final DesignersOriginalDetailActivity activity;

	PlayClickListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.videoView.getIsPlaying()) {
			activity.selectItem(activity.getDisplayIndex(), 1);
		}
	}
}
