/* Stand-in for the Alipay SDK: billing, so no payment is ever made. pay always answers unpaid:
 * "resultStatus={6001};memo={用户中途取消};result={}" (6001: the user cancelled). */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	/** Blocks like the real call would; run it off the main thread. */
	public String pay(String payInfo) {
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
