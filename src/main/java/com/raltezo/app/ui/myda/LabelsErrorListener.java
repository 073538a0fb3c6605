/*
 * Shows the get-data-fail toast for the label page through ToastErrorListener.
 */
package com.raltezo.app.ui.myda;

import com.raltezo.app.R;
import com.raltezo.app.ui.ToastErrorListener;

/**
 * 推荐标签没有取到：提示获取数据失败，手动添加照常可用
 */
class LabelsErrorListener extends ToastErrorListener {

	LabelsErrorListener(FitLabelActivity activity) {
		super(activity, R.string.myda_get_data_fail);
	}
}
