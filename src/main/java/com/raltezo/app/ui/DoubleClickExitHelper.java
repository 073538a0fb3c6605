/*
 * Turns two back presses into an exit. The first press sets isOnKeyBacking, shows a reused toast
 * and posts onBackTimeRunnable to clear the flag after 2000 ms. A second press while the flag is
 * still set cancels that pending reset and the toast, then finishes the activity. The handler is
 * bound to the main looper.
 */
package com.raltezo.app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * 双击返回键退出：第一次按返回键提示“再按一次退出程序”，2秒内再按一次关闭界面
 */
public class DoubleClickExitHelper {

	private static final long EXIT_INTERVAL = 2000;

	private final Activity mActivity;

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private boolean isOnKeyBacking;

	private Toast mBackToast;

	public DoubleClickExitHelper(Activity activity) {
		mActivity = activity;
	}

	private final Runnable onBackTimeRunnable = new Runnable() {
		@Override
		public void run() {
			isOnKeyBacking = false;
			if (mBackToast != null) {
				mBackToast.cancel();
			}
		}
	};

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys return false and are left unconsumed.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		if (isOnKeyBacking) {
			mHandler.removeCallbacks(onBackTimeRunnable);
			if (mBackToast != null) {
				mBackToast.cancel();
			}
			mActivity.finish();
			return true;
		}
		isOnKeyBacking = true;
		if (mBackToast == null) {
			mBackToast = Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT);
		}
		mBackToast.show();
		mHandler.postDelayed(onBackTimeRunnable, EXIT_INTERVAL);
		return true;
	}
}
