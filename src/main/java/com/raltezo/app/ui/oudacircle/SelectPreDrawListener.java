/*
 * Runs once after a video is picked, when the new page text has been measured. Over 250 ms it
 * moves the page number and title row to the horizontal screen centre and the info panel to the
 * bottom of previewLayout. It then starts the poster flight for the tapped slot through zoomInOne,
 * zoomInTwo or zoomInThree.
 */
package com.raltezo.app.ui.oudacircle;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;

import com.raltezo.app.util.display.ScreenInfo;

/**
 * 选中一条视频后、新的页码文字量好尺寸时：页码、标题行移到屏幕中间，信息栏移到播放区下沿
 * （animateReturnToList的反向），海报从所点的图位（transitionType 1–3）飞到播放区，飞到后播放。
 * transitionType为其他值时只换了文字，不飞图。
 */
class SelectPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	private final DesignersOriginalDetailActivity activity;
	private final int selected;

	SelectPreDrawListener(DesignersOriginalDetailActivity activity, int selected) {
		this.activity = activity;
		this.selected = selected;
	}

	@Override
	public boolean onPreDraw() {
		activity.pageText.getViewTreeObserver().removeOnPreDrawListener(this);
		// A transitionType outside 1–3 stops here, leaving pendingIndex and every view where it
		// is.
		if (activity.transitionType < 1 || activity.transitionType > 3) {
			return true;
		}
		activity.pendingIndex = selected;
		// Translation that centres pageText. With a screen width of 1080, a text width of 200 and
		// an infoPanel left of 40, the value is 540 - 100 - 40 = 400.
		int centerTarget = ScreenInfo.width / 2 - activity.pageText.getWidth() / 2 - activity.infoPanel.getLeft();
		ObjectAnimator.ofFloat(activity.pageText, "translationX", 1f, centerTarget).setDuration(250).start();
		centerTarget = ScreenInfo.width / 2 - activity.titleRow.getWidth() / 2 - activity.infoPanel.getLeft();
		ObjectAnimator.ofFloat(activity.titleRow, "translationX", 1f, centerTarget).setDuration(250).start();
		// Moves the panel so its bottom meets previewLayout's bottom. A height of 900, a panel top
		// of 600 and a panel height of 120 give 180.
		centerTarget = activity.previewLayout.getHeight() - activity.infoPanel.getTop() - activity.infoPanel.getHeight();
		ObjectAnimator.ofFloat(activity.infoPanel, "translationY", 1f, centerTarget).setDuration(250).start();
		switch (activity.transitionType) {
		case 1:
			activity.zoomInOne(selected);
			break;
		case 2:
			activity.zoomInTwo(selected);
			break;
		// Only transitionType 3 reaches here, since values outside 1–3 returned earlier.
		default:
			activity.zoomInThree(selected);
			break;
		}
		return true;
	}
}
