/*
 * Image loader callback that puts each loaded bitmap into the ImageView fixed at construction, not
 * into the view the loader passes in.
 */
package com.raltezo.app.ui.oudacircle;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图载入后放进target（PreviewLoadListener、NearTileLoadListener、FarTileLoadListener各自的图位）
 */
class ShowBitmapListener extends SimpleImageLoadingListener {

	private final ImageView target;

	ShowBitmapListener(ImageView target) {
		this.target = target;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Only success is handled. On failure or cancel this listener does nothing to target.
		target.setImageBitmap(loadedImage);
	}
}
