/*
 * Uploads one theme picture in the background, sending the request fields with the file in a part
 * named picture; the upload and its result messages are handled by UploadRunnable.
 */
package com.raltezo.app.ui.my;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 在后台上传主题图片并上架（subjectId和文件部分picture）
 */
class ThemeUploadRunnable extends UploadRunnable {

	private final String themePath;

	ThemeUploadRunnable(ShopManagerThemeShelfEditActivity activity, String url, String themePath, JSONObject request) {
		// The shelf-edit activity's handler is the one that receives the SubmitResultHandler
		// success or failure message.
		super(activity.handler, url, request, "picture", "ThemeUploadError");
		this.themePath = themePath;
	}

	@Override
	protected List<String> paths() {
		return Collections.singletonList(themePath);
	}
}
