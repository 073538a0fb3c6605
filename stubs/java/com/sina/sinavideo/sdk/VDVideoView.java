/* Stand-in for the Sina video SDK's player view. Nothing is decoded or shown (its children from
 * the layout stay as they are): it records the opened video, playing or not, the position and the
 * full-screen flag. A played video lasts the time the system property stub.video.ms names
 * (default 3000 ms of main-looper time); when it runs to its end, the completion listener is
 * called (status 0). onPause/onStop pause it and onResume goes on where onPause left it; stop and
 * release go back to the start. */
package com.sina.sinavideo.sdk;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sina.sinavideo.sdk.data.VDVideoInfo;

import stub.sdk.StubDevice;

public class VDVideoView extends FrameLayout {

	public static final String PROPERTY = "stub.video.ms";

	private VDVideoExtListeners.OnVDVideoCompletionListener completionListener;

	private VDVideoInfo info;

	private boolean playing;

	private boolean pausedByLifecycle;

	private long position;

	private long startedAt;

	private boolean fullScreen;

	private final Runnable completion = new Runnable() {
		@Override
		public void run() {
			playing = false;
			position = duration();
			if (completionListener != null) {
				completionListener.onVDVideoCompletion(info, 0);
			}
		}
	};

	public VDVideoView(Context context) {
		super(context);
	}

	public VDVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VDVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setVDVideoViewContainer(ViewGroup container) {
	}

	public void setCompletionListener(VDVideoExtListeners.OnVDVideoCompletionListener listener) {
		this.completionListener = listener;
	}

	public void open(Context context, VDVideoInfo info) {
		stop();
		this.info = info;
	}

	/** Plays the opened video from the start (the index of a one-video list). */
	public void play(int index) {
		if (info == null) {
			return;
		}
		stop();
		resume();
	}

	public boolean getIsPlaying() {
		return playing;
	}

	/** Milliseconds played of the opened video. */
	public long getCurrentPosition() {
		return playing ? position + SystemClock.uptimeMillis() - startedAt : position;
	}

	public void stop() {
		StubDevice.cancel(completion);
		playing = false;
		pausedByLifecycle = false;
		position = 0;
	}

	public void setIsFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	public void onResume() {
		if (pausedByLifecycle) {
			pausedByLifecycle = false;
			resume();
		}
	}

	public void onPause() {
		if (playing) {
			pause();
			pausedByLifecycle = true;
		}
	}

	public void onStop() {
		onPause();
	}

	public void release(boolean isOnlyReleaseView) {
		stop();
		info = null;
	}

	private void resume() {
		playing = true;
		startedAt = SystemClock.uptimeMillis();
		StubDevice.postDelayed(completion, Math.max(0, duration() - position));
	}

	private void pause() {
		StubDevice.cancel(completion);
		position += SystemClock.uptimeMillis() - startedAt;
		playing = false;
	}

	private static long duration() {
		return Long.getLong(PROPERTY, 3000L);
	}
}
