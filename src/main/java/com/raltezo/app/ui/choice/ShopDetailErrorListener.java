package com.raltezo.app.ui.choice;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 店铺详情没有取到（推荐店铺详情、主题详情）：提示
 */
class ShopDetailErrorListener implements Response.ErrorListener {

	private final Activity activity;

	ShopDetailErrorListener(ChoiceRecommendShopDetailActivity activity) {
		this.activity = activity;
	}

	ShopDetailErrorListener(ChoiceSimpleThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.choice_load_fail, Toast.LENGTH_SHORT).show();
	}
}
