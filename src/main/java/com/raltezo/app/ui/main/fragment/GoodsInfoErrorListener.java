/*
 * Logs a failed goods info request and has the activity's handler show the failure toast on its
 * own looper.
 */
package com.raltezo.app.ui.main.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed goods info request.
 */
class GoodsInfoErrorListener implements Response.ErrorListener {

	private final ConfirmInformationActivity activity;

	GoodsInfoErrorListener(ConfirmInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("GetGoodsInfoError", String.valueOf(error));
		// The toast is raised through the handler, not shown here directly.
		activity.handler.sendEmptyMessage(ConfirmHandler.GOODS_FAIL);
	}
}
