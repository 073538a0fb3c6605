/* Stand-in for the WeChat SDK: what IWXAPI.handleIntent reports to (WXEntryActivity). */
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
