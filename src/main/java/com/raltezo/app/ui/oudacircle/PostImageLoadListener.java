/*
 * Copies the post image into the banner, the banner backdrop and the preview background once it
 * loads, so all three show the same bitmap for the entry animation; failed and cancelled loads
 * keep the base class's empty handlers.
 */
package com.raltezo.app.ui.oudacircle;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 帖子图载入后：放进横幅、横幅底图和播放区背景，进入动画用它们飞入
 */
class PostImageLoadListener extends SimpleImageLoadingListener {

	private final DesignersOriginalDetailActivity activity;

	PostImageLoadListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.bannerImage.setImageBitmap(loadedImage);
		activity.bannerBackdrop.setImageBitmap(loadedImage);
		activity.previewBackground.setImageBitmap(loadedImage);
	}
}
