package com.raltezo.app.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;

import java.time.Duration;
import java.util.concurrent.Callable;

import stub.server.StubServer;

/**
 * For the circle tests (server and login: OrdersTestSupport): a wait that also lets the screen's
 * frames and animations run (the main looper's clock moves on), and a layout at phone size.
 */
public final class CircleTestSupport {

	private static int phones = 0;

	private CircleTestSupport() {
	}

	/** Signs a new user up with this phone number (code, next, password "secret1"); not logged in afterwards. */
	public static String signUp(StubServer server) throws Exception {
		String phone = "137" + String.format("%08d", ++phones + (int) (System.nanoTime() % 1000000) * 10);
		ApiUserRequest.getValCode(phone);
		ApiUserRequest.next(phone, server.lastCode(phone));
		ApiUserRequest.regist("secret1");
		return phone;
	}

	/** Logs in with the app's client (the session cookie) and keeps the user where AppContext reads the login; returns the user. */
	public static User logIn(String phone) throws Exception {
		MobileJsonEntity<User> login = OudaHttpRequestClient.getSingle().Login(phone, "secret1");
		if (!login.isSuccess()) {
			throw new AssertionError("login " + phone);
		}
		User user = login.getResource().get(0);
		AppContext.getInstance().getSharedPreferences(AppContext.PREF_LOGIN, Context.MODE_PRIVATE).edit().putInt("user.id", user.getId()).commit();
		AppContext.getInstance().saveLoginInfo(user);
		return user;
	}

	/** Runs the main looper 20 ms of its time at a time until the condition holds; fails after 10 s. */
	public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** Lays a view out at 1080 x 1920, as a list on the screen is, so its rows exist. */
	public static void layOut(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 1080, 1920);
	}
}
