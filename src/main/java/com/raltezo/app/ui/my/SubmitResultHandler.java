/*
 * Main-thread handler for background submit and upload results. Subclasses choose the success text
 * and may override onSuccess. Unknown message codes only close the loading page.
 */
package com.raltezo.app.ui.my;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.raltezo.app.R;
import com.raltezo.app.ui.LoadingActivity;

/**
 * 后台提交、上传的结果（UploadRunnable、SubmitRefundThread发来）：两种都先关掉加载页；成功提示successText并做onSuccess
 * （默认返回RESULT_OK并关闭页面），失败提示服务器的原因，没有原因时提示failText（默认“提交失败，请稍后再试”）
 */
public class SubmitResultHandler extends Handler {

	public static final int MSG_OK = 1;

	public static final int MSG_FAIL = 2;

	private final Activity activity;

	private final int successText;

	private final int failText;

	/**
	 * Uses the generic submit-failure text when a subclass gives none.
	 */
	protected SubmitResultHandler(Activity activity, int successText) {
		this(activity, successText, R.string.choice_submit_fail);
	}

	protected SubmitResultHandler(Activity activity, int successText, int failText) {
		this.activity = activity;
		this.successText = successText;
		this.failText = failText;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message, success or failure, closes the loading page and clears its static
		// reference, so the page is not finished twice.
		if (LoadingActivity.instance != null) {
			LoadingActivity.instance.finish();
			LoadingActivity.instance = null;
		}
		if (msg.what == MSG_OK) {
			Toast.makeText(activity, successText, Toast.LENGTH_SHORT).show();
			onSuccess();
		} else if (msg.what == MSG_FAIL) {
			// A missing or empty reason falls back to failText. For example, obj null or "" shows
			// the resource text, while obj "sold out" is shown as is.
			String reason = msg.obj == null ? "" : msg.obj.toString();
			Toast.makeText(activity, reason.length() > 0 ? reason : activity.getString(failText), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Default success behaviour. ThemeHandler and ThemeUploadHandler override it to keep the page
	 * open.
	 */
	protected void onSuccess() {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
