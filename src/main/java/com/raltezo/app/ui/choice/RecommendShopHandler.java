/*
 * Reuses the shared submit-result handler with the recommend-success string; all message handling
 * lives in the superclass.
 */
package com.raltezo.app.ui.choice;

import com.raltezo.app.R;
import com.raltezo.app.ui.my.SubmitResultHandler;

/**
 * 推荐店铺提交的结果（SubmitShopRunnable发来）：成功提示推荐成功，关闭页面并返回RESULT_OK
 */
class RecommendShopHandler extends SubmitResultHandler {

	RecommendShopHandler(ChoiceRecommendShopActivity activity) {
		super(activity, R.string.recommend_success);
	}
}
