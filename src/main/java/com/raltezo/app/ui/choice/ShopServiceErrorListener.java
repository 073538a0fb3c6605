package com.raltezo.app.ui.choice;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 服务项目没有取到：提示，不弹预约框
 */
class ShopServiceErrorListener implements Response.ErrorListener {

	private final ChoiceSimpleThemeDetailActivity activity;

	ShopServiceErrorListener(ChoiceSimpleThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.choice_load_fail, Toast.LENGTH_SHORT).show();
	}
}
