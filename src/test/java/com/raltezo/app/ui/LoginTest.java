/*
 * Tests the login screen. With a phone and password, the screen refuses a wrong password and keeps
 * the right one in AppContext. Each third-party button is pressed in turn, and the kept login name
 * must carry that button's source. A server that cannot be reached makes third-party sign-in fail
 * with a toast. Every test waits on the main looper, because the requests run in the background
 * and post their results back to it.
 */
package com.raltezo.app.ui;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Logging in with phone and password, and through each third-party button. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// Sets the server address property before any login screen is built.
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** A wrong password is refused and nothing is kept; the right one is kept as the login info. */
	@Test
	public void phoneAndPassword() throws Exception {
		// signUp leaves nobody logged in, so the login below is the first one.
		TestSupport.signUp(server, "13612345678", "right-pw");
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_phone_num_et, "13612345678");
		type(login, R.id.login_password_et, "wrong-pw");
		click(login.getWindow().getDecorView(), R.id.login_login_bt);
		// The refusal shows only as a toast, so the wait polls the latest toast's text.
		waitUntil("refused", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AppContext.isLogin());
		// A refused login must keep the screen open, so the same screen is reused below with only
		// the password retyped.
		assertFalse(login.isFinishing());

		type(login, R.id.login_password_et, "right-pw");
		click(login.getWindow().getDecorView(), R.id.login_login_bt);
		// The screen finishes itself after a successful login, which is the signal the wait uses.
		waitUntil("logged in", login::isFinishing);
		assertTrue(AppContext.isLogin());
		assertEquals("13612345678", AppContext.getInstance().getLoginInfo().getLoginName());
		assertEquals("right-pw", AppContext.getInstance().getLoginInfo().getPassword());
		// Waits until the screen has stored the chat token in its preferences under the logged-in
		// user's id.
		TestSupport.waitForChatToken(login);
	}

	/** QQ, Weibo, WeChat and Taobao sign in through their stand-ins, and the server's account for that open id is kept. */
	@Test
	public void thirdPartyButtons() throws Exception {
		// The two arrays are parallel. sources[i] is the number the login name of buttons[i] must
		// carry; the second button, for example, expects a name starting with "third1_".
		int[] buttons = { R.id.login_qq, R.id.login_weibo, R.id.login_weixin, R.id.login_taobao };
		String[] sources = { "3", "1", "2", "4" };
		for (int i = 0; i < buttons.length; i++) {
			// A new screen is built each round, because a successful sign-in finishes the previous
			// one.
			final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
			click(login.getWindow().getDecorView(), buttons[i]);
			// This button's answer comes back as a started activity. The test builds
			// WXEntryActivity from that intent to finish the sign-in; the other buttons need no
			// such step.
			if (buttons[i] == R.id.login_weixin) {
				// WeChat answers by starting the app's WXEntryActivity with the grant
				waitUntil("WeChat answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
				Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
				Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
			}
			waitUntil("signed in " + sources[i], login::isFinishing);
			assertTrue(AppContext.getInstance().getLoginInfo().getLoginName().startsWith("third" + sources[i] + "_"));
			TestSupport.waitForChatToken(login);
			// Logging out between rounds means the next round's name check reads only that round's
			// login.
			AppContext.getInstance().Logout();
		}
	}

	/** A Weibo or WeChat sign-in that the app's server cannot take is told on the login screen. */
	@Test
	public void thirdPartySignInFailureIsTold() throws Exception {
		// Loopback port 1 has no server listening, so requests that read this property fail.
		System.setProperty("ouda.server", "http://127.0.0.1:1");
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login.getWindow().getDecorView(), R.id.login_weibo);
		waitUntil("refused", () -> login.getString(R.string.login_fail).equals(ShadowToast.getTextOfLatestToast()));
		// Clearing toasts and started activities keeps the second wait from being met by the first
		// refusal or an older intent.
		ShadowToast.reset();
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		click(login.getWindow().getDecorView(), R.id.login_weixin);
		waitUntil("WeChat answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Robolectric.buildActivity(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		// The second refusal uses the same string resource as the first.
		waitUntil("refused", () -> login.getString(R.string.login_fail).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		// Puts the property back to this test's server for the tests that follow in the same
		// sandbox.
		System.setProperty("ouda.server", server.baseUrl());
	}
}
