/*
 * Volley error callback that shows a fixed string resource as a short toast and ignores the
 * error's details; subclasses choose the resource.
 */
package com.raltezo.app.ui;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求没有成功（Volley出错）：只提示text，页面照旧
 */
public class ToastErrorListener implements Response.ErrorListener {

	private final Context context;

	/**
	 * A string resource id, passed to Toast.makeText as the message.
	 */
	private final int text;

	protected ToastErrorListener(Context context, int text) {
		this.context = context;
		this.text = text;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
