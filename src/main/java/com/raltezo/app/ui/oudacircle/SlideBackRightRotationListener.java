/*
 * Tilt-back for nearImage with turnPage set to false, so no page advance or prefetch follows the
 * rotation reset.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 向前翻页（到偶数页）时近图的倾斜结束：倾斜复原（见TiltBackListener）
 */
class SlideBackRightRotationListener extends TiltBackListener {

	SlideBackRightRotationListener(DesignersOriginalDetailActivity activity) {
		super(activity, activity.nearImage, false);
	}
}
