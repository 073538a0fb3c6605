/*
 * Applies the view count from a view-count reply to the activity's designer info and to the count
 * text.
 */
package com.raltezo.app.ui.oudacircle;

import android.widget.TextView;

import com.android.volley.Response;
import com.raltezo.app.R;

import org.json.JSONObject;

/**
 * 播放计数的应答：成功（status 1）时把观看次数更新为服务器给的数
 */
class AddNumResponseListener implements Response.Listener<JSONObject> {

	private final DesignersOriginalDetailActivity activity;

	AddNumResponseListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		JSONObject data = response.optJSONObject("data");
		// The has check matters because optInt returns 0 for a missing key, which would otherwise
		// reset the shown count to 0.
		if (response.optInt("status") == 1 && data != null && data.has("viewNum")) {
			activity.designerInfo.setViewNum(data.optInt("viewNum"));
			((TextView) activity.findViewById(R.id.text_detailViewNum)).setText(String.valueOf(activity.designerInfo.getViewNum()));
		}
	}
}
