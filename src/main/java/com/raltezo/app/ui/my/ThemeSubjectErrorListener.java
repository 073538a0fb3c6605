/*
 * Only shows the generic load-failure toast through ToastErrorListener.
 */
package com.raltezo.app.ui.my;

import com.raltezo.app.R;
import com.raltezo.app.ui.ToastErrorListener;

/**
 * 主题详情没有取到：提示
 */
class ThemeSubjectErrorListener extends ToastErrorListener {

	ThemeSubjectErrorListener(ShopManagerThemeShelfEditActivity activity) {
		super(activity, R.string.choice_load_fail);
	}
}
