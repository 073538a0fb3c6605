/* Stand-in for the Weibo SDK's open-API runner. No Weibo server here: a call made with an
 * access_token is answered at once (posted to the main looper) with {"result":"true"}; without
 * one it fails with a WeiboException. */
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;

import stub.sdk.StubDevice;

public class AsyncWeiboRunner {

	public AsyncWeiboRunner(Context context) {
	}

	public void requestAsync(String url, final WeiboParameters params, String httpMethod, final RequestListener listener) {
		StubDevice.post(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(params.get("access_token"))) {
					listener.onWeiboException(new WeiboException("access_token is empty"));
				} else {
					listener.onComplete("{\"result\":\"true\"}");
				}
			}
		});
	}
}
