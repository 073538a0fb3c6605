/*
 * Adds nothing to SlideAnimListener: the end of its slide runs settle the same way.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 向后翻一页（奇数页，slideAwayRight）的滑动结束：当前页改为翻到的那页，图块归位（见SlideAnimListener.settle）
 */
class SlideAwayRightListener extends SlideAnimListener {

	SlideAwayRightListener(DesignersOriginalDetailActivity activity) {
		super(activity);
	}
}
