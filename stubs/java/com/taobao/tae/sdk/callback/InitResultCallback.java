/* Stand-in for the Taobao (Alibaba TAE) SDK: what AlibabaSDK.asyncInit reports to. */
package com.taobao.tae.sdk.callback;

public interface InitResultCallback {

	void onSuccess();

	void onFailure(int code, String message);
}
