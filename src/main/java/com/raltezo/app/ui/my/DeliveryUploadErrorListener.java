/*
 * Reuses ToastErrorListener with submit_fail as the message for the delivery upload request.
 */
package com.raltezo.app.ui.my;

import com.raltezo.app.R;
import com.raltezo.app.ui.ToastErrorListener;

/**
 * 提交退货物流失败：提示提交失败，页面留着可以再提交
 */
class DeliveryUploadErrorListener extends ToastErrorListener {

	DeliveryUploadErrorListener(WriteDeliveryActivity activity) {
		super(activity, R.string.submit_fail);
	}
}
