/*
 * Wraps a Tencent instance and an Activity for QQ login and sharing. LoginQQ hands a LoginListener
 * to the SDK; a non-empty openid from the reply is passed on to LoginActivity.thirdLogin with
 * source "3". shareToQQ builds a default share bundle, and its ShareListener only shows toasts.
 */
package com.library.qq;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ登录与分享
 */
public class QQContext {

	/** 第三方登录中QQ的来源编号（微博为1，微信为2） */
	private static final String	SOURCE_QQ	= "3";

	/**
	 * Used for SDK calls and toasts. LoginListener casts it to LoginActivity, so login only works
	 * when it is one; any other Activity causes a ClassCastException.
	 */
	private Activity			activity;

	private Tencent				mTencent;

	public QQContext(Activity activity, Tencent tencent) {
		this.activity = activity;
		this.mTencent = tencent;
	}

	/**
	 * QQ登录：授权成功后用 openid 做第三方登录。只由 LoginActivity 调用。
	 */
	public void LoginQQ() {
		// Asks for the scope "all". The result arrives in a new LoginListener.
		mTencent.login(activity, "all", new LoginListener());
	}

	/**
	 * Turns the login reply into either a third-party login or a toast.
	 */
	class LoginListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			// The reply is cast to JSONObject. optString returns an empty string when "openid" is
			// missing, which the check below treats as a failure.
			String openId = ((JSONObject) response).optString("openid");
			if (TextUtils.isEmpty(openId)) {
				Toast.makeText(activity, "QQ登录失败", Toast.LENGTH_SHORT).show();
				return;
			}
			// 第三方登陆
			((LoginActivity) activity).thirdLogin(SOURCE_QQ, openId);
		}

		@Override
		public void onError(UiError e) {
			Toast.makeText(activity, "QQ登录失败：" + e.errorMessage, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel() {
			Toast.makeText(activity, "QQ登录已取消", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 分享给QQ好友，结果以提示显示。
	 */
	public void shareToQQ() {
		Bundle params = new Bundle();
		// Both the title and the app name come from the app_name string resource.
		params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
		params.putString(QQShare.SHARE_TO_QQ_TITLE, activity.getString(R.string.app_name));
		params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "我想静静！！！");
		params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
		mTencent.shareToQQ(activity, params, new ShareListener());
	}

	/**
	 * Reports the share outcome as a toast and does nothing else.
	 */
	class ShareListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(UiError e) {
			Toast.makeText(activity, "分享失败：" + e.errorMessage, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel() {
			Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
		}
	}
}
