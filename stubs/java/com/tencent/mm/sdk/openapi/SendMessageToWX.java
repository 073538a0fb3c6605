/* Stand-in for the WeChat SDK: share a message to a friend (scene 0) or to the friends' circle
 * (scene 1). */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

	static final int COMMAND = 2;

	private SendMessageToWX() {
	}

	public static class Req extends BaseReq {

		public static final int WXSceneSession = 0;

		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;

		public int scene;

		@Override
		public int getType() {
			return COMMAND;
		}
	}

	public static class Resp extends BaseResp {

		@Override
		public int getType() {
			return COMMAND;
		}
	}
}
