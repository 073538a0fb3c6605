/* Stand-in for the RongCloud IM library: the connection's callback and error codes (see
 * io.rong.imkit.RongIM.connect). */
package io.rong.imlib;

public final class RongIMClient {

	private RongIMClient() {
	}

	public enum ErrorCode {
		UNKNOWN
	}

	public abstract static class ConnectCallback {

		public abstract void onSuccess(String userId);

		public abstract void onError(ErrorCode errorCode);

		public abstract void onTokenIncorrect();
	}
}
