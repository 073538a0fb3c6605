package com.raltezo.app.testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;

import java.util.concurrent.Callable;

import stub.server.StubServer;

/**
 * For the order, payment, return and address tests: the server stand-in, a new user signed up and
 * logged in through the app's API client, and a bounded wait on the main looper.
 */
public final class OrdersTestSupport {

	private static int phones = 0;

	private OrdersTestSupport() {
	}

	/** Starts the stand-in and points ouda.server at it (before the app's classes read it). */
	public static StubServer startServer() throws Exception {
		StubServer server = StubServer.start(0);
		System.setProperty("ouda.server", server.baseUrl());
		return server;
	}

	/**
	 * Signs a new user up (phone code, next, password) and logs in with the app's client, which
	 * keeps the session cookie; the user id goes where AppContext reads the login. Returns the id.
	 */
	public static int signUpAndLogIn(StubServer server) throws Exception {
		String phone = "139" + String.format("%08d", ++phones + (int) (System.nanoTime() % 1000000) * 10);
		ApiUserRequest.getValCode(phone);
		ApiUserRequest.next(phone, server.lastCode(phone));
		ApiUserRequest.regist("secret1");
		MobileJsonEntity<User> login = OudaHttpRequestClient.getSingle().Login(phone, "secret1");
		assertTrue("login", login.isSuccess());
		int uid = login.getResource().get(0).getId();
		AppContext.getInstance().getSharedPreferences(AppContext.PREF_LOGIN, Context.MODE_PRIVATE).edit().putInt("user.id", uid).commit();
		return uid;
	}

	/** Idles the main looper until the condition holds (background threads and Volley post there); fails after 10 s. */
	public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** Lets pending work finish for a short while (for checking that nothing happens). */
	public static void settle() throws Exception {
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	public static void click(View root, int id) {
		assertTrue("click " + id, root.findViewById(id).performClick());
	}
}
