/*
 * Shows a short Toast; like any Toast, it must be created on a thread with a Looper, normally the
 * main thread.
 */
package com.raltezo.app.common;

import android.content.Context;
import android.widget.Toast;

/**
 * 界面帮助类
 */
public class UIHelper {

	/** 弹出短时间的提示 */
	public static void ToastMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
