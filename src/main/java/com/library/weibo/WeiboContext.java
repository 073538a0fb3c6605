/*
 * Handles Weibo sign-in and sharing for one Activity. The constructor builds the auth info and SSO
 * handler and loads any stored token. login starts SSO authorization only when the Weibo client is
 * installed, and results reach AuthListener through authorizeCallBack. A valid token is persisted
 * and passed to the login screen. share sends a text-plus-image message with the stored token,
 * then finishes the activity.
 */
package com.library.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * 新浪微博登录与分享
 */

public class WeiboContext {

	private AppContext					appContext	= null;
	/** accessToken信息 */
	private Oauth2AccessToken			mAccessToken;

	/** sso 授权实例 */
	private SsoHandler					mSsoHandler;

	private AuthInfo					mAuthInfo;

	/** 显示认证后的 Token */
	private TextView					mTokenText;

	private IWeiboShareAPI				mWeiboShareAPI;

	private Activity					activity;

	/**
	 * The share API comes from the caller and is used only by share; login works without it.
	 */
	public WeiboContext(Activity activity, IWeiboShareAPI mWeiboShareAPI) {
		this.activity = activity;
		this.mWeiboShareAPI = mWeiboShareAPI;
		mAuthInfo = new AuthInfo(activity, WeiboConstants.APP_KEY, WeiboConstants.REDIRECT_URL, WeiboConstants.SCOPE);
		mSsoHandler = new SsoHandler(activity, mAuthInfo);
		// Loads the token that AccessTokenKeeper persisted, which AuthListener.onComplete and the
		// share callback both write.
		mAccessToken = AccessTokenKeeper.readAccessToken(activity);
		mAccessToken.isSessionValid();

	}

	/**
	 * Failures are printed and logged, not rethrown. When the client is missing, the user sees
	 * only a toast and no authorization starts.
	 */
	public void login() {
		try {
			if (mSsoHandler.isWeiboAppInstalled()) {
				mSsoHandler.authorize(new AuthListener());
			} else {
				Toast.makeText(activity, "没有安装新浪微博客户端", Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("hhh", "weibo---error" + e);
		}
	}

	/**
	 * 微博认证授权回调类。 1. SSO 授权时，需要在 {@link Activity#onActivityResult} 中调用
	 * {@link SsoHandler#authorizeCallBack} 后，
	 * 该回调才会被执行。 2. 非 SSO 授权时，当授权结束后，该回调就会被执行。 当授权成功后，请保存该 access_token、expires_in、uid
	 * 等信息到 SharedPreferences 中。
	 */
	class AuthListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token

			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			// 从这里获取用户输入的 电话号码信息
			String phoneNum = mAccessToken.getPhoneNum();
			String UserId = mAccessToken.getUid();
			String token = mAccessToken.getToken();
			Log.d("hhh", "phoneNum--" + phoneNum + "UserId--" + UserId);

			// Only a valid session is saved and forwarded. thirdLogin receives the type code "1"
			// and the raw token, and the cast requires the host activity to be a LoginActivity.
			if (mAccessToken.isSessionValid()) {
				// 保存 Token 到 SharedPreferences
				AccessTokenKeeper.writeAccessToken(activity, mAccessToken);
				Toast.makeText(activity, R.string.weibosdk_demo_toast_auth_success, Toast.LENGTH_SHORT).show();
				// 第三方登陆
				((LoginActivity) activity).thirdLogin("1", token);
			} else {
				// 以下几种情况，您会收到 Code：
				// 1. 当您未在平台上注册的应用程序的包名与签名时；
				// 2. 当您注册的应用程序包名与签名不正确时；
				// 3. 当您在平台上注册的包名和签名与您当前测试的应用的包名和签名不匹配时。
				String code = values.getString("code");
				String message = activity.getString(R.string.weibosdk_demo_toast_auth_failed);
				// The code is appended to the failure toast only when the bundle carried a
				// non-empty one.
				if (!TextUtils.isEmpty(code)) {
					message = message + "\nObtained the code: " + code;
				}
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			}

		}

		@Override
		public void onCancel() {
			Toast.makeText(activity, R.string.weibosdk_demo_toast_auth_canceled, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(activity, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * @see {@link Activity#onActivityResult}
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		// SSO 授权回调
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	public void share() {
		mWeiboShareAPI.isWeiboAppInstalled();
		mWeiboShareAPI.getWeiboAppSupportAPI();

		WeiboMultiMessage weiboMessage = new WeiboMultiMessage(); // 初始化微博的分享消息
		weiboMessage.mediaObject = getTextObj();
		weiboMessage.imageObject = getImageObj();
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The current time in milliseconds serves as the transaction id that tags this request.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		// 发送请求消息到微博，唤起微博分享界面
		AuthInfo mAuthInfo = new AuthInfo(activity, WeiboConstants.APP_KEY, WeiboConstants.REDIRECT_URL, WeiboConstants.SCOPE);
		Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(activity);
		// When nothing is stored the request carries an empty token string alongside a freshly
		// built AuthInfo.
		String token = "";
		if (mAccessToken != null) {
			token = mAccessToken.getToken();
		}
		mWeiboShareAPI.sendRequest(activity, request, mAuthInfo, token, new WeiboAuthListener() {

			@Override
			public void onWeiboException(WeiboException arg0) {
			}

			@Override
			public void onComplete(Bundle bundle) {
				// If the user authorizes while sharing, the new token overwrites the stored one so
				// later shares and logins read it.
				Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
				AccessTokenKeeper.writeAccessToken(activity, newToken);
				Toast.makeText(activity.getApplicationContext(), "onAuthorizeComplete token = " + newToken.getToken(), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel() {
			}
		});
		// The activity finishes as soon as sendRequest returns, without waiting for any callback.
		activity.finish();
	}

	private TextObject getTextObj() {
		TextObject textObject = new TextObject();
		textObject.text = "我想静静！！！";
		return textObject;
	}

	/**
	 * 创建图片消息对象。
	 * 
	 * @return 图片消息对象。
	 */
	private ImageObject getImageObj() {
		ImageObject imageObject = new ImageObject();
		// The image is decoded from a bundled drawable each time share runs.
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ouda);
		imageObject.setImageObject(bitmap);
		return imageObject;
	}
}
