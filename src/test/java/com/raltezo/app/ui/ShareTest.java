/*
 * Opens the share screen twice in a row. The Weibo share is triggered directly, and the test waits
 * for the success toast and for the screen to finish. The WeChat share shows a chooser dialog
 * whose first item is clicked. The answer intent the share then starts is taken from the
 * application and built into WXEntryActivity, whose toast and finish confirm the result.
 */
package com.raltezo.app.ui;

import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.raltezo.app.R;
import com.raltezo.app.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The share screen, opened as the match and goods screens open it: to Weibo, then to WeChat friends. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Test
	public void shareToWeiboAndWeChat() throws Exception {
		final ShareActivity weibo = Robolectric.buildActivity(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)).setup().get();
		// The share method is called with a null view instead of through a click on the layout.
		weibo.weiboShare(null);
		waitUntil("shared to Weibo", () -> weibo.getString(R.string.weibosdk_share_success).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(weibo.isFinishing());

		// Unlike the Weibo screen above, this screen is built with no intent of its own.
		ShareActivity weixin = Robolectric.buildActivity(ShareActivity.class).setup().get();
		weixin.weixinShare((View) null);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// WeChat answers by starting the app's WXEntryActivity with the result
		waitUntil("WeChat answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		// peekNextStartedActivity above only looks at the queue; this call removes the intent, so
		// it is turned into the entry activity once.
		Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
		assertEquals(entry.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());
	}
}
