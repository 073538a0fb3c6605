/*
 * Confirm button that calls the activity's back with the clicked view, so it behaves the same as
 * going back.
 */
package com.raltezo.app.ui.myda;

import android.view.View;

/**
 * 投稿主题界面的确定按钮：同返回，把选中的主题交回
 */
class BackClickListener implements View.OnClickListener {

	private final ThemeContributeActivity activity;

	BackClickListener(ThemeContributeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.back(v);
	}
}
