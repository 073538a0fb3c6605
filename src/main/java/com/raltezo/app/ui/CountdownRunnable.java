/*
 * Reposts itself once a second while countdown is positive: from 3 it counts down to 0 over three
 * runs, and the fourth run opens the main screen.
 */
package com.raltezo.app.ui;

import android.content.Intent;
import android.os.Handler;

/**
 * 启动页倒计时：每秒把countdown减一，减到0时打开主界面并关闭启动页；启动页已关闭时停止
 */
public class CountdownRunnable implements Runnable {

	private final BootStrapActivity activity;

	private final Handler handler;

	public CountdownRunnable(BootStrapActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		// A run still queued after the activity closes opens nothing.
		if (activity.isFinishing()) {
			return;
		}
		if (activity.countdown > 0) {
			activity.countdown--;
			handler.postDelayed(this, 1000);
		} else {
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.finish();
		}
	}
}
