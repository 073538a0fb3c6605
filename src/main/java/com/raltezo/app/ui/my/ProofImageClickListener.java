/*
 * One click handler serves the whole refund page. The header button submits. Each proof image
 * opens the system image picker with request code 1, 2 or 3, so the result can be matched to that
 * slot.
 */
package com.raltezo.app.ui.my;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.raltezo.app.R;

/**
 * 退换申请页的点击：“提交”提交申请；点第几张凭证图片就从相册选一张图，请求码为 1、2、3
 */
class ProofImageClickListener implements View.OnClickListener {

	private final RefundProductActivity activity;

	ProofImageClickListener(RefundProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index;
		if (v.getId() == R.id.txt_header_btn) {
			activity.submitRefund();
			return;
		} else if (v.getId() == R.id.proof_1) {
			index = 1;
		} else if (v.getId() == R.id.proof_2) {
			index = 2;
		} else {
			// Any other view id lands here and is treated as the third image.
			index = 3;
		}
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, index);
	}
}
