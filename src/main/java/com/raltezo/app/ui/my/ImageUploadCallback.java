/*
 * Stores each decoded proof picture's path under its 1-based slot and sends the bitmap to
 * RefundHandler as MSG_IMAGE, with the slot in arg1.
 */
package com.raltezo.app.ui.my;

import android.graphics.Bitmap;
import android.os.Message;

/**
 * 凭证图片读好后：第几张凭证就放在 imagePaths 的第几位（提交时随申请上传），图片交给主线程显示
 */
class ImageUploadCallback {

	private final RefundProductActivity activity;

	ImageUploadCallback(RefundProductActivity activity) {
		this.activity = activity;
	}

	void onImageReady(int index, String path, Bitmap bitmap) {
		synchronized (activity.imagePaths) {
			// Pads with nulls so that slot index - 1 exists; for example, slot 3 on an empty list
			// gives [null, null, path].
			while (activity.imagePaths.size() < index) {
				activity.imagePaths.add(null);
			}
			activity.imagePaths.set(index - 1, path);
		}
		Message msg = activity.handler.obtainMessage(RefundHandler.MSG_IMAGE, index, 0, bitmap);
		activity.handler.sendMessage(msg);
	}
}
