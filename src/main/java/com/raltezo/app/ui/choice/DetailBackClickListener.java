/*
 * Reuses the main package's back listener for the recommended-shop detail screen.
 */
package com.raltezo.app.ui.choice;

/**
 * 推荐店铺详情的返回：关闭页面
 */
class DetailBackClickListener extends com.raltezo.app.ui.main.BackClickListener {

	DetailBackClickListener(ChoiceRecommendShopDetailActivity activity) {
		super(activity);
	}
}
