/* Stand-in for the WeChat SDK. No WeChat here: every request is answered at once as WeChat would,
 * by starting the app's <package>.wxapi.WXEntryActivity (posted to the main looper) with the
 * answer in the intent: sign-in succeeds with the open id of this install as the grant's code,
 * a share succeeds. IWXAPI.handleIntent there hands the answer to the activity's onResp. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import stub.sdk.StubDevice;

public final class WXAPIFactory {

	static final String EXTRA_COMMAND = "_wxapi_command_type";
	static final String EXTRA_TRANSACTION = "_wxapi_transaction";
	static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
	static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
	static final String EXTRA_AUTH_TOKEN = "_wxapi_sendauth_resp_token";
	static final String EXTRA_AUTH_STATE = "_wxapi_sendauth_resp_state";

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StubWXAPI(context);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StubWXAPI(context);
	}

	private static final class StubWXAPI implements IWXAPI {

		private final Context context;

		StubWXAPI(Context context) {
			this.context = context.getApplicationContext();
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean isWXAppInstalled() {
			return true;
		}

		@Override
		public boolean sendReq(final BaseReq req) {
			final Bundle answer = new Bundle();
			answer.putInt(EXTRA_COMMAND, req.getType());
			answer.putString(EXTRA_TRANSACTION, req.transaction);
			answer.putInt(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
			if (req instanceof SendAuth.Req) {
				answer.putString(EXTRA_AUTH_TOKEN, StubDevice.openId(context, "wx"));
				answer.putString(EXTRA_AUTH_STATE, ((SendAuth.Req) req).state);
			}
			StubDevice.post(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent();
					intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtras(answer);
					context.startActivity(intent);
				}
			});
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || intent.getExtras() == null || !intent.hasExtra(EXTRA_COMMAND)) {
				return false;
			}
			Bundle bundle = intent.getExtras();
			BaseResp resp;
			switch (bundle.getInt(EXTRA_COMMAND)) {
			case SendAuth.COMMAND:
				resp = new SendAuth.Resp();
				break;
			case SendMessageToWX.COMMAND:
				resp = new SendMessageToWX.Resp();
				break;
			default:
				return false;
			}
			resp.fromBundle(bundle);
			handler.onResp(resp);
			return true;
		}
	}
}
