package com.raltezo.app.ui.choice;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceRecommendShopDetailInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 点赞的结果：应答带回店铺现在的详情（点赞数、点赞的人），重新显示；否则提示原因（如未登录）
 */
class ThumbListener implements Response.Listener<JSONObject> {

	private final ChoiceRecommendShopDetailActivity activity;

	ThumbListener(ChoiceRecommendShopDetailActivity activity) {
		this.activity = activity;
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
			Log.d("ThumbError", e.toString());
		}
	}
}
