/*
 * Handles theme image uploads through SubmitResultHandler. On success it resets page to 1 and
 * reloads themes instead of closing the activity.
 */
package com.raltezo.app.ui.my;

import com.raltezo.app.R;

/**
 * 主题图片上传的结果（UploadImageThread发来）：成功则从第一页重新加载主题
 */
class ThemeHandler extends SubmitResultHandler {

	private final ShopManagerThemeActivity activity;

	ThemeHandler(ShopManagerThemeActivity activity) {
		super(activity, R.string.upload_success);
		this.activity = activity;
	}

	@Override
	protected void onSuccess() {
		activity.page = 1;
		activity.loadThemes();
	}
}
