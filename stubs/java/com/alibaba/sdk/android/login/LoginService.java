/* Stand-in for the Taobao (Alibaba TAE) SDK: the Taobao sign-in service (AlibabaSDK.getService). */
package com.alibaba.sdk.android.login;

import android.app.Activity;

import com.alibaba.sdk.android.login.callback.LoginCallback;

public interface LoginService {

	void showLogin(Activity activity, LoginCallback callback);
}
