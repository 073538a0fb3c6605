/*
 * Inherits ZoomOutListener unchanged: the end of the fly-back hides and resets flyImage.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 播放结束后海报飞回第三个图位：飞图隐去并复原（见ZoomOutListener）
 */
class ZoomOutThreeListener extends ZoomOutListener {

	ZoomOutThreeListener(DesignersOriginalDetailActivity activity) {
		super(activity);
	}
}
