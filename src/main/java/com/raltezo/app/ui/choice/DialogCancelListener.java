/*
 * Dismisses the appointment dialog without changing selectedDate or sending any request.
 */
package com.raltezo.app.ui.choice;

import android.app.Dialog;
import android.view.View;

/**
 * 预约框的取消：关框
 */
class DialogCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	DialogCancelListener(ChoiceSimpleThemeDetailActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
