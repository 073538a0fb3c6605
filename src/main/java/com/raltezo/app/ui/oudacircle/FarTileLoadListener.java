package com.raltezo.app.ui.oudacircle;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 翻页时预取的图：翻页后近图要显示的海报（进了缓存，翻页结束时loadTileImages直接取用），先放进近图
 */
class FarTileLoadListener extends SimpleImageLoadingListener {

	private final DesignersOriginalDetailActivity activity;

	FarTileLoadListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.nearImage.setImageBitmap(loadedImage);
	}
}
