/*
 * Shows the shared load-failure toast when a detail request fails; the two constructors let both
 * detail activities use it.
 */
package com.raltezo.app.ui.choice;

import com.raltezo.app.R;
import com.raltezo.app.ui.ToastErrorListener;

/**
 * 店铺详情没有取到（推荐店铺详情、主题详情）：提示
 */
class ShopDetailErrorListener extends ToastErrorListener {

	ShopDetailErrorListener(ChoiceRecommendShopDetailActivity activity) {
		super(activity, R.string.choice_load_fail);
	}

	ShopDetailErrorListener(ChoiceSimpleThemeDetailActivity activity) {
		super(activity, R.string.choice_load_fail);
	}
}
