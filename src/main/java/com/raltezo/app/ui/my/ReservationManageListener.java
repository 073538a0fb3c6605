/*
 * Fills the fragment's adapter from a reply with status 1 and an array at data.result. It shows
 * the empty state when that array is empty and falls back to the empty state on any other outcome.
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
 * 店铺某一状态的预约：{"status":1,"data":{"result":[...]}}；没有预约时显示空状态
 */
class ReservationManageListener implements Response.Listener<JSONObject> {

	private final ShopReservationManagerFragment fragment;

	ReservationManageListener(ShopReservationManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		fragment.recyclerView.setPullLoadMoreCompleted();
		try {
			if (response.getInt("status") == 1) {
				String result = response.getJSONObject("data").getJSONArray("result").toString();
				List<ChoiceShopServiceInfo> list = new Gson().fromJson(result, new TypeToken<List<ChoiceShopServiceInfo>>() {
				}.getType());
				fragment.adapter.setReservations(list);
				if (list.isEmpty()) {
					fragment.showEmptyState();
				}
				// Returning here limits the fallthrough below to a bad status or a parse failure.
				return;
			}
		} catch (Exception e) {
			Log.d("ShopReservationError", e.toString());
		}
		// Reached on any status other than 1 or on a thrown exception, such as a reply without
		// data. The adapter is not changed in these cases.
		fragment.showEmptyState();
	}
}
