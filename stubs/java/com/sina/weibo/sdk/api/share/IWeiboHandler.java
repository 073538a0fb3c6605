/* Stand-in for the Weibo SDK: what IWeiboShareAPI.handleWeiboResponse reports to. */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

	interface Response {

		void onResponse(BaseResponse baseResp);
	}
}
