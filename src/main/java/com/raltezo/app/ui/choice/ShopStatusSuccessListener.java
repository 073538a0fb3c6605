/*
 * Applies the user's status for this shop: first the appointed flag, then the collect selection,
 * then a refresh of the appointment text, which must come after appointed is set.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 当前用户在店铺的状态：{"status":1,"data":{"isAppointment":0|1,"isCollect":0|1}}，更新预约按钮和收藏数的选中
 */
class ShopStatusSuccessListener implements Response.Listener<JSONObject> {

	private final ChoiceSimpleThemeDetailActivity activity;

	ShopStatusSuccessListener(ChoiceSimpleThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("status") == 1) {
				JSONObject data = response.getJSONObject("data");
				// optInt gives 0 when a key is missing, so absent flags read as not appointed and
				// not collected.
				activity.appointed = data.optInt("isAppointment") == 1;
				activity.collectCountText.setSelected(data.optInt("isCollect") == 1);
				activity.updateAppointmentText();
			}
		} catch (Exception e) {
			Log.d("ShopStatusError", e.toString());
		}
	}
}
