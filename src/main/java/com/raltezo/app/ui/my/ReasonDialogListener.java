/*
 * Completes a reason chosen in the dialog that ReasonSelectedListener opens. Option 0 picks one
 * detail string and any other option picks the second. selectedReason becomes the spinner text,
 * then a full-width colon, then the detail.
 */
package com.raltezo.app.ui.my;

import android.content.DialogInterface;

import com.raltezo.app.R;

/**
 * “商家原因”弹框的选择：所选原因为“商家原因：具体原因”
 */
class ReasonDialogListener implements DialogInterface.OnClickListener {

	private final RefundProductActivity activity;

	ReasonDialogListener(RefundProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String detail = activity.getString(which == 0 ? R.string.shop_not_respond : R.string.shop_refuse_refund);
		activity.selectedReason = activity.reasonText + "：" + detail;
		dialog.dismiss();
	}
}
