/*
 * Only status 1 counts as success: it shows submit_success and finishes the activity. Any other or
 * missing status keeps the page open and shows msg, as empty text if msg is absent.
 */
package com.raltezo.app.ui.my;

import android.widget.Toast;

import com.android.volley.Response;
import com.raltezo.app.R;

import org.json.JSONObject;

/**
 * 提交退货物流的应答：status 为 1 时提示提交成功并关闭页面；否则提示 msg
 */
class DeliveryUploadListener implements Response.Listener<JSONObject> {

	private final WriteDeliveryActivity activity;

	DeliveryUploadListener(WriteDeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		if (response.optInt("status") == 1) {
			Toast.makeText(activity, R.string.submit_success, Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
		}
	}
}
