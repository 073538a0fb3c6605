package com.raltezo.app.ui.my;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 主题详情没有取到：提示
 */
class ThemeSubjectErrorListener implements Response.ErrorListener {

	private final ShopManagerThemeShelfEditActivity activity;

	ThemeSubjectErrorListener(ShopManagerThemeShelfEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.choice_load_fail, Toast.LENGTH_SHORT).show();
	}
}
