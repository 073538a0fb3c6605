/*
 * Reuses ShopDetailListener's parsing and toast handling, logging under the ThumbError tag.
 */
package com.raltezo.app.ui.choice;

/**
 * 点赞的结果：应答带回店铺现在的详情（点赞数、点赞的人），重新显示；否则提示原因（如未登录）
 */
class ThumbListener extends ShopDetailListener {

	ThumbListener(ChoiceRecommendShopDetailActivity activity) {
		super(activity, "ThumbError");
	}
}
