/*
 * Opens PhoneBindingActivity with the prompted number in the "cellPhone" extra, then finishes the
 * payment complete screen so it is not left underneath.
 */
package com.raltezo.app.ui.my;

import android.content.Intent;
import android.view.View;

/**
 * 绑定手机提示框的“绑定”：带着提示的手机号打开手机绑定页面，关闭支付完成页
 */
class BindPromptBindListener implements View.OnClickListener {

	private final PaymentCompleteActivity activity;
	private final String cellPhone;

	BindPromptBindListener(PaymentCompleteActivity activity, String cellPhone) {
		this.activity = activity;
		this.cellPhone = cellPhone;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PhoneBindingActivity.class);
		intent.putExtra("cellPhone", cellPhone);
		activity.startActivity(intent);
		activity.finish();
	}
}
