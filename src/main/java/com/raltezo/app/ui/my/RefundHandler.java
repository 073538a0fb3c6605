package com.raltezo.app.ui.my;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.raltezo.app.R;
import com.raltezo.app.ui.LoadingActivity;

/**
 * 退换申请页的主线程消息：1 凭证图片读好了（arg1 为第几张，obj 为图片），
 * 2 申请提交成功（关闭加载页，返回 RESULT_OK 并关闭），3 提交失败（关闭加载页，提示 obj 里的原因）
 */
class RefundHandler extends Handler {

	static final int MSG_IMAGE = 1;
	static final int MSG_SUBMIT_OK = 2;
	static final int MSG_SUBMIT_FAIL = 3;

	private final RefundProductActivity activity;

	RefundHandler(RefundProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case MSG_IMAGE:
			ImageView[] proofs = { activity.proofImage1, activity.proofImage2, activity.proofImage3 };
			if (msg.arg1 >= 1 && msg.arg1 <= proofs.length) {
				proofs[msg.arg1 - 1].setImageBitmap((Bitmap) msg.obj);
			}
			break;
		case MSG_SUBMIT_OK:
			closeLoading();
			Toast.makeText(activity, R.string.refund_apply_success, Toast.LENGTH_SHORT).show();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		case MSG_SUBMIT_FAIL:
			closeLoading();
			String reason = msg.obj == null ? "" : msg.obj.toString();
			Toast.makeText(activity, reason.length() > 0 ? reason : activity.getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	private void closeLoading() {
		if (LoadingActivity.instance != null) {
			LoadingActivity.instance.finish();
			LoadingActivity.instance = null;
		}
	}
}
