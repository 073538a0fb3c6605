/*
 * Keeps link navigation inside the same WebView by loading each requested URL itself.
 */
package com.raltezo.app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页里点开的链接仍在本页面的WebView里打开
 */
public class OdWebViewClient extends WebViewClient {

	public OdWebViewClient(ODBaseWebviewActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true marks the load as handled, so no other app is launched.
		return true;
	}
}
