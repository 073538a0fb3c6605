package com.raltezo.app.ui.main;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back button: closes the activity it belongs to (here and on the choice screens).
 */
public class BackClickListener implements View.OnClickListener {

	private final Activity activity;

	public BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
