/*
 * Posts {type, content} inside the base request's params and waits for the reply on the calling
 * thread through a RequestFuture. Each run sends exactly one message to the activity's handler.
 * That message is what 1 with the submitted content, or what 0 with a failure text.
 */
package com.raltezo.app.ui.my;

import android.os.Message;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * 在子线程里提交昵称或签名的修改，等服务器应答后把结果交给页面的UserInfoHandler：
 * what 1 成功（obj为提交的内容），what 0 失败（obj为服务器的提示）
 */
class UserInfoSubmitRunnable implements Runnable {

	private final UserInformationCententActivity activity;
	private final String url;
	private final String infoType;
	private final String content;

	UserInfoSubmitRunnable(UserInformationCententActivity activity, String url, String infoType, String content) {
		this.activity = activity;
		this.url = url;
		this.infoType = infoType;
		this.content = content;
	}

	@Override
	public void run() {
		// The failure message is built up front, so a timeout, an interrupt or a JSON error still
		// ends in what 0 with the default text.
		Message msg = activity.handler.obtainMessage(0, "修改失败");
		try {
			JSONObject params = new JSONObject();
			params.put("type", infoType);
			params.put("content", content);
			JSONObject body = RequestManager.createBaseRequest();
			body.put("params", params);
			RequestFuture<JSONObject> future = RequestFuture.newFuture();
			RequestManager.getInstance().add(new JsonRequest(Request.Method.POST, url, body, future, future));
			// Blocks this thread for up to 30 seconds; a timeout throws and leaves the default
			// failure message in place.
			JSONObject response = future.get(30, TimeUnit.SECONDS);
			if (response.optInt("status") == 1) {
				msg = activity.handler.obtainMessage(1, content);
			} else if (response.optString("msg").length() > 0) {
				msg.obj = response.optString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent outside the try, so every path, successful or not, delivers exactly one message.
		activity.handler.sendMessage(msg);
	}
}
