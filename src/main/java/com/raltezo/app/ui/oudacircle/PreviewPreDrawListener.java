/*
 * Records the layout positions of the three tile slots into the activity's oneX to threeY fields
 * before the tile area first draws. The slide and fly animations and SlideAnimListener.settle use
 * these as their start and end points.
 */
package com.raltezo.app.ui.oudacircle;

import android.view.ViewTreeObserver;

/**
 * 图块区第一次绘制前：记下三个图位的位置（大图为第一位，近图第二位，中图第三位），滑动和飞图动画以此为起止点
 */
class PreviewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	private final DesignersOriginalDetailActivity activity;

	PreviewPreDrawListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// Unregisters itself at once, so the positions are captured only on the first pre-draw
		// pass. Returning true lets that frame draw.
		activity.previewContainer.getViewTreeObserver().removeOnPreDrawListener(this);
		// getLeft and getTop are relative to the parent and ignore translation, so these are the
		// untranslated slot positions.
		activity.oneX = activity.mainImage.getLeft();
		activity.oneY = activity.mainImage.getTop();
		activity.twoX = activity.nearImage.getLeft();
		activity.twoY = activity.nearImage.getTop();
		activity.threeX = activity.midImage.getLeft();
		activity.threeY = activity.midImage.getTop();
		return true;
	}
}
