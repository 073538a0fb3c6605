/*
 * Drives the three registration screens in order against a stub server that is started and stopped
 * around each test. The phone number asks for a code, and a code known to differ from the issued
 * one is refused and cleared. The issued code then moves on to the password screen, and matching
 * passwords lead to the finish screen. Each screen is built from the intent the previous one
 * started, so the flow runs as a user would see it. At the end the new account is used to log in.
 */
package com.raltezo.app.ui;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.started;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

/** A new user registers: a code for the phone, a wrong code refused, the right one and a password; then logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void registerWithPhoneCodeAndPassword() throws Exception {
		final String phone = "13812345678";
		final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.register_phone_num_et, phone);
		click(register.getWindow().getDecorView(), R.id.register_get_verify_code_bt);
		// The code exists only after the request reaches the stub server, so the test polls for
		// it; reading it earlier would give null.
		waitUntil("code issued", () -> server.lastCode(phone) != null);
		settle(); // the SMS takes a moment: the request thread ends before the code is typed

		String code = server.lastCode(phone);
		// Picks a wrong code that can never equal the issued one. If the server issued 000000, the
		// test types 111111; otherwise it types 000000.
		type(register, R.id.register_verify_code_et, code.equals("000000") ? "111111" : "000000");
		click(register.getWindow().getDecorView(), R.id.register_next_bt);
		waitUntil("wrong code refused", () -> "验证失败！请重新验证。。。".equals(ShadowToast.getTextOfLatestToast()));
		// After a refusal the screen empties the code field, so the right code is typed into a
		// blank field.
		assertEquals("", text(register, R.id.register_verify_code_et));

		type(register, R.id.register_verify_code_et, code);
		click(register.getWindow().getDecorView(), R.id.register_next_bt);
		Intent next = started(register);
		assertEquals(RegisterSetPasswordActivity.class.getName(), next.getComponent().getClassName());

		RegisterSetPasswordActivity password = Robolectric.buildActivity(RegisterSetPasswordActivity.class, next).setup().get();
		type(password, R.id.register_input_new_password_et, "pw123456");
		type(password, R.id.register_input_password_again_et, "pw123456");
		click(password.getWindow().getDecorView(), R.id.register_input_password_next_bt);
		Intent finish = started(password);
		assertEquals(RegisterFinishActivity.class.getName(), finish.getComponent().getClassName());

		// the finish screen counts 3..0 and closes the three registration screens
		RegisterFinishActivity done = Robolectric.buildActivity(RegisterFinishActivity.class, finish).setup().get();
		// Five seconds of main-looper time covers a countdown from 3 to 0 with room to spare, so
		// all three screens have been asked to finish by the check below.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(done.isFinishing() && password.isFinishing() && register.isFinishing());
		// Logging in with the password set above shows the server stored the new account.
		TestSupport.logInOnScreen(phone, "pw123456");
	}
}
