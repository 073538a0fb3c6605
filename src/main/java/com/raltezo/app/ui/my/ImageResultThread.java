/*
 * Resolves the picked file and decodes it off the main thread, then calls ImageUploadCallback on
 * this same worker thread, which is why that callback posts to a handler. A null intent, an
 * unresolved path or a failed decode each end the thread without a callback. requestCode is passed
 * on as the picture's slot.
 */
package com.raltezo.app.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;

import com.raltezo.app.common.ImageLoader;
import com.raltezo.app.common.ImageUtils;

/**
 * 在后台读出相册返回的图片：取文件路径，解码成小图，交给回调；读不出时不回调
 */
class ImageResultThread extends Thread {

	private final RefundProductActivity activity;
	private final int requestCode;
	private final Intent data;
	private final ImageUploadCallback callback;

	ImageResultThread(RefundProductActivity activity, int requestCode, Intent data, ImageUploadCallback callback) {
		this.activity = activity;
		this.requestCode = requestCode;
		this.data = data;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (data == null) {
			return;
		}
		String path = ImageUtils.getImagePath(data.getData(), activity);
		if (path == null) {
			return;
		}
		Bitmap bitmap = ImageLoader.decodeSampledBitmapFromResource(path, 200);
		if (bitmap != null) {
			callback.onImageReady(requestCode, path, bitmap);
		}
	}
}
