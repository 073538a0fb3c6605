/*
 * Revokes the current Weibo OAuth authorization by posting a parameter set built from the app key
 * through the base class's asynchronous request path. The caller learns the outcome only through
 * the supplied listener.
 */
package com.library.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

public class LogoutAPI extends AbsOpenAPI {

	private static final String REVOKE_OAUTH_URL = "https://api.weibo.com/oauth2/revokeoauth2";

	public LogoutAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
		super(context, appKey, accessToken);
	}

	/**
	 * 注销授权
	 * 
	 * @param listener
	 *            异步请求回调接口
	 */
	public void logout(RequestListener listener) {
		WeiboParameters params = new WeiboParameters(mAppKey);
		requestAsync(REVOKE_OAUTH_URL, params, "POST", listener);
	}

}
