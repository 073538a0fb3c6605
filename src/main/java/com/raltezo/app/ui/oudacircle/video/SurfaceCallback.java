/*
 * Ties the player view's MediaPlayer to the surface. Once the surface exists, it becomes the
 * display and asynchronous preparation starts; when the surface goes away, playback pauses.
 * Nothing happens while mediaPlayer is null.
 */
package com.raltezo.app.ui.oudacircle.video;

import android.view.SurfaceHolder;

/**
 * 播放器的画面：画面建好后交给MediaPlayer并开始准备（准备好后SimpleVideoPlayerView.onPrepared开始播放），
 * 画面销毁时暂停
 */
class SurfaceCallback implements SurfaceHolder.Callback {

	private final SimpleVideoPlayerView playerView;

	SurfaceCallback(SimpleVideoPlayerView playerView) {
		this.playerView = playerView;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (playerView.mediaPlayer == null) {
			return;
		}
		try {
			playerView.mediaPlayer.setDisplay(holder);
			// prepareAsync returns at once; the prepared callback follows later.
			playerView.mediaPlayer.prepareAsync();
		} catch (IllegalStateException e) {
			// 还没有设置数据源
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// isPlaying is checked first, so a stopped or paused player is left alone.
		if (playerView.mediaPlayer != null && playerView.mediaPlayer.isPlaying()) {
			playerView.mediaPlayer.pause();
		}
	}
}
