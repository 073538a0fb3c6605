/*
 * Shows the choice_submit_fail string when the appointment request fails in Volley.
 */
package com.raltezo.app.ui.choice;

import com.raltezo.app.R;
import com.raltezo.app.ui.ToastErrorListener;

/**
 * 预约没有送到：提示
 */
class AppointmentErrorListener extends ToastErrorListener {

	AppointmentErrorListener(ChoiceSimpleThemeDetailActivity activity) {
		super(activity, R.string.choice_submit_fail);
	}
}
