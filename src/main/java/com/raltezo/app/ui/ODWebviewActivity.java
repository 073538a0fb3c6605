/*
 * Opens a web page on the base web screen with the app cache enabled. The target comes as JSON in
 * the "targetUrl" extra, whose "url" field replaces the default address. An optional "shareParams"
 * JSON is parsed with Gson, and when its share field equals "1" the share button is shown and
 * given a ShareClickListener.
 */
package com.raltezo.app.ui;

import android.os.Bundle;
import android.view.View;

import com.dorvonia.ouda.android.model.choiceshop.ChoiceBannerParamsInfo;
import com.google.gson.Gson;
import com.raltezo.app.util.StringUtils;

import org.json.JSONObject;

public class ODWebviewActivity extends ODBaseWebviewActivity {
	
	ChoiceBannerParamsInfo shareParams;
	
	String shareImageUrl;
	
	String url;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate because it needs webView, which the base class sets there.
		initCacheSettings();
		// The default stays when there are no extras, or when targetUrl is not JSON or has no
		// "url" field. For example {"url":"x"} loads x, while a bare URL string throws, the error
		// is printed, and the default is loaded.
		url = "http://www.shop.example";
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String rawUrl = bundle.getString("targetUrl");
			shareImageUrl = bundle.getString("shareImageUrl");
			String shareParamsStr = bundle.getString("shareParams");
			if (!StringUtils.isEmpty(shareParamsStr)) {
				Gson gson = new Gson();
				shareParams = gson.fromJson(shareParamsStr, ChoiceBannerParamsInfo.class);
				if (shareParams != null) {
					if (shareParams.getShare().equals("1")) {
						shareButton.setVisibility(View.VISIBLE);
						bindShareButton();
					}
				}
			}
			
			try {
				JSONObject jsonObject = new JSONObject(rawUrl);
				url = jsonObject.getString("url");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		webView.loadUrl(url);
	};
	
	
	private void bindShareButton() {
		shareButton.setOnClickListener(new ShareClickListener(this));
	}
}
