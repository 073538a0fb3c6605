/*
 * Gives SubmitResultHandler commodity_update_success as the message for this activity's successful
 * result.
 */
package com.raltezo.app.ui.my;

import com.raltezo.app.R;

/**
 * 商品修改的结果（SubmitCommodityThread发来）：成功提示修改成功，返回RESULT_OK并关闭
 */
class CommodityHandler extends SubmitResultHandler {

	CommodityHandler(ShopManagerCommodityExistActivity activity) {
		super(activity, R.string.commodity_update_success);
	}
}
