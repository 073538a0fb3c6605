/*
 * Parses the shop's service list, stores it on the shopDetail that is already loaded, then opens
 * the service dialog; a status other than 1 shows the server msg instead.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceShopServiceInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 店铺的服务项目：{"status":1,"data":{"servicesList":[{"icon","name"}]}}，记进店铺详情后弹出预约框
 */
class ShopServiceSuccessListener implements Response.Listener<JSONObject> {

	private final ChoiceSimpleThemeDetailActivity activity;

	ShopServiceSuccessListener(ChoiceSimpleThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("status") == 1) {
				// shopDetail has to be set first by ShopDetailSuccessListener; if it is null, the
				// exception is caught and only logged, and no dialog appears.
				activity.shopDetail.setSerivces(new Gson().fromJson(response.getJSONObject("data").toString(), ChoiceShopServiceInfo.class));
				activity.showServiceDialog();
			} else {
				Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Log.d("ShopServiceError", e.toString());
		}
	}
}
