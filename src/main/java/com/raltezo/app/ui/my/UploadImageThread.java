package com.raltezo.app.ui.my;

import android.util.Log;

import java.util.Collections;

import org.json.JSONObject;

/**
 * 在后台上传裁剪好的主题图片（文件部分image），应答status为1算成功
 */
class UploadImageThread implements Runnable {

	private final ShopManagerThemeActivity activity;

	private final String url;

	private final String imagePath;

	private final JSONObject postData;

	UploadImageThread(ShopManagerThemeActivity activity, String url, String imagePath, JSONObject postData) {
		this.activity = activity;
		this.url = url;
		this.imagePath = imagePath;
		this.postData = postData;
	}

	@Override
	public void run() {
		try {
			JSONObject answer = ShopUpload.post(url, postData, "image", Collections.singletonList(imagePath));
			if (answer.optInt("status") == 1) {
				activity.handler.sendEmptyMessage(ThemeHandler.MSG_OK);
			} else {
				activity.handler.obtainMessage(ThemeHandler.MSG_FAIL, answer.optString("msg")).sendToTarget();
			}
		} catch (Exception e) {
			Log.d("ThemeUploadError", e.toString());
			activity.handler.sendEmptyMessage(ThemeHandler.MSG_FAIL);
		}
	}
}
