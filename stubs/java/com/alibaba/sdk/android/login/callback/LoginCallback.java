/* Stand-in for the Taobao (Alibaba TAE) SDK: what a Taobao sign-in reports to. */
package com.alibaba.sdk.android.login.callback;

import com.alibaba.sdk.android.session.model.Session;

public interface LoginCallback {

	void onSuccess(Session session);

	void onFailure(int code, String message);
}
