package com.raltezo.app.ui.my;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltezo.app.R;

/**
 * 退货寄回信息请求失败：提示加载失败
 */
class DeliveryInfoErrorListener implements Response.ErrorListener {

	private final WriteDeliveryActivity activity;

	DeliveryInfoErrorListener(WriteDeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.delivery_info_fail, Toast.LENGTH_SHORT).show();
	}
}
