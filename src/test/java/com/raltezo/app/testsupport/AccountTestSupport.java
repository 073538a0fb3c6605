package com.raltezo.app.testsupport;

import static com.raltezo.app.testsupport.OrdersTestSupport.click;
import static com.raltezo.app.testsupport.OrdersTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;

import org.robolectric.Robolectric;

import stub.server.StubServer;

/** For the account tests: a user signed up under a known phone, logged in through the API client or on the login screen. */
public final class AccountTestSupport {

	private AccountTestSupport() {
	}

	/** Signs the phone up (code, next, password) through the app's API client. */
	public static void signUp(StubServer server, String phone, String password) throws Exception {
		ApiUserRequest.getValCode(phone);
		ApiUserRequest.next(phone, server.lastCode(phone));
		assertTrue("sign up", ApiUserRequest.regist(password).isSuccess());
	}

	/** Logs in with the app's client (it keeps the session cookie) and saves the login info. */
	public static User logIn(String phone, String password) throws Exception {
		MobileJsonEntity<User> login = OudaHttpRequestClient.getSingle().Login(phone, password);
		assertTrue("login", login.isSuccess());
		User user = login.getResource().get(0);
		AppContext.getInstance().saveLoginInfo(user);
		return user;
	}

	/** Logs in on the login screen as a user would; the login info is kept. */
	public static void logInOnScreen(String phone, String password) throws Exception {
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_phone_num_et)).setText(phone);
		((EditText) login.findViewById(R.id.login_password_et)).setText(password);
		click(login.getWindow().getDecorView(), R.id.login_login_bt);
		waitUntil("logged in", login::isFinishing);
		assertEquals(phone, AppContext.getInstance().getLoginInfo().getLoginName());
		waitForChatToken(login);
	}

	/** After a login the screen fetches the chat token and keeps it in its preferences under the user id. */
	public static void waitForChatToken(final LoginActivity login) throws Exception {
		final String uid = String.valueOf(AppContext.getLoginUid());
		waitUntil("chat token", () -> !login.getPreferences(Context.MODE_PRIVATE).getString(uid, "").isEmpty());
	}
}
