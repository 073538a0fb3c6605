/*
 * Gives ShowBitmapListener the activity's previewBackground as its target view.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 翻页时载入的海报：放进播放区背景
 */
class PreviewLoadListener extends ShowBitmapListener {

	PreviewLoadListener(DesignersOriginalDetailActivity activity) {
		super(activity.previewBackground);
	}
}
