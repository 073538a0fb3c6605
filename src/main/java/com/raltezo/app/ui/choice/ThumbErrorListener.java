package com.raltezo.app.ui.choice;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 点赞没有成功：提示
 */
class ThumbErrorListener implements Response.ErrorListener {

	private final ChoiceRecommendShopDetailActivity activity;

	ThumbErrorListener(ChoiceRecommendShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.choice_submit_fail, Toast.LENGTH_SHORT).show();
	}
}
