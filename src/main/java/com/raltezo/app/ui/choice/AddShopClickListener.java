/*
 * Click handler that starts ChoiceRecommendShopActivity from the more-shops screen, with no extras
 * and without waiting for a result.
 */
package com.raltezo.app.ui.choice;

import android.content.Intent;
import android.view.View;

/**
 * 标题栏的“推荐店铺”：打开推荐页
 */
class AddShopClickListener implements View.OnClickListener {

	private final ChoiceRecommendShopMoreActivity activity;

	AddShopClickListener(ChoiceRecommendShopMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ChoiceRecommendShopActivity.class));
	}
}
