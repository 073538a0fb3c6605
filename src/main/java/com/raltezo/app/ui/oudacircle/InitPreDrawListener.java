/*
 * Runs once, just before the detail page first draws: it removes itself, stores the image top and
 * the layout's offset from it on the activity, and starts animateIn.
 */
package com.raltezo.app.ui.oudacircle;

import android.view.ViewTreeObserver;

/**
 * 详情页第一次绘制前：记下列表里图片和文字的位置（飞入动画的起点），然后播放进入动画
 */
class InitPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	private final DesignersOriginalDetailActivity activity;
	private final int imageTop;
	private final int layoutTop;

	InitPreDrawListener(DesignersOriginalDetailActivity activity, int imageTop, int layoutTop) {
		this.activity = activity;
		this.imageTop = imageTop;
		this.layoutTop = layoutTop;
	}

	@Override
	public boolean onPreDraw() {
		activity.previewLayout.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.imageTopOffset = imageTop;
		// This offset is relative to the image; for example, a layoutTop of 420 and an imageTop of
		// 300 give 120.
		activity.layoutTopOffset = layoutTop - imageTop;
		activity.animateIn();
		return true;
	}
}
