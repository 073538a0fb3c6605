/*
 * Forwards WebView load progress to the activity's window progress bar.
 */
package com.raltezo.app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页的加载进度显示在页面窗口的进度条上（ODBaseWebviewActivity打开了窗口的进度条）
 */
public class OdWebChromeClient extends WebChromeClient {

	private final ODBaseWebviewActivity activity;

	public OdWebChromeClient(ODBaseWebviewActivity activity) {
		this.activity = activity;
	}

	/**
	 * A page at 50% sets 5000, half the bar, and 100% fills it at 10000.
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// 窗口进度条的取值范围是0到10000
		activity.setProgress(newProgress * 100);
	}
}
