/*
 * A failed status request is only logged, so the appointment text and the collect selection keep
 * their current state.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 店铺状态没有取到：预约按钮保持原样
 */
class ShopStatusErrorListener implements Response.ErrorListener {

	ShopStatusErrorListener(ChoiceSimpleThemeDetailActivity activity) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("ShopStatusError", String.valueOf(error));
	}
}
