/*
 * Closes the bind prompt dialog it was given, then hands over to the activity's goToMyOrders.
 */
package com.raltezo.app.ui.my;

import android.app.Dialog;
import android.view.View;

/**
 * 绑定手机提示框的关闭按钮：关闭提示框，进入我的订单
 */
class BindPromptCloseListener implements View.OnClickListener {

	private final PaymentCompleteActivity activity;
	private final Dialog dialog;

	BindPromptCloseListener(PaymentCompleteActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.goToMyOrders();
	}
}
