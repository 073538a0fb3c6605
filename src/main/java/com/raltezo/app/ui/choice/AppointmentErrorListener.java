package com.raltezo.app.ui.choice;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 预约没有送到：提示
 */
class AppointmentErrorListener implements Response.ErrorListener {

	private final ChoiceSimpleThemeDetailActivity activity;

	AppointmentErrorListener(ChoiceSimpleThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.choice_submit_fail, Toast.LENGTH_SHORT).show();
	}
}
