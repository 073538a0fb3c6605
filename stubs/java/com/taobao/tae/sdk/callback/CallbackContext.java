/* Stand-in for the Taobao (Alibaba TAE) SDK: where the Taobao sign-in page's result would come
 * back. The stand-in's sign-in answers at once, so nothing comes back here. */
package com.taobao.tae.sdk.callback;

import android.content.Intent;

public final class CallbackContext {

	private CallbackContext() {
	}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
