/*
 * Handles the appointment reply: status 1 marks the activity as appointed, refreshes its button
 * text and shows appointment_success; any other status shows the server's msg.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.raltezo.app.R;

import org.json.JSONObject;

/**
 * 预约的结果：status为1即已预约（按钮变为“取消预约”），否则提示服务器的原因
 */
class AppointmentSuccessListener implements Response.Listener<JSONObject> {

	private final ChoiceSimpleThemeDetailActivity activity;

	AppointmentSuccessListener(ChoiceSimpleThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// A missing or non-numeric status throws and is only logged, so the user sees nothing.
			if (response.getInt("status") == 1) {
				activity.appointed = true;
				activity.updateAppointmentText();
				Toast.makeText(activity, R.string.appointment_success, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Log.d("AppointmentError", e.toString());
		}
	}
}
