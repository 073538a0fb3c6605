/*
 * Base screen for web pages. onCreate runs initViews (layout, hidden share button, window progress
 * feature, WebView lookup) and then initWebSettings (JavaScript, zoom, and custom view and chrome
 * clients that each get this activity). Subclasses use the protected webView and shareButton
 * fields. They can call initCacheSettings themselves, but only after onCreate has set webView. The
 * WebView is paused and resumed along with the activity.
 */
package com.raltezo.app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.raltezo.app.AppContext;
import com.raltezo.app.R;

public class ODBaseWebviewActivity extends BaseActivity {

	protected WebView webView;
	
	protected ImageView shareButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initWebSettings();
	};

	/**
	 * An override must still assign webView, because initWebSettings reads it right after this
	 * returns.
	 */
	protected void initViews() {
		setContentView(R.layout.activity_web);
		shareButton = (ImageView) findViewById(R.id.share_icon);
		shareButton.setVisibility(View.GONE);
		
		 
		Window window = getWindow();
		window.setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);		
		webView = (WebView) findViewById(R.id.web_view);
		

	}
	
	protected void initWebSettings () {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webView.setWebViewClient(new OdWebViewClient(this));
		webView.setWebChromeClient(new OdWebChromeClient(this));
	}
	
	protected void initCacheSettings() {
		WebSettings webSettings = webView.getSettings();
		// The app cache goes in the application's private "cache" directory and is capped at 1024
		// * 1024 * 8 = 8,388,608 bytes (8 MB). LOAD_DEFAULT then lets normal HTTP cache rules
		// decide whether to use it.
		webSettings.setAppCachePath(AppContext.getInstance().getDir("cache", Context.MODE_PRIVATE).getPath());
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with page history steps back and consumes the key. Any other key goes to super, and
		// if super reports it handled, the activity is also finished here.
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
			if (result) {
				this.finish();
			}
		}
		return result;
	}

	@Override
	protected void onPause() {
		// WebView.onPause and onResume exist from API 11 on. The WebView is paused before super
		// and resumed after it.
		if (Build.VERSION.SDK_INT >= 11)
			webView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT >= 11)
			webView.onResume();
	}
}
