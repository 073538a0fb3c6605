package com.raltezo.app.ui.choice;

import android.view.View;

/**
 * 主题详情的返回
 */
class BackClickListener implements View.OnClickListener {

	private final ChoiceSimpleThemeDetailActivity activity;

	BackClickListener(ChoiceSimpleThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
