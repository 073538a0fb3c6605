/*
 * Returns the chosen labels to the caller by building a result Intent with the joined label string
 * under fitLabel, setting RESULT_OK and closing the screen.
 */
package com.raltezo.app.ui.myda;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 保存：已选标签以逗号连接，作为"fitLabel"返回
 */
class SaveClickListener implements View.OnClickListener {

	private final FitLabelActivity activity;

	SaveClickListener(FitLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("fitLabel", activity.getLabelsJoined());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
