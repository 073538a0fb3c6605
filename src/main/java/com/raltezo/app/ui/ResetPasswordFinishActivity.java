/*
 * Shows a countdown after a password reset, then closes itself, ResetPasswordActivity and
 * ForgetPasswordActivity through their static instance fields. The back key is swallowed so the
 * countdown cannot be skipped, and a single runnable reposts itself each second on the main-thread
 * handler.
 */
package com.raltezo.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.raltezo.app.R;

public class ResetPasswordFinishActivity extends Activity {
	private TextView countDown_tv;
	private int countDownSeconds = 3;
	Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_reset_password_finish);
		countDown_tv = (TextView) findViewById(R.id.login_forget_password_count_down_tv);
		handler.post(runnable);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {  
			return true;
        }
		return super.onKeyDown(keyCode, event);
	}
	Runnable runnable = new Runnable() {
		public void run() {
			countDown_tv.setText(countDownSeconds + "s");
			// The label shows 3, 2, 1 and then 0, one second apart. After 0 is shown the counter
			// drops to -1 and the screens close, about three seconds after the first label.
			countDownSeconds--;
			if(countDownSeconds<0){
				ResetPasswordFinishActivity.this.finish();
				ResetPasswordActivity.instance.finish();
				ForgetPasswordActivity.instance.finish();
				handler.removeCallbacks(runnable);
			}else{
				handler.postDelayed(runnable, 1000);
			}
		}
	};
}
