/*
 * Stores the checked radio button's label in the activity's selectedDate, which
 * DialogConfirmListener tests before closing the dialog.
 */
package com.raltezo.app.ui.choice;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 预约框里选的日子（“今天”“明天”“后天”，按钮上的字）记为预约时间
 */
class AppointmentCheckedListener implements RadioGroup.OnCheckedChangeListener {

	private final ChoiceSimpleThemeDetailActivity activity;

	private final Dialog dialog;

	AppointmentCheckedListener(ChoiceSimpleThemeDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A cleared group reports -1, which finds no view, so the date resets to null.
		RadioButton checked = (RadioButton) dialog.findViewById(checkedId);
		activity.selectedDate = checked == null ? null : checked.getText().toString();
	}
}
