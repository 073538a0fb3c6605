package com.raltezo.app.testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import stub.server.StubServer;

/**
 * What the detail, figure and cart tests share: the server stand-in, a new user who registers and
 * logs in the way the app does, and a bounded wait on the main looper.
 */
public final class DetailCartTests {

	private DetailCartTests() {
	}

	/**
	 * Starts the stand-in and points the app at it. AsyncTasks run side by side here: the picture
	 * tasks, which fail slowly without the picture hosts (three tries each), would otherwise hold
	 * up a screen's own tasks in AsyncTask's one-at-a-time queue.
	 */
	public static StubServer startServer() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
		StubServer server = StubServer.start(0);
		System.setProperty("ouda.server", server.baseUrl());
		return server;
	}

	/**
	 * Registers a new account (code, next, password) and logs in with it: the client keeps the
	 * session cookie and AppContext the login info, as LoginActivity does.
	 */
	public static User newUser(StubServer server, String phone, String password) throws Exception {
		ApiUserRequest.getValCode(phone);
		ApiUserRequest.next(phone, server.lastCode(phone));
		ApiUserRequest.regist(password);
		MobileJsonEntity<User> login = OudaHttpRequestClient.getSingle().Login(phone, password);
		User user = login.getResource().get(0);
		user.setLoginName(phone);
		user.setPassword(password);
		AppContext.getInstance().saveLoginInfo(user);
		return user;
	}

	/** Idles the main looper until the condition holds (background threads and Volley post there). */
	public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out waiting: " + what);
	}
}
