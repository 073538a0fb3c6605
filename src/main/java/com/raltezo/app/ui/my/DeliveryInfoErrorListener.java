/*
 * Reuses ToastErrorListener with delivery_info_fail as the message for this activity's failed info
 * request.
 */
package com.raltezo.app.ui.my;

import com.raltezo.app.R;
import com.raltezo.app.ui.ToastErrorListener;

/**
 * 退货寄回信息请求失败：提示加载失败
 */
class DeliveryInfoErrorListener extends ToastErrorListener {

	DeliveryInfoErrorListener(WriteDeliveryActivity activity) {
		super(activity, R.string.delivery_info_fail);
	}
}
