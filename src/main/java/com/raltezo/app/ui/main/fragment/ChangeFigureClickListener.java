/*
 * Starts FigureSettingActivity on top of MyFigureActivity, as a plain start with no result
 * expected back.
 */
package com.raltezo.app.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import com.raltezo.app.ui.main.FigureSettingActivity;

/**
 * MyFigureActivity's "更改" action: opens the figure setting screen.
 */
class ChangeFigureClickListener implements View.OnClickListener {

	private final MyFigureActivity activity;

	ChangeFigureClickListener(MyFigureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Uses the activity as the context, so the new screen goes on its task stack.
		activity.startActivity(new Intent(activity, FigureSettingActivity.class));
	}
}
