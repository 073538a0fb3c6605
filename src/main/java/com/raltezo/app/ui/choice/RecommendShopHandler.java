package com.raltezo.app.ui.choice;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.raltezo.app.R;
import com.raltezo.app.ui.LoadingActivity;

/**
 * 推荐店铺提交的结果（SubmitShopRunnable发来）：成功关闭页面并返回RESULT_OK，失败提示原因；两种都先关掉加载页
 */
class RecommendShopHandler extends Handler {

	static final int MSG_SUBMIT_OK = 1;

	static final int MSG_SUBMIT_FAIL = 2;

	private final ChoiceRecommendShopActivity activity;

	RecommendShopHandler(ChoiceRecommendShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (LoadingActivity.instance != null) {
			LoadingActivity.instance.finish();
			LoadingActivity.instance = null;
		}
		if (msg.what == MSG_SUBMIT_OK) {
			Toast.makeText(activity, R.string.recommend_success, Toast.LENGTH_SHORT).show();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else if (msg.what == MSG_SUBMIT_FAIL) {
			String reason = msg.obj == null ? "" : msg.obj.toString();
			Toast.makeText(activity, reason.length() > 0 ? reason : activity.getString(R.string.choice_submit_fail), Toast.LENGTH_SHORT).show();
		}
	}
}
