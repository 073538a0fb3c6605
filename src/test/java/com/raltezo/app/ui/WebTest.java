/*
 * Checks how the web screens read their intent extras. Both plain web screens take the address
 * from "result" and the title from "webActivityTitle", hide the share button and load that
 * address. The banner screen takes its address from the JSON in "targetUrl". It shows the share
 * button when the JSON in "shareParams" has share set to "1".
 */
package com.raltezo.app.ui;

import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.raltezo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web pages: opened with a title and no share button, or with one where the page's parameters ask for it. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

	@Test
	public void pagesWithoutShare() {
		// The same checks run on both screen classes, so a change that shows the share button on
		// either one fails here.
		for (Class<? extends BaseActivity> screen : new Class[] { WebActivity.class, NotShareWebActivity.class }) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
					.putExtra("result", "http://127.0.0.1/page.html").putExtra("webActivityTitle", "活动");
			BaseActivity web = Robolectric.buildActivity(screen, intent).setup().get();
			assertEquals("活动", text(web, R.id.tv_return_short));
			assertEquals(View.GONE, web.findViewById(R.id.share_icon).getVisibility());
			// Robolectric's WebView shadow records the last URL asked for without fetching it, so
			// the loopback address needs no server.
			assertEquals("http://127.0.0.1/page.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
		}
	}

	/** A banner page whose parameters ask for sharing shows the share button, which opens the share screen. */
	@Test
	public void pageWithShare() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ODWebviewActivity.class)
				.putExtra("targetUrl", "{\"url\":\"http://127.0.0.1/banner.html\"}").putExtra("shareParams", "{\"share\":\"1\"}");
		ODWebviewActivity web = Robolectric.buildActivity(ODWebviewActivity.class, intent).setup().get();
		assertEquals("http://127.0.0.1/banner.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
		View share = web.findViewById(R.id.share_icon);
		assertEquals(View.VISIBLE, share.getVisibility());
		// A click on the visible button must start the share screen.
		share.performClick();
		assertEquals(ShareActivity.class.getName(), nextStartedClassName(web));
	}
}
