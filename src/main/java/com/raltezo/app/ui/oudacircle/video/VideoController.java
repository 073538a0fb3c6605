/*
 * Builds its own control bar with a play/pause button and a full-screen button, added into an
 * anchor layout and shown for 3 seconds after each show call. The buttons act on the
 * VideoPlayerControl given by setMediaPlayer and do nothing before one is set. show needs both a
 * player and an anchor, and each call restarts the hide timer.
 */
package com.raltezo.app.ui.oudacircle.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.raltezo.app.R;

/**
 * 播放控制条：播放/暂停和全屏两个按钮，放在锚点布局里，show后显示3秒
 */
class VideoController {

	/**
	 * Milliseconds the bar stays visible after the last show.
	 */
	private static final int SHOW_TIME = 3000;

	private final LinearLayout bar;
	private final Button playButton;
	/**
	 * Main-looper handler, so the hide runnable touches views on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private VideoPlayerControl player;

	private final Runnable hide = new Runnable() {
		@Override
		public void run() {
			bar.setVisibility(View.GONE);
		}
	};

	VideoController(Context context) {
		bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setVisibility(View.GONE);
		playButton = new Button(context);
		// Initial label only; updatePlayButton sets the right one on each show.
		playButton.setText(R.string.circle_pause);
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (player == null) {
					return;
				}
				if (player.isPlaying()) {
					player.pause();
				} else {
					player.start();
				}
				// The label is refreshed after the toggle and the 3 s timer restarts, so a tap
				// keeps the bar up.
				updatePlayButton();
				show();
			}
		});
		Button fullScreenButton = new Button(context);
		fullScreenButton.setText(R.string.circle_full_screen);
		fullScreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (player != null) {
					player.toggleFullScreen();
				}
			}
		});
		bar.addView(playButton);
		bar.addView(fullScreenButton);
	}

	void setMediaPlayer(VideoPlayerControl player) {
		this.player = player;
	}

	void setAnchorView(ViewGroup anchor) {
		// Detaches from any earlier parent first, since a view can have only one parent.
		if (bar.getParent() != null) {
			((ViewGroup) bar.getParent()).removeView(bar);
		}
		anchor.addView(bar);
	}

	void show() {
		if (player == null || bar.getParent() == null) {
			return;
		}
		updatePlayButton();
		bar.setVisibility(View.VISIBLE);
		// Removing the pending hide first makes repeated shows extend the timer rather than stack:
		// shows at 0 s and 2 s hide the bar at 5 s.
		handler.removeCallbacks(hide);
		handler.postDelayed(hide, SHOW_TIME);
	}

	private void updatePlayButton() {
		playButton.setText(player.isPlaying() ? R.string.circle_pause : R.string.circle_play);
	}
}
