/*
 * Reads the trimmed verification code from the activity's input. A blank entry only shows a toast
 * and stops; any other entry is passed to the activity's verifyCode.
 */
package com.raltezo.app.ui.my;

import android.view.View;
import android.widget.Toast;

/**
 * 下一步：先校验验证码，通过后再绑定手机号
 */
class NextClickListener implements View.OnClickListener {

	private final PhoneBindingActivity activity;

	NextClickListener(PhoneBindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String code = activity.codeInput.getText().toString().trim();
		if (code.equals("")) {
			Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.verifyCode(code);
	}
}
