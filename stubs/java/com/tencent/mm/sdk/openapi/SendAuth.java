/* Stand-in for the WeChat SDK: sign-in with WeChat. The answer's token is the code of the grant;
 * here it is the open id of this install ("wx" + a per-install id). */
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public final class SendAuth {

	static final int COMMAND = 1;

	private SendAuth() {
	}

	public static class Req extends BaseReq {

		public String scope;

		public String state;

		@Override
		public int getType() {
			return COMMAND;
		}
	}

	public static class Resp extends BaseResp {

		public String token;

		public String state;

		@Override
		public int getType() {
			return COMMAND;
		}

		@Override
		void fromBundle(Bundle bundle) {
			super.fromBundle(bundle);
			token = bundle.getString(WXAPIFactory.EXTRA_AUTH_TOKEN);
			state = bundle.getString(WXAPIFactory.EXTRA_AUTH_STATE);
		}
	}
}
