/*
 * Success keeps the activity open and sets the status text view to the shelf_state_close string.
 * Failures and closing the loading page come from SubmitResultHandler.
 */
package com.raltezo.app.ui.my;

import android.widget.TextView;

import com.raltezo.app.R;

/**
 * 主题上架的结果（ThemeUploadRunnable发来）：成功则状态显示为已上架
 */
class ThemeUploadHandler extends SubmitResultHandler {

	private final ShopManagerThemeShelfEditActivity activity;

	ThemeUploadHandler(ShopManagerThemeShelfEditActivity activity) {
		super(activity, R.string.upload_success);
		this.activity = activity;
	}

	@Override
	protected void onSuccess() {
		((TextView) activity.findViewById(R.id.status_text)).setText(R.string.shopmanager_themeshelf_state_close);
	}
}
