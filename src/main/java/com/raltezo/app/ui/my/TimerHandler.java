/*
 * Drives the get-code button's countdown, where each message's what is the number of seconds left.
 * Positive values keep the button disabled with a countdown label. Zero or below re-enables it and
 * clears the activity's counting flag.
 */
package com.raltezo.app.ui.my;

import android.os.Handler;
import android.os.Message;

import com.raltezo.app.R;

/**
 * 在获取验证码的按钮上显示倒计时（what为剩余秒数）；到0时恢复按钮
 */
class TimerHandler extends Handler {

	private final PhoneBindingActivity activity;

	TimerHandler(PhoneBindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what > 0) {
			activity.getCodeButton.setEnabled(false);
			activity.getCodeButton.setText(msg.what + "秒后重新获取");
		} else {
			// Clearing the flag is what allows a new countdown to start.
			activity.counting = false;
			activity.getCodeButton.setEnabled(true);
			activity.getCodeButton.setText(R.string.account_get_code);
		}
	}
}
