package com.raltezo.app.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import com.raltezo.app.ui.main.FigureSettingActivity;

/**
 * The figure picture: opens the figure setting screen.
 */
class ImageClickListener implements View.OnClickListener {

	/**
	 * Starts FigureSettingActivity as a plain start with no result expected.
	 */
	private final ConfirmInformationActivity activity;

	ImageClickListener(ConfirmInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Unlike the confirm button, this asks for no result, so coming back does not submit
		// anything.
		activity.startActivity(new Intent(activity, FigureSettingActivity.class));
	}
}
