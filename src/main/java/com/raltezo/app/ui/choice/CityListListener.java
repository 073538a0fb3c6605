/*
 * Ends the pull refresh, then either replaces the adapter's cities with each object in data.result
 * when status is 1, or shows the server's msg.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 城市列表：{"status":1,"data":{"result":[{"id","name"}]}}
 */
class CityListListener implements Response.Listener<JSONObject> {

	private final ChoiceSelectCityActivity activity;

	CityListListener(ChoiceSelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		// Done before parsing, so the spinner stops even when the body is malformed and the catch
		// block runs.
		activity.cityList.setPullLoadMoreCompleted();
		try {
			if (response.getInt("status") == 1) {
				JSONArray result = response.getJSONObject("data").getJSONArray("result");
				List<JSONObject> cities = new ArrayList<JSONObject>();
				for (int i = 0; i < result.length(); i++) {
					cities.add(result.getJSONObject(i));
				}
				activity.cityAdapter.setCities(cities);
				// Returning here keeps the msg toast for statuses other than 1.
				return;
			}
			Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Log.d("ChoiceCityError", e.toString());
		}
	}
}
