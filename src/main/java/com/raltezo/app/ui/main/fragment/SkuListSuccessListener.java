/*
 * Turns one Volley JSON reply into a List of SKUGoodsInfo with Gson and passes it to SkuHandler as
 * PAGE_LOADED. A status other than 1, a missing key or a parse error ends in LOAD_FAILED instead.
 */
package com.raltezo.app.ui.main.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.business.goods.SKUGoodsInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads one page of new goods, {"status":1,"data":{"result":[...]}}, and hands it to the
 * fragment's handler; any other status counts as a failure.
 */
class SkuListSuccessListener implements Response.Listener<JSONObject> {

	private final NewSKUFragment fragment;

	SkuListSuccessListener(NewSKUFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("status") == 1) {
				JSONArray result = response.getJSONObject("data").getJSONArray("result");
				List<SKUGoodsInfo> page = new Gson().fromJson(result.toString(),
						new TypeToken<List<SKUGoodsInfo>>() {
						}.getType());
				// Putting an empty list in place of null lets SkuHandler call addAll on the page
				// without a null check.
				if (page == null) {
					page = new ArrayList<SKUGoodsInfo>();
				}
				fragment.handler.obtainMessage(SkuHandler.PAGE_LOADED, page).sendToTarget();
				return;
			}
		} catch (Exception e) {
			Log.d("NewSKUFragmentVolley", e.toString());
		}
		// Reached after a non-1 status or any exception, including getJSONObject throwing when
		// "data" or "result" is absent.
		fragment.handler.sendEmptyMessage(SkuHandler.LOAD_FAILED);
	}
}
