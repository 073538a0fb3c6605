package com.raltezo.app.ui.choice;

import android.view.View;

/**
 * 推荐店铺详情的返回
 */
class DetailBackClickListener implements View.OnClickListener {

	private final ChoiceRecommendShopDetailActivity activity;

	DetailBackClickListener(ChoiceRecommendShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
