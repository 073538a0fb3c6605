/*
 * Builds the reason input's hint from the server's reasons array: the reasons are joined with the
 * Chinese enumeration comma and put into the recommend_reason_hint format string.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;

import com.android.volley.Response;
import com.raltezo.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐店铺的选项：{"status":1,"data":{"reasons":[...]}}，常见的推荐理由作理由输入框的提示
 */
class ShopOptionsListener implements Response.Listener<JSONObject> {

	private final ChoiceRecommendShopActivity activity;

	ShopOptionsListener(ChoiceRecommendShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("status") == 1) {
				JSONArray reasons = response.getJSONObject("data").getJSONArray("reasons");
				StringBuilder hint = new StringBuilder();
				for (int i = 0; i < reasons.length(); i++) {
					// There is no separator before the first item, so [a, b, c] becomes a、b、c; an
					// empty array puts an empty string into the hint.
					hint.append(i == 0 ? "" : "、").append(reasons.getString(i));
				}
				activity.reasonInput.setHint(activity.getString(R.string.recommend_reason_hint, hint));
			}
		} catch (Exception e) {
			Log.d("ShopOptionsError", e.toString());
		}
	}
}
