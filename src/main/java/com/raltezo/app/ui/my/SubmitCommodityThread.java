package com.raltezo.app.ui.my;

import android.util.Log;

import com.raltezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * 在后台提交商品的修改（subjectId、price、description，有图片时作文件部分picture），应答status为1算成功
 */
class SubmitCommodityThread implements Runnable {

	private final ShopManagerCommodityExistActivity activity;

	private final String url;

	private final String imagePath;

	private final JSONObject postData;

	SubmitCommodityThread(ShopManagerCommodityExistActivity activity, String url, String imagePath, JSONObject postData) {
		this.activity = activity;
		this.url = url;
		this.imagePath = imagePath;
		this.postData = postData;
	}

	@Override
	public void run() {
		try {
			JSONObject answer = ShopUpload.post(url, postData, "picture", StringUtils.isEmpty(imagePath)
					? new ArrayList<String>() : Collections.singletonList(imagePath));
			if (answer.optInt("status") == 1) {
				activity.handler.sendEmptyMessage(CommodityHandler.MSG_OK);
			} else {
				activity.handler.obtainMessage(CommodityHandler.MSG_FAIL, answer.optString("msg")).sendToTarget();
			}
		} catch (Exception e) {
			Log.d("CommodityUpdateError", e.toString());
			activity.handler.sendEmptyMessage(CommodityHandler.MSG_FAIL);
		}
	}
}
