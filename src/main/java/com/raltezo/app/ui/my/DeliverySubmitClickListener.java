/*
 * Passes the click straight to WriteDeliveryActivity.submitDelivery; the clicked view is not used.
 */
package com.raltezo.app.ui.my;

import android.view.View;

/**
 * 填写退货物流页的“提交”
 */
class DeliverySubmitClickListener implements View.OnClickListener {

	private final WriteDeliveryActivity activity;

	DeliverySubmitClickListener(WriteDeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitDelivery();
	}
}
