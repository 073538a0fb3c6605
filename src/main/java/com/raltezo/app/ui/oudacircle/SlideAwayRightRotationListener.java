/*
 * Tilt-back for midImage with turnPage set to true, so TiltBackListener also advances the page and
 * prefetches tiles.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 向后翻页（奇数页）时中图的倾斜结束：倾斜复原，文字换成下一页，预取之后要用的图块（见TiltBackListener）
 */
class SlideAwayRightRotationListener extends TiltBackListener {

	SlideAwayRightRotationListener(DesignersOriginalDetailActivity activity) {
		super(activity, activity.midImage, true);
	}
}
