/* Stand-in for the WeChat SDK: the answer WeChat hands back to WXEntryActivity through
 * IWXAPI.handleIntent. */
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public abstract class BaseResp {

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;

	public String errStr;

	public String transaction;

	public abstract int getType();

	void fromBundle(Bundle bundle) {
		errCode = bundle.getInt(WXAPIFactory.EXTRA_ERR_CODE);
		errStr = bundle.getString(WXAPIFactory.EXTRA_ERR_STR);
		transaction = bundle.getString(WXAPIFactory.EXTRA_TRANSACTION);
	}
}
