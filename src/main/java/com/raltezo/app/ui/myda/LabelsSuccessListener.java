/*
 * Adds each entry of data.result as a recommended label. A status other than 1, a missing data
 * object or a missing result array is handed to the label error listener, which shows its toast.
 */
package com.raltezo.app.ui.myda;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐标签的应答：status 为 1 时 data.result 是标签文字的列表，逐个显示在推荐标签里
 */
class LabelsSuccessListener implements Response.Listener<JSONObject> {

	private final FitLabelActivity activity;

	LabelsSuccessListener(FitLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		JSONObject data = response.optJSONObject("data");
		JSONArray result = data == null ? null : data.optJSONArray("result");
		if (response.optInt("status") != 1 || result == null) {
			// Passes null as the error, since this failure has no VolleyError.
			new LabelsErrorListener(activity).onErrorResponse(null);
			return;
		}
		for (int i = 0; i < result.length(); i++) {
			// optString turns non-string entries into text rather than skipping them.
			activity.recommendLabelsView.addLabel(result.optString(i));
		}
	}
}
