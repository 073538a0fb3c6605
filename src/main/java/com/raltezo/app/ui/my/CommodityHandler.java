package com.raltezo.app.ui.my;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.raltezo.app.R;
import com.raltezo.app.ui.LoadingActivity;

/**
 * 商品修改的结果（SubmitCommodityThread发来）：关掉加载页；成功返回RESULT_OK并关闭，失败提示原因
 */
class CommodityHandler extends Handler {

	static final int MSG_SUBMIT_OK = 1;

	static final int MSG_SUBMIT_FAIL = 2;

	private final ShopManagerCommodityExistActivity activity;

	CommodityHandler(ShopManagerCommodityExistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (LoadingActivity.instance != null) {
			LoadingActivity.instance.finish();
			LoadingActivity.instance = null;
		}
		if (msg.what == MSG_SUBMIT_OK) {
			Toast.makeText(activity, R.string.commodity_update_success, Toast.LENGTH_SHORT).show();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else if (msg.what == MSG_SUBMIT_FAIL) {
			String reason = msg.obj == null ? "" : msg.obj.toString();
			Toast.makeText(activity, reason.length() > 0 ? reason : activity.getString(R.string.choice_submit_fail), Toast.LENGTH_SHORT).show();
		}
	}
}
