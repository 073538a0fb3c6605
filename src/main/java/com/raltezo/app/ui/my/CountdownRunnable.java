/*
 * Sends the current countdown as the message's what value, so TimerHandler receives 60, 59 and so
 * on down to 0; once it has sent 0, it stops reposting.
 */
package com.raltezo.app.ui.my;

/**
 * 获取验证码后的倒计时：每秒把剩余秒数减一交给TimerHandler显示，到0为止
 */
class CountdownRunnable implements Runnable {

	private final PhoneBindingActivity activity;

	CountdownRunnable(PhoneBindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.timerHandler.sendEmptyMessage(activity.countdown);
		if (activity.countdown > 0) {
			activity.countdown--;
			activity.timerHandler.postDelayed(this, 1000);
		}
	}
}
