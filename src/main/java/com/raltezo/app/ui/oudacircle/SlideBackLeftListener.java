/*
 * Same behaviour as SlideAnimListener: the end of the slide runs settle with no extra step.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 向前翻一页（到奇数页，slideBackLeft）的滑动结束：当前页改为翻到的那页，图块归位（见SlideAnimListener.settle）
 */
class SlideBackLeftListener extends SlideAnimListener {

	SlideBackLeftListener(DesignersOriginalDetailActivity activity) {
		super(activity);
	}
}
