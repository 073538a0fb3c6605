/*
 * Button in the no-theme dialog: closes the dialog and then leaves through the activity's back.
 */
package com.raltezo.app.ui.myda;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框的按钮：关闭对话框并返回（没有选中的主题）
 */
class DialogClickListener implements View.OnClickListener {

	private final ThemeContributeActivity activity;
	private final Dialog dialog;

	DialogClickListener(ThemeContributeActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissed first, so the dialog is closed before back runs.
		dialog.dismiss();
		activity.back(v);
	}
}
