package com.raltezo.app.ui.my;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 提交退货物流失败：提示提交失败，页面留着可以再提交
 */
class DeliveryUploadErrorListener implements Response.ErrorListener {

	private final WriteDeliveryActivity activity;

	DeliveryUploadErrorListener(WriteDeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.submit_fail, Toast.LENGTH_SHORT).show();
	}
}
