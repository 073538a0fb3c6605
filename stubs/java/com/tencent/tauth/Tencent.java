/* Stand-in for the QQ SDK. No QQ client here: login completes at once (posted to the main looper)
 * with {"ret":0,"openid":...,"access_token":...,"expires_in":...}, the open id being the one of
 * this install ("qq" + a per-install id); shareToQQ completes at once with {"ret":0}. Nothing
 * comes back through onActivityResult. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import stub.sdk.StubDevice;

public class Tencent {

	private final Context context;

	private Tencent(Context context) {
		this.context = context.getApplicationContext();
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(context);
	}

	public int login(Activity activity, String scope, final IUiListener listener) {
		String openId = StubDevice.openId(context, "qq");
		final JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", openId);
			response.put("access_token", openId);
			response.put("expires_in", 7776000);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		complete(listener, response);
		return 0;
	}

	public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
		final JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		complete(listener, response);
	}

	/** Hands the listener its answer on the main looper, as the QQ client's reply would come. */
	private static void complete(final IUiListener listener, final JSONObject response) {
		StubDevice.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
