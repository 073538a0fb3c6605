/*
 * Passes every tap to the activity's loadThumbInfo; the tapped view itself is not used.
 */
package com.raltezo.app.ui.choice;

import android.view.View;

/**
 * 点赞（再点一次取消）
 */
class ThumbClickListener implements View.OnClickListener {

	private final ChoiceRecommendShopDetailActivity activity;

	ThumbClickListener(ChoiceRecommendShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadThumbInfo();
	}
}
