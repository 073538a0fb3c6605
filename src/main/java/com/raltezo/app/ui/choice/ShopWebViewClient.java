/*
 * Keeps links inside the same WebView by loading each URL in the view itself and returning true.
 */
package com.raltezo.app.ui.choice;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 详情页里的链接在同一个WebView里打开（返回键可退回）
 */
class ShopWebViewClient extends WebViewClient {

	ShopWebViewClient(ChoiceSimpleThemeDetailActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
