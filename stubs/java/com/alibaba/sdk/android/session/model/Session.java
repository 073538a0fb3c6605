/* Stand-in for the Taobao (Alibaba TAE) SDK: the session of a Taobao sign-in (the user's open id). */
package com.alibaba.sdk.android.session.model;

public class Session {

	private final String userId;

	public Session(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
