/*
 * Base activity supplying a shared back handler that closes the current screen.
 */
package com.raltezo.app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * 应用中所有Activity的基类
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * 标题栏返回按钮（布局里 android:onClick="back"）
	 */
	public void back(View view) {
		finish();
	}
}
