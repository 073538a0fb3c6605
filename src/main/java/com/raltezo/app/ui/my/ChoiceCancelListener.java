/*
 * Cancel option of the picture dialog: dismisses it, then calls resetForm on the activity, so no
 * picture is picked and nothing is submitted.
 */
package com.raltezo.app.ui.my;

import android.app.Dialog;
import android.view.View;

/**
 * 选图框的“取消”：关框，表单回到原来的图片并清空价格和介绍
 */
class ChoiceCancelListener implements View.OnClickListener {

	private final ShopManagerCommodityExistActivity activity;

	private final Dialog dialog;

	ChoiceCancelListener(ShopManagerCommodityExistActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.resetForm();
	}
}
