/*
 * Shows the submit-failure toast when the thumb request reports an error.
 */
package com.raltezo.app.ui.choice;

import com.raltezo.app.R;
import com.raltezo.app.ui.ToastErrorListener;

/**
 * 点赞没有成功：提示
 */
class ThumbErrorListener extends ToastErrorListener {

	ThumbErrorListener(ChoiceRecommendShopDetailActivity activity) {
		super(activity, R.string.choice_submit_fail);
	}
}
