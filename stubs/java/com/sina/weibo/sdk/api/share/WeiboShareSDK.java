/* Stand-in for the Weibo SDK. No Weibo client here: a share is answered at once (posted to the
 * main looper). With no token, it first signs in, handing the auth listener a token that is the
 * open id of this install; then the answer (errCode 0) goes, as the client's intent would, through
 * handleWeiboResponse to the sending activity when it is an IWeiboHandler.Response. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import stub.sdk.StubDevice;

public final class WeiboShareSDK {

	private static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
	private static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
	private static final String EXTRA_TRANSACTION = "_weibo_transaction";

	private WeiboShareSDK() {
	}

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new StubShareAPI(context);
	}

	private static final class StubShareAPI implements IWeiboShareAPI {

		private final Context context;

		StubShareAPI(Context context) {
			this.context = context.getApplicationContext();
		}

		@Override
		public boolean isWeiboAppInstalled() {
			return true;
		}

		@Override
		public int getWeiboAppSupportAPI() {
			return 10351;
		}

		@Override
		public boolean registerApp() {
			return true;
		}

		@Override
		public boolean sendRequest(final Activity activity, final BaseRequest request, AuthInfo authInfo, String token,
				final WeiboAuthListener authListener) {
			final boolean signIn = TextUtils.isEmpty(token) && authListener != null;
			StubDevice.post(new Runnable() {
				@Override
				public void run() {
					if (signIn) {
						authListener.onComplete(SsoHandler.grant(context));
					}
					Intent answer = new Intent();
					answer.putExtra(EXTRA_ERR_CODE, 0);
					answer.putExtra(EXTRA_ERR_MSG, "");
					answer.putExtra(EXTRA_TRANSACTION, request.transaction);
					if (activity instanceof IWeiboHandler.Response) {
						handleWeiboResponse(answer, (IWeiboHandler.Response) activity);
					}
				}
			});
			return true;
		}

		@Override
		public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
			if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE) || handler == null) {
				return false;
			}
			BaseResponse response = new BaseResponse();
			response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
			response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
			response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
			handler.onResponse(response);
			return true;
		}
	}
}
