/*
 * Same as ZoomOutListener: it hides flyImage and clears its transforms when the animation ends.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 播放结束后海报飞回第二个图位：飞图隐去并复原（见ZoomOutListener）
 */
class ZoomOutTwoListener extends ZoomOutListener {

	ZoomOutTwoListener(DesignersOriginalDetailActivity activity) {
		super(activity);
	}
}
