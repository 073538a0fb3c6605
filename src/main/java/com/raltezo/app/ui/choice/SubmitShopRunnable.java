package com.raltezo.app.ui.choice;

import android.util.Log;

import com.raltezo.app.ui.my.ShopUpload;

import org.json.JSONObject;

/**
 * 在后台提交推荐的店铺：请求体各项和选好的图片（image1、image2……）一起以multipart发出，
 * 应答status为1算成功
 */
class SubmitShopRunnable implements Runnable {

	private final ChoiceRecommendShopActivity activity;

	private final String url;

	private final JSONObject request;

	SubmitShopRunnable(ChoiceRecommendShopActivity activity, String url, JSONObject request) {
		this.activity = activity;
		this.url = url;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			JSONObject answer = ShopUpload.post(url, request, "image", activity.imageAdapter.getImages());
			if (answer.optInt("status") == 1) {
				activity.handler.sendEmptyMessage(RecommendShopHandler.MSG_OK);
			} else {
				activity.handler.obtainMessage(RecommendShopHandler.MSG_FAIL, answer.optString("msg")).sendToTarget();
			}
		} catch (Exception e) {
			Log.d("RecommendShopError", e.toString());
			activity.handler.sendEmptyMessage(RecommendShopHandler.MSG_FAIL);
		}
	}
}
