/*
 * Logs a failed view-count request at debug level and does nothing else, so the shown count stays
 * as it is.
 */
package com.raltezo.app.ui.oudacircle;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 播放计数请求失败：只记日志，不打扰播放
 */
class AddNumErrorListener implements Response.ErrorListener {

	private final DesignersOriginalDetailActivity activity;

	AddNumErrorListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("DesignerAddNumError", String.valueOf(error));
	}
}
