/*
 * Identical to ZoomEndListener: when the animation ends, it plays the video at index.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 海报从第二个图位飞到播放区结束：播放这一条视频（见ZoomEndListener）
 */
class ZoomInTwoListener extends ZoomEndListener {

	ZoomInTwoListener(DesignersOriginalDetailActivity activity, int index) {
		super(activity, index);
	}
}
