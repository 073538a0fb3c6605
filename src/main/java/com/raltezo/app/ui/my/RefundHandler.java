/*
 * Handles decoded proof images on the main thread. Every other message goes to
 * SubmitResultHandler, which closes the loading page and shows success or failure text.
 */
package com.raltezo.app.ui.my;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

import com.raltezo.app.R;

/**
 * 退换申请页的主线程消息：MSG_IMAGE 凭证图片读好了（arg1 为第几张，obj 为图片）；
 * 申请提交的结果（SubmitRefundThread发来）见SubmitResultHandler：成功返回 RESULT_OK 并关闭，失败提示原因
 */
class RefundHandler extends SubmitResultHandler {

	static final int MSG_IMAGE = 3;

	private final RefundProductActivity activity;

	RefundHandler(RefundProductActivity activity) {
		super(activity, R.string.refund_apply_success, R.string.submit_fail);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_IMAGE) {
			ImageView[] proofs = { activity.proofImage1, activity.proofImage2, activity.proofImage3 };
			// arg1 is the 1-based slot, matching the picker request codes. For example, 2 fills
			// proofImage2, and values outside 1..3 are ignored.
			if (msg.arg1 >= 1 && msg.arg1 <= proofs.length) {
				proofs[msg.arg1 - 1].setImageBitmap((Bitmap) msg.obj);
			}
		} else {
			super.handleMessage(msg);
		}
	}
}
