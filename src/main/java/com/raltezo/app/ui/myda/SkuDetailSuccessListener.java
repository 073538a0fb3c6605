/*
 * Turns an item-detail JSON reply into an SKUDetailBean stored on the activity, then asks the
 * activity to bind it to the screen.
 */
package com.raltezo.app.ui.myda;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.sku.SKUDetailBean;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 单品详情的应答：status 为 1 时 data 是单品详情（图片、名称、价格、标签），填到选单品界面上
 */
class SkuDetailSuccessListener implements Response.Listener<JSONObject> {

	private final MatchSelectSkuActivity activity;

	SkuDetailSuccessListener(MatchSelectSkuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		JSONObject data = response.optJSONObject("data");
		// Any other status, or a missing data object, goes through the same error listener as a
		// network failure, with null passed because there is no VolleyError here.
		if (response.optInt("status") != 1 || data == null) {
			new SkuDetailErrorListener(activity).onErrorResponse(null);
			return;
		}
		// Gson parses the data object's text again, so its fields map by name onto SKUDetailBean.
		activity.skuDetail = new Gson().fromJson(data.toString(), SKUDetailBean.class);
		activity.bindSkuDetail();
	}
}
