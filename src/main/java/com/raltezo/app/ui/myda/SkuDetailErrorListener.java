/*
 * Reports a failed item-detail fetch by giving ToastErrorListener the activity and the
 * get-data-failed message string.
 */
package com.raltezo.app.ui.myda;

import com.raltezo.app.R;
import com.raltezo.app.ui.ToastErrorListener;

/**
 * 单品详情没有取到：提示获取数据失败
 */
class SkuDetailErrorListener extends ToastErrorListener {

	SkuDetailErrorListener(MatchSelectSkuActivity activity) {
		super(activity, R.string.myda_get_data_fail);
	}
}
