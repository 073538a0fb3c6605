/*
 * Logs a failed banner request under the choiceBannerError tag and does nothing else.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 横幅没有取到：列表头部保持原样
 */
class BannerErrorListener implements Response.ErrorListener {

	BannerErrorListener(ChoiceMainFragment fragment) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("choiceBannerError", String.valueOf(error));
	}
}
