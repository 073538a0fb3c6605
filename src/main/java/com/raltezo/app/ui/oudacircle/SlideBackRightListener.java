/*
 * Behaves exactly as SlideAnimListener; only the type differs, so the slide end runs settle.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 向前翻一页（到偶数页，slideBackRight）的滑动结束：当前页改为翻到的那页，图块归位（见SlideAnimListener.settle）
 */
class SlideBackRightListener extends SlideAnimListener {

	SlideBackRightListener(DesignersOriginalDetailActivity activity) {
		super(activity);
	}
}
