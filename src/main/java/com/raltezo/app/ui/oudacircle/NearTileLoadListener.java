/*
 * Gives ShowBitmapListener the activity's midImage as the view for the loaded poster.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 翻页时预取的图：翻页后中图要显示的海报（进了缓存，翻页结束时loadTileImages直接取用），先放进中图
 */
class NearTileLoadListener extends ShowBitmapListener {

	NearTileLoadListener(DesignersOriginalDetailActivity activity) {
		super(activity.midImage);
	}
}
