package com.raltezo.app.ui.my;

import android.util.Log;

import java.util.Collections;

import org.json.JSONObject;

/**
 * 在后台上传主题图片并上架（subjectId和文件部分picture），应答status为1算成功
 */
class ThemeUploadRunnable implements Runnable {

	private final ShopManagerThemeShelfEditActivity activity;

	private final String url;

	private final String themePath;

	private final JSONObject request;

	ThemeUploadRunnable(ShopManagerThemeShelfEditActivity activity, String url, String themePath, JSONObject request) {
		this.activity = activity;
		this.url = url;
		this.themePath = themePath;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			JSONObject answer = ShopUpload.post(url, request, "picture", Collections.singletonList(themePath));
			if (answer.optInt("status") == 1) {
				activity.handler.sendEmptyMessage(ThemeUploadHandler.MSG_OK);
			} else {
				activity.handler.obtainMessage(ThemeUploadHandler.MSG_FAIL, answer.optString("msg")).sendToTarget();
			}
		} catch (Exception e) {
			Log.d("ThemeUploadError", e.toString());
			activity.handler.sendEmptyMessage(ThemeUploadHandler.MSG_FAIL);
		}
	}
}
