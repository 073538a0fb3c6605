/*
 * Two callbacks, with no arguments or results, that a video player sends to the code embedding it.
 */
package com.raltezo.app.ui.oudacircle.video;

/**
 * 播放器通知调用者：播放完，或在全屏时要求退出全屏
 */
public interface VideoPlayerCallback {

	void onPlayComplete();

	void onExitFullScreen();
}
