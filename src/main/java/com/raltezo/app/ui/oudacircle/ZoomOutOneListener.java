/*
 * No behaviour beyond ZoomOutListener: it hides and resets flyImage when the animation ends.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 播放结束后海报飞回第一个图位：飞图隐去并复原（见ZoomOutListener）
 */
class ZoomOutOneListener extends ZoomOutListener {

	ZoomOutOneListener(DesignersOriginalDetailActivity activity) {
		super(activity);
	}
}
