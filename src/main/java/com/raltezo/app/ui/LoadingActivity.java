/*
 * Loading screen that publishes its live instance in the static field instance so other code can
 * reach it; onCreate sets the field and onDestroy clears it.
 */
package com.raltezo.app.ui;

import android.os.Bundle;

import com.raltezo.app.R;

/**
 * 加载页面
 */
public class LoadingActivity extends BaseActivity {
	
	public static LoadingActivity instance;
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		instance = this;
	}

	@Override
	protected void onDestroy() {
		// The field is cleared only if it still points here, so destroying an older instance does
		// not wipe a newer one that already replaced it.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
