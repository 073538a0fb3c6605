/*
 * Error listener for want requests; it shows the operate_fail string through ToastErrorListener.
 */
package com.raltezo.app.ui.oudacircle;

import com.raltezo.app.R;
import com.raltezo.app.ui.ToastErrorListener;

/**
 * 想买请求失败：提示操作失败
 */
class WantErrorListener extends ToastErrorListener {

	WantErrorListener(DesignersOriginalDetailActivity activity) {
		super(activity, R.string.operate_fail);
	}
}
