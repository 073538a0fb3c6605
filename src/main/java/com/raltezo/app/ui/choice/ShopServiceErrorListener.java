/*
 * Shows the load-failure toast when the service-list request fails, so no appointment dialog
 * opens.
 */
package com.raltezo.app.ui.choice;

import com.raltezo.app.R;
import com.raltezo.app.ui.ToastErrorListener;

/**
 * 服务项目没有取到：提示，不弹预约框
 */
class ShopServiceErrorListener extends ToastErrorListener {

	ShopServiceErrorListener(ChoiceSimpleThemeDetailActivity activity) {
		super(activity, R.string.choice_load_fail);
	}
}
