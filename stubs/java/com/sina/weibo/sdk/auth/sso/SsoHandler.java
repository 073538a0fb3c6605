/* Stand-in for the Weibo SDK's sign-in through the Weibo client. No client here: the client
 * counts as installed and authorize completes at once (posted to the main looper), handing the
 * listener a grant whose uid and access token are the open id of this install, valid for five
 * years. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import stub.sdk.StubDevice;

public class SsoHandler {

	private final Activity activity;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
		this.activity = activity;
	}

	public boolean isWeiboAppInstalled() {
		return true;
	}

	public void authorize(final WeiboAuthListener listener) {
		final Bundle values = grant(activity);
		StubDevice.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/** The answer was handed over in authorize: nothing comes back through the activity. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}

	/** The bundle a granted sign-in hands back. */
	public static Bundle grant(Context context) {
		String openId = StubDevice.openId(context, "wb");
		Bundle values = new Bundle();
		values.putString("uid", openId);
		values.putString("access_token", openId);
		values.putString("refresh_token", openId);
		values.putString("expires_in", String.valueOf(5L * 365 * 24 * 3600));
		values.putString("phone_num", "");
		return values;
	}
}
