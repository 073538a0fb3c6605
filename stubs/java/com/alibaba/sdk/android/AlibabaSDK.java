/* Stand-in for the Taobao (Alibaba TAE) SDK. No Taobao here: asyncInit succeeds at once, and the
 * LoginService's showLogin completes at once (both posted to the main looper) with a Session whose
 * user id is the open id of this install ("tb" + a per-install id). */
package com.alibaba.sdk.android;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.taobao.tae.sdk.callback.InitResultCallback;

import stub.sdk.StubDevice;

public final class AlibabaSDK {

	private AlibabaSDK() {
	}

	public static void asyncInit(Context context, final InitResultCallback callback) {
		StubDevice.post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess();
			}
		});
	}

	public static <T> T getService(Class<T> type) {
		if (type == LoginService.class) {
			return type.cast(new StubLoginService());
		}
		return null;
	}

	private static final class StubLoginService implements LoginService {

		@Override
		public void showLogin(Activity activity, final LoginCallback callback) {
			final Session session = new Session(StubDevice.openId(activity, "tb"));
			StubDevice.post(new Runnable() {
				@Override
				public void run() {
					callback.onSuccess(session);
				}
			});
		}
	}
}
