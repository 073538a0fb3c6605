/*
 * Reads a horizontal gesture from the down and up positions and either changes the page or picks a
 * tile. Paging goes through slide, which sets the activity's pendingIndex and starts one of four
 * slide animations; tapping goes through tap, which calls selectItem with an item index and a tile
 * slot. The sliding state is kept here, and the tap timing is kept on the activity.
 */
package com.raltezo.app.ui.oudacircle;

import android.view.MotionEvent;
import android.view.View;

/**
 * 图块区的手势：向左划（超过dragOffset）翻到下一页，向右划翻回上一页；轻点一个图块选中它的视频并播放
 * （大图为当前页，第二、第三个图位为后一、后两页）。两次轻点相隔不到半秒、视频播放中或正在关闭时不理会。
 */
class ImageTouchListener implements View.OnTouchListener {

	private static final long TAP_INTERVAL = 500;

	private final DesignersOriginalDetailActivity activity;
	private float downX;
	private boolean sliding;

	ImageTouchListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false while a video plays or the screen closes passes the touch on to other
		// handlers.
		if (activity.isClosing || activity.videoView.getIsPlaying()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			return true;
		case MotionEvent.ACTION_UP:
			float dx = event.getRawX() - downX;
			int size = activity.designerInfo.getVideoInfo().size();
			if (dx < activity.dragOffset) {
				if (!sliding && activity.currentIndex < size - 1) {
					slide(activity.currentIndex + 1);
				}
			} else if (dx > -activity.dragOffset) {
				if (!sliding && activity.currentIndex > 0) {
					slide(activity.currentIndex - 1);
				}
			} else {
				tap(v, size);
			}
			return true;
		default:
			return true;
		}
	}

	private void slide(int index) {
		sliding = true;
		activity.pendingIndex = index;
		// The tiles swap roles on each page, so the parity of the current index picks the left or
		// right version of the animation.
		boolean even = activity.currentIndex % 2 == 0;
		if (index > activity.currentIndex) {
			if (even) {
				activity.slideAwayLeft();
			} else {
				activity.slideAwayRight();
			}
		} else {
			if (even) {
				activity.slideBackLeft();
			} else {
				activity.slideBackRight();
			}
		}
		// The sliding flag is cleared after 500 ms, which blocks further page changes while the
		// animation runs.
		activity.mainImage.postDelayed(new Runnable() {
			@Override
			public void run() {
				sliding = false;
			}
		}, 500);
	}

	private void tap(View v, int size) {
		long now = System.currentTimeMillis();
		if (now - activity.lastTapTime < TAP_INTERVAL) {
			return;
		}
		activity.lastTapTime = now;
		boolean even = activity.currentIndex % 2 == 0;
		// Parity decides which view holds which item: on even pages nearImage is one item ahead
		// and midImage two ahead, and on odd pages it is the other way round.
		View second = even ? activity.nearImage : activity.midImage;
		View third = even ? activity.midImage : activity.nearImage;
		if (v == activity.mainImage) {
			activity.selectItem(activity.currentIndex, 1);
		} else if (v == second && activity.currentIndex + 1 < size) {
			activity.selectItem(activity.currentIndex + 1, 2);
		} else if (v == third && activity.currentIndex + 2 < size) {
			activity.selectItem(activity.currentIndex + 2, 3);
		}
	}
}
