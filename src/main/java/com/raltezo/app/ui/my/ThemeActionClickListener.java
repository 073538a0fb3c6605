/*
 * Any click calls the shelf edit activity's openPicker; what is picked and uploaded is decided
 * there.
 */
package com.raltezo.app.ui.my;

import android.view.View;

/**
 * 上架按钮：选一张主题图片（拍照或相册），选好即上传上架
 */
class ThemeActionClickListener implements View.OnClickListener {

	private final ShopManagerThemeShelfEditActivity activity;

	ThemeActionClickListener(ShopManagerThemeShelfEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openPicker();
	}
}
