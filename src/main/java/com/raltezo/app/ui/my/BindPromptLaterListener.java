/*
 * Skips binding by calling goToMyOrders; it holds no dialog, so it dismisses none itself.
 */
package com.raltezo.app.ui.my;

import android.view.View;

/**
 * 绑定手机提示框的“以后再说”：不绑定，进入我的订单
 */
class BindPromptLaterListener implements View.OnClickListener {

	private final PaymentCompleteActivity activity;

	BindPromptLaterListener(PaymentCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToMyOrders();
	}
}
