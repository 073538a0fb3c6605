/*
 * Parses a theme-detail response into the activity's shopDetail field and then calls
 * refreshShopDetail; a status other than 1 toasts the server message instead.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceShopDetailInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 店铺（主题）详情：{"status":1,"data":{...}}，详情页面载入WebView，收藏数、评论数显示在底栏
 */
class ShopDetailSuccessListener implements Response.Listener<JSONObject> {

	private final ChoiceSimpleThemeDetailActivity activity;

	ShopDetailSuccessListener(ChoiceSimpleThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("status") == 1) {
				// The field is set before the refresh call because refreshShopDetail takes no
				// argument, and the service listener later writes into this same object.
				activity.shopDetail = new Gson().fromJson(response.getJSONObject("data").toString(), ChoiceShopDetailInfo.class);
				activity.refreshShopDetail();
			} else {
				Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Log.d("ShopDetailError", e.toString());
		}
	}
}
