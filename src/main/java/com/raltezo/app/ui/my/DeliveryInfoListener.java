/*
 * Uses opt getters, so missing keys do not throw. Gson maps data to DeliveryGoodsInfo for
 * fillDeliveryInfo only when status is 1 and data exists. Otherwise msg is shown, as empty text if
 * msg is absent.
 */
package com.raltezo.app.ui.my;

import android.widget.Toast;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.order.service.DeliveryGoodsInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 退货寄回信息的应答：status 为 1 时 data 是退货原因、收件人、电话和地址，填到页面上；否则提示 msg
 */
class DeliveryInfoListener implements Response.Listener<JSONObject> {

	private final WriteDeliveryActivity activity;

	DeliveryInfoListener(WriteDeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		JSONObject data = response.optJSONObject("data");
		if (response.optInt("status") == 1 && data != null) {
			activity.fillDeliveryInfo(new Gson().fromJson(data.toString(), DeliveryGoodsInfo.class));
		} else {
			Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
		}
	}
}
