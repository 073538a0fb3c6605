/*
 * Updates a counter label after every edit to show the current length over 100.
 */
package com.raltezo.app.ui.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 签名输入时在输入框下方显示已输入的字数和上限
 */
class SignTextWatcher implements TextWatcher {

	private static final int MAX_LENGTH = 100;

	private final TextView limitText;

	SignTextWatcher(UserInformationCententActivity activity, TextView limitText) {
		this.limitText = limitText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// For example, 37 characters shows 37/100. The count is only displayed; input longer than
		// 100 is not cut here.
		limitText.setText(s.length() + "/" + MAX_LENGTH);
	}
}
