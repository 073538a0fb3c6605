package com.raltezo.app.ui.my;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.raltezo.app.R;
import com.raltezo.app.ui.LoadingActivity;

/**
 * 主题图片上传的结果（UploadImageThread发来）：关掉加载页；成功则从第一页重新加载主题，失败提示原因
 */
class ThemeHandler extends Handler {

	static final int MSG_UPLOAD_OK = 1;

	static final int MSG_UPLOAD_FAIL = 2;

	private final ShopManagerThemeActivity activity;

	ThemeHandler(ShopManagerThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (LoadingActivity.instance != null) {
			LoadingActivity.instance.finish();
			LoadingActivity.instance = null;
		}
		if (msg.what == MSG_UPLOAD_OK) {
			Toast.makeText(activity, R.string.upload_success, Toast.LENGTH_SHORT).show();
			activity.page = 1;
			activity.loadThemes();
		} else if (msg.what == MSG_UPLOAD_FAIL) {
			String reason = msg.obj == null ? "" : msg.obj.toString();
			Toast.makeText(activity, reason.length() > 0 ? reason : activity.getString(R.string.choice_submit_fail), Toast.LENGTH_SHORT).show();
		}
	}
}
