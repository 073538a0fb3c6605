package com.raltezo.app.ui.main.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed SKU list request: the fragment stops its refresh indicator.
 */
class SkuListErrorListener implements Response.ErrorListener {

	private final NewSKUFragment fragment;

	SkuListErrorListener(NewSKUFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("NewSKUFragmentVolley", String.valueOf(error));
		fragment.handler.sendEmptyMessage(SkuHandler.LOAD_FAILED);
	}
}
