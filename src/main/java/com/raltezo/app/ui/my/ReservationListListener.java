/*
 * Parses the reservation list reply and hands it to the activity. A status other than 1 shows
 * nothing new.
 */
package com.raltezo.app.ui.my;

import android.util.Log;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceShopServiceInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * 我的预约：{"status":1,"data":{"result":[...]}}，每项一家店的预约（状态、时间、服务项目）
 */
class ReservationListListener implements Response.Listener<JSONObject> {

	private final ShopReservationActivity activity;

	ReservationListListener(ShopReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("status") == 1) {
				// getJSONObject and getJSONArray throw when data or result is missing, so such
				// replies land in the catch rather than showing an empty list.
				String result = response.getJSONObject("data").getJSONArray("result").toString();
				List<ChoiceShopServiceInfo> list = new Gson().fromJson(result, new TypeToken<List<ChoiceShopServiceInfo>>() {
				}.getType());
				activity.showReservations(list);
			}
		} catch (Exception e) {
			// Failures are only logged; the activity is not told, and the screen keeps what it
			// had.
			Log.d("ShopReservationError", e.toString());
		}
	}
}
