/*
 * Opens the Alibaba SDK login screen for the given activity. On success it passes the session's
 * user id to LoginActivity.thirdLogin with source "4"; on failure it shows a toast with the SDK's
 * message.
 */
package com.library.taobao;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.raltezo.app.ui.LoginActivity;

/**
 * 淘宝登录：授权成功后用淘宝用户 id 做第三方登录。只由 LoginActivity 调用。
 */
public class TBContext {

	/** 第三方登录中淘宝的来源编号（微博为1，微信为2，QQ为3） */
	private static final String	SOURCE_TAOBAO	= "4";

	/**
	 * It is cast to LoginActivity on success, so it must be one.
	 */
	private Activity			activity;

	public TBContext(Activity activity) {
		this.activity = activity;
	}

	public void login() {
		LoginService loginService = AlibabaSDK.getService(LoginService.class);
		loginService.showLogin(activity, new LoginCallback() {

			@Override
			public void onSuccess(Session session) {
				// 第三方登陆
				((LoginActivity) activity).thirdLogin(SOURCE_TAOBAO, session.getUserId());
			}

			@Override
			public void onFailure(int code, String message) {
				// Only the message is shown; the error code is not used.
				Toast.makeText(activity, "淘宝登录失败：" + message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
