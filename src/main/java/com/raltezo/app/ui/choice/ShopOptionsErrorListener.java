/*
 * When the recommend options fail to load, the error is only logged and the reason input's hint is
 * left as it is.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 推荐选项没有取到：理由输入框保留布局里的提示
 */
class ShopOptionsErrorListener implements Response.ErrorListener {

	ShopOptionsErrorListener(ChoiceRecommendShopActivity activity) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("ShopOptionsError", String.valueOf(error));
	}
}
