/*
 * Operations a video player exposes to its control bar, which reads state, position and buffering,
 * and issues play, pause, seek and full-screen toggles.
 */
package com.raltezo.app.ui.oudacircle.video;

/**
 * 播放器交给控制条的操作，同MediaController.MediaPlayerControl，另加全屏切换
 */
public interface VideoPlayerControl {

	boolean canPause();

	boolean canSeekBackward();

	boolean canSeekForward();

	int getBufferPercentage();

	int getCurrentPosition();

	int getDuration();

	boolean isPlaying();

	void pause();

	void seekTo(int length);

	void start();

	boolean isFullScreen();

	void toggleFullScreen();
}
