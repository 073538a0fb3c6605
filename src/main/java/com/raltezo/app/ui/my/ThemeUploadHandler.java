package com.raltezo.app.ui.my;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.raltezo.app.R;
import com.raltezo.app.ui.LoadingActivity;

/**
 * 主题上架的结果（ThemeUploadRunnable发来）：关掉加载页；成功则状态显示为已上架，失败提示原因
 */
class ThemeUploadHandler extends Handler {

	static final int MSG_UPLOAD_OK = 1;

	static final int MSG_UPLOAD_FAIL = 2;

	private final ShopManagerThemeShelfEditActivity activity;

	ThemeUploadHandler(ShopManagerThemeShelfEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (LoadingActivity.instance != null) {
			LoadingActivity.instance.finish();
			LoadingActivity.instance = null;
		}
		if (msg.what == MSG_UPLOAD_OK) {
			((TextView) activity.findViewById(R.id.status_text)).setText(R.string.shopmanager_themeshelf_state_close);
			Toast.makeText(activity, R.string.upload_success, Toast.LENGTH_SHORT).show();
		} else if (msg.what == MSG_UPLOAD_FAIL) {
			String reason = msg.obj == null ? "" : msg.obj.toString();
			Toast.makeText(activity, reason.length() > 0 ? reason : activity.getString(R.string.choice_submit_fail), Toast.LENGTH_SHORT).show();
		}
	}
}
