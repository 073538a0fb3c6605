package com.raltezo.app.ui.oudacircle;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 翻页时载入的海报：放进播放区背景
 */
class PreviewLoadListener extends SimpleImageLoadingListener {

	private final DesignersOriginalDetailActivity activity;

	PreviewLoadListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.previewBackground.setImageBitmap(loadedImage);
	}
}
