package com.raltezo.app.testsupport;

import static org.junit.Assert.assertTrue;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;

import stub.server.StubServer;

/** For the account tests: a user signed up under a known phone, and logged in with the login info kept as the app keeps it. */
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
}
