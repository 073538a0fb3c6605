/*
 * Opens the phone-binding screen on top of the theme detail activity when confirm is tapped; the
 * detail page stays underneath.
 */
package com.raltezo.app.ui.choice;

import android.content.Intent;
import android.view.View;

import com.raltezo.app.ui.my.PhoneBindingActivity;

/**
 * 绑定手机提示的“同意”：打开绑定手机页
 */
class LoginDialogConfirmListener implements View.OnClickListener {

	private final ChoiceSimpleThemeDetailActivity activity;

	LoginDialogConfirmListener(ChoiceSimpleThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, PhoneBindingActivity.class));
	}
}
