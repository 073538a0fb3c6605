/*
 * Enables the get-code button only when the trimmed input is exactly 11 characters, so 10 or 12
 * disables it. While the activity's counting flag is set, the button is left to the countdown.
 */
package com.raltezo.app.ui.my;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 手机号输入满11位时才能获取验证码；倒计时中按钮由倒计时控制
 */
class PhoneTextWatcher implements TextWatcher {

	private final PhoneBindingActivity activity;

	PhoneTextWatcher(PhoneBindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!activity.counting) {
			activity.getCodeButton.setEnabled(s.toString().trim().length() == 11);
		}
	}
}
