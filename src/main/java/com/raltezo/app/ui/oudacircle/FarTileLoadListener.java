/*
 * Gives ShowBitmapListener the activity's nearImage as its target view.
 */
package com.raltezo.app.ui.oudacircle;

/**
 * 翻页时预取的图：翻页后近图要显示的海报（进了缓存，翻页结束时loadTileImages直接取用），先放进近图
 */
class FarTileLoadListener extends ShowBitmapListener {

	FarTileLoadListener(DesignersOriginalDetailActivity activity) {
		super(activity.nearImage);
	}
}
