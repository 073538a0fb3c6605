package com.raltezo.app.ui.oudacircle;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 想买请求失败：提示操作失败
 */
class WantErrorListener implements Response.ErrorListener {

	private final DesignersOriginalDetailActivity activity;

	WantErrorListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.operate_fail, Toast.LENGTH_SHORT).show();
	}
}
