/*
 * Click handler that opens ShareActivity from the web page activity, passing no extras.
 */
package com.raltezo.app.ui;

import android.content.Intent;
import android.view.View;

/**
 * 网页右上角的分享按钮：打开分享页
 */
public class ShareClickListener implements View.OnClickListener {

	private final ODWebviewActivity activity;

	public ShareClickListener(ODWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ShareActivity.class));
	}
}
