/* Stand-in for the WeChat SDK: the app's handle on WeChat (see WXAPIFactory). */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	/** Sends a sign-in (SendAuth.Req) or share (SendMessageToWX.Req) request to WeChat. */
	boolean sendReq(BaseReq req);

	/** Reads WeChat's answer out of the intent that started WXEntryActivity. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
