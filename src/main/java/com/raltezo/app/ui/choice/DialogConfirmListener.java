/*
 * Closes the dialog only when a date is chosen, but calls submitAppointment either way, so the
 * activity handles a missing date while the dialog stays open.
 */
package com.raltezo.app.ui.choice;

import android.app.Dialog;
import android.view.View;

/**
 * 预约框的确定：选了日子就关框并提交预约；没选时提交会提示先选
 */
class DialogConfirmListener implements View.OnClickListener {

	private final ChoiceSimpleThemeDetailActivity activity;

	private final Dialog dialog;

	DialogConfirmListener(ChoiceSimpleThemeDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedDate != null) {
			dialog.dismiss();
		}
		activity.submitAppointment();
	}
}
