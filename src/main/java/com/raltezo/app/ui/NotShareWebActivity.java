/*
 * Shows a web page whose URL comes from the "result" extra, with an optional title from
 * "webActivityTitle" and the share icon hidden. JavaScript is on and nothing is cached. The back
 * key walks back through the page history before it closes the screen.
 */
package com.raltezo.app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.util.StringUtils;

public class NotShareWebActivity extends BaseActivity {

	private WebView webView;
	
	private TextView titleView;
	
	private String url;
	
	private String title;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		Bundle bundle = getIntent().getExtras();
		// Without extras, url and title stay null and the title view keeps its layout text.
		if (bundle != null) {
			url = bundle.getString("result");
			title = bundle.getString("webActivityTitle");
		}
		initViews();
	};

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void initViews() {
		ImageView shareButton = (ImageView) findViewById(R.id.share_icon);
		shareButton.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.tv_return_short);
		webView = (WebView) findViewById(R.id.web_view);
		if (!StringUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes every load go to the network instead of the cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Setting any WebViewClient keeps link clicks inside this WebView instead of handing them
		// to an external browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				// With no page history the activity finishes, and the key event still goes on to
				// super.
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
