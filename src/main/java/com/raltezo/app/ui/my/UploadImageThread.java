/*
 * Uploads one cropped theme image in the background, sending postData with the file in a part
 * named image, through UploadRunnable.
 */
package com.raltezo.app.ui.my;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 在后台上传裁剪好的主题图片（文件部分image）
 */
class UploadImageThread extends UploadRunnable {

	private final String imagePath;

	UploadImageThread(ShopManagerThemeActivity activity, String url, String imagePath, JSONObject postData) {
		// Results go to the theme activity's handler as SubmitResultHandler messages.
		super(activity.handler, url, postData, "image", "ThemeUploadError");
		this.imagePath = imagePath;
	}

	@Override
	protected List<String> paths() {
		return Collections.singletonList(imagePath);
	}
}
