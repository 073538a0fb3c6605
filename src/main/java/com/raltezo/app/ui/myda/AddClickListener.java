/*
 * Adds the trimmed input as a label through addLabel and clears the input afterwards.
 */
package com.raltezo.app.ui.myda;

import android.view.View;

/**
 * 添加按钮：把输入框里的文字加为标签，加上后清空输入框
 */
class AddClickListener implements View.OnClickListener {

	private final FitLabelActivity activity;

	AddClickListener(FitLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.labelInput.getText().toString().trim();
		String before = activity.getLabelsJoined();
		activity.addLabel(content);
		// Cleared only when the joined labels changed, so input that addLabel did not accept stays
		// for editing.
		if (!before.equals(activity.getLabelsJoined())) {
			activity.labelInput.setText("");
		}
	}
}
