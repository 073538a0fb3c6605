/*
 * Tilt-back for midImage with turnPage set to false: only the rotation is undone, with no page
 * advance.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 向前翻页（到奇数页）时中图的倾斜结束：倾斜复原（见TiltBackListener）
 */
class SlideBackLeftRotationListener extends TiltBackListener {

	SlideBackLeftRotationListener(DesignersOriginalDetailActivity activity) {
		super(activity, activity.midImage, false);
	}
}
