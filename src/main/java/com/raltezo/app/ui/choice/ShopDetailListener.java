/*
 * Parses a shop-detail response with Gson and passes it to the recommend detail activity; a status
 * other than 1 shows the server's msg as a toast. The tag constructor lets ThumbListener reuse
 * this handling under its own log tag.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceRecommendShopDetailInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 推荐店铺详情：{"status":1,"data":{...}}，显示在页面上；否则提示服务器的原因
 * （点赞的应答也带回详情，见ThumbListener）
 */
class ShopDetailListener implements Response.Listener<JSONObject> {

	private final ChoiceRecommendShopDetailActivity activity;

	private final String logTag;

	ShopDetailListener(ChoiceRecommendShopDetailActivity activity) {
		this(activity, "ShopDetailError");
	}

	ShopDetailListener(ChoiceRecommendShopDetailActivity activity, String logTag) {
		this.activity = activity;
		this.logTag = logTag;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("status") == 1) {
				activity.bindShopDetail(new Gson().fromJson(response.getJSONObject("data").toString(),
						ChoiceRecommendShopDetailInfo.class));
			} else {
				Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Any parse failure, including a missing status or data object, is only logged under
			// logTag and shows nothing to the user.
			Log.d(logTag, e.toString());
		}
	}
}
