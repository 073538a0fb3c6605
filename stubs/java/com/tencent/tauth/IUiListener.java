/* Stand-in for the QQ SDK: what a QQ sign-in or share reports to. */
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
