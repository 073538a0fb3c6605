/* Stand-in for the WeChat SDK: a request the app sends to WeChat (IWXAPI.sendReq). */
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

	public String transaction;

	public abstract int getType();
}
