/*
 * Final registration screen. It counts down from 3, once a second, and then finishes itself and
 * both earlier registration screens through their static instance fields. The back key is
 * swallowed, so the countdown cannot be skipped.
 */
package com.raltezo.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.raltezo.app.R;

public class RegisterFinishActivity extends Activity {
	private TextView countDown_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_register_finish);
		countDown_tv = (TextView) findViewById(R.id.login_register_finish_count_down_tv);
		handler.post(runnable);

	}

	private int i = 3;
	Handler handler = new Handler();

	Runnable runnable = new Runnable() {
		public void run() {
			countDown_tv.setText(i + "s");
			i--;
			// Trace from 3: the screen shows 3s, 2s, 1s and 0s, and the run that shows 0s leaves i
			// at -1 and closes everything, about three seconds after the start.
			if (i < 0) {
				finish();
				RegisterSetPasswordActivity.instance.finish();
				RegisterActivity.instance.finish();
				handler.removeCallbacks(runnable);
			} else {
				handler.postDelayed(runnable, 1000);
			}
		}
	};

	/**
	 * 重写键盘事件监听,屏蔽返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event);
	}
}
