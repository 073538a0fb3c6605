/*
 * Tapping a recommended label passes its text to addLabel, the same path the add button uses, so a
 * tapped label is checked the same way as typed text.
 */
package com.raltezo.app.ui.myda;

import com.raltezo.app.widget.autolabel.AutoLabelUI;
import com.raltezo.app.widget.autolabel.Label;

/**
 * 点击推荐标签：把它加到已选标签里（同手动添加，一样检查空、数量和重复）
 */
class LabelClickListener implements AutoLabelUI.OnLabelClickListener {

	private final FitLabelActivity activity;

	LabelClickListener(FitLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickLabel(Label labelClicked) {
		activity.addLabel(labelClicked.getText());
	}
}
