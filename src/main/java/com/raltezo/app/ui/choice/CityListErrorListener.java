/*
 * On a failed city request, stops the list's refresh indicator and shows choice_load_fail; the
 * cities already in the adapter stay.
 */
package com.raltezo.app.ui.choice;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 城市列表没有取到：结束刷新并提示
 */
class CityListErrorListener implements Response.ErrorListener {

	private final ChoiceSelectCityActivity activity;

	CityListErrorListener(ChoiceSelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Without this, the pull spinner would keep running after the failure.
		activity.cityList.setPullLoadMoreCompleted();
		Toast.makeText(activity, R.string.choice_load_fail, Toast.LENGTH_SHORT).show();
	}
}
