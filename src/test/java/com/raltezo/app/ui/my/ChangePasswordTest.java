/*
 * A logged-in user opens password change from the settings screen. A wrong old password is refused
 * with the change_password_tip3 toast and the old-password field is cleared. The correct old
 * password finishes both the change screen and the settings screen, logs the user out and starts
 * LoginActivity. The test ends by logging in on screen with the new password.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** A logged-in user changes the password from the settings: a wrong old password is refused; then the new one is needed to log in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUp(server, "13912340004", "old-pw");
		TestSupport.logIn("13912340004", "old-pw");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void changePassword() throws Exception {
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		click(setting.getWindow().getDecorView(), R.id.my_setting_change_password_ll);
		Intent open = shadowOf(setting).getNextStartedActivity();
		// The change screen is built from the intent that settings started, as Robolectric does
		// not launch it itself.
		final ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, open).setup().get();
		final EditText old = (EditText) change.findViewById(R.id.my_change_password_old_et);
		old.setText("not-my-pw");
		type(change, R.id.my_change_password_new_et, "new-pw");
		type(change, R.id.my_change_password_again_et, "new-pw");
		click(change.getWindow().getDecorView(), R.id.my_change_password_sure_bt);
		// The old password is checked by the server, so the test waits for the refusal toast.
		waitUntil("old password refused", () -> change.getString(R.string.change_password_tip3).equals(ShadowToast.getTextOfLatestToast()));
		// Only the old-password field is cleared. The new and repeated fields keep their text, so
		// the second try only re-enters the old password.
		assertEquals("", old.getText().toString());

		old.setText("old-pw");
		click(change.getWindow().getDecorView(), R.id.my_change_password_sure_bt);
		waitUntil("changed", change::isFinishing);
		// A successful change also closes the settings screen beneath it.
		assertTrue(setting.isFinishing());
		// After the change the session is ended and the next screen started is LoginActivity.
		assertFalse(AppContext.isLogin());
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(change));

		TestSupport.logInOnScreen("13912340004", "new-pw");
	}
}
