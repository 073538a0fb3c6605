/*
 * Covers password recovery in two ways. One is through the screens: an unknown number is refused,
 * then the code is requested, typed in, and the new password is set. The other calls the request
 * class directly with a password full of signs. Both end by logging in on the login screen, which
 * proves the new password took. A stub server runs around each test and supplies the issued codes.
 */
package com.raltezo.app.ui;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.started;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.StubServer;

/** A user who forgot the password gets a code, sets a new password and logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// Must run before signUp and before any screen, since both use the server address property
		// it sets.
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void newPasswordThroughCode() throws Exception {
		// The number is fixed, and each test starts on a fresh server, so it can be signed up
		// again.
		final String phone = "13912345670";
		TestSupport.signUp(server, phone, "old-pw");

		final ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
		// a number nobody registered is told so
		type(forget, R.id.login_forget_password_cellphone_et, "13900000001");
		click(forget.getWindow().getDecorView(), R.id.login_forget_password_get_verify_bt);
		// The refusal is only a toast, so the wait compares the latest toast's text with the
		// string resource.
		waitUntil("unknown user", () -> forget.getString(R.string.user_not_exist).equals(ShadowToast.getTextOfLatestToast()));

		type(forget, R.id.login_forget_password_cellphone_et, phone);
		click(forget.getWindow().getDecorView(), R.id.login_forget_password_get_verify_bt);
		// lastCode is null until the server has issued a code for that phone.
		waitUntil("code issued", () -> server.lastCode(phone) != null);
		settle(); // the SMS takes a moment: the request thread ends before the code is typed
		type(forget, R.id.login_forget_password_valcode_et, server.lastCode(phone));
		click(forget.getWindow().getDecorView(), R.id.login_forget_password_next_bt);
		// started polls until the screen has started another activity and hands back its intent.
		Intent reset = started(forget);
		assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());

		// The reset screen is built from the very intent the previous screen started, so whatever
		// extras it carries reach the new screen.
		ResetPasswordActivity resetScreen = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
		type(resetScreen, R.id.login_forget_password_password_et, "new-pw");
		type(resetScreen, R.id.login_forget_password_password_again_bt, "new-pw");
		click(resetScreen.getWindow().getDecorView(), R.id.login_forget_password_submit_bt);
		Intent finish = started(resetScreen);
		ResetPasswordFinishActivity done = Robolectric.buildActivity(ResetPasswordFinishActivity.class, finish).setup().get();
		// Five seconds of looper time let the finish screen's delayed work run. After that, all
		// three screens of the flow must be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(done.isFinishing() && resetScreen.isFinishing() && forget.isFinishing());

		// logInOnScreen types the phone and new password, waits for the screen to finish, and
		// waits for the chat token to be stored.
		TestSupport.logInOnScreen(phone, "new-pw");
	}

	/** A password with a space, an ampersand, a hash and a plus logs in as it was set. */
	@Test
	public void passwordWithSignsLogsIn() throws Exception {
		// signUp draws a fresh phone number and password, and leaves no one logged in.
		String phone = TestSupport.signUp(server);
		ApiUserRequest.getValCodeForForget(phone);
		// The code read back from the server must be sent before resetPwd, which takes only the
		// new password.
		assertTrue(ApiUserRequest.nextForForget(phone, server.lastCode(phone)).isSuccess());
		assertTrue(ApiUserRequest.resetPwd("new pw&#+1").isSuccess());
		// Logging in on the screen with the very same string checks that the space, &, # and +
		// survive both when set and when used.
		TestSupport.logInOnScreen(phone, "new pw&#+1");
	}
}
