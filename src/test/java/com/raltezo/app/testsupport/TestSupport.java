package com.raltezo.app.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupPublish;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.order.CustomerOrder;
import com.dorvonia.ouda.android.model.user.DeliveryAddress;
import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stub.server.StubServer;

/**
 * What the tests share: the server stand-in, a new user signed up and logged in the way the app
 * does it (through the API client or on the login screen), data set up through the API client or
 * a direct call to the stand-in, bounded waits on the main looper, and typing into, clicking and
 * reading a screen's views.
 */
public final class TestSupport {

	/** The password of the users signed up without one named. */
	public static final String PASSWORD = "secret1";

	private static int phones = 0;

	private TestSupport() {
	}

	/**
	 * Starts the stand-in and points ouda.server (and weixin.api, WeChat's code exchange) at it.
	 * <ul>
	 * <li>The external storage is mounted: the picture tasks save under it, and without it under
	 * Environment.getRootDirectory(), the real /system outside Robolectric's temp folders.</li>
	 * <li>AsyncTasks run side by side on an executor of their own: the picture tasks, which fail
	 * slowly without the picture hosts (three tries each), and those still running for an earlier
	 * test class (Robolectric keeps the app's classes and AsyncTask's serial queue from one test
	 * class to the next) would otherwise hold up a screen's own tasks.</li>
	 * <li>Test classes of one configuration share a Robolectric sandbox, so ApiUrls and
	 * OudaHttpRequestUrl may already hold an earlier test's address (read once, into static
	 * finals): the stand-in then takes that address's port, which the earlier server freed.</li>
	 * </ul>
	 */
	public static StubServer startServer() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
		StubServer server = StubServer.start(0);
		System.setProperty("ouda.server", server.baseUrl());
		String bound = ApiUrls.SERVER;
		if (!bound.equals(server.baseUrl()) && bound.startsWith("http://127.0.0.1:")) {
			try {
				StubServer again = StubServer.start(Integer.parseInt(bound.substring(bound.lastIndexOf(':') + 1)));
				server.stop();
				server = again;
			} catch (BindException e) {
				// the port is taken by now: this test's requests all go to ouda.server as it is now
			}
			System.setProperty("ouda.server", server.baseUrl());
		}
		System.setProperty("weixin.api", server.baseUrl());
		return server;
	}

	/** A phone number no user of this run has signed up with. */
	public static String newPhone() {
		return "137" + String.format("%08d", ++phones + (int) (System.nanoTime() % 1000000) * 10);
	}

	/** Signs the phone up (code, next, password) through the app's API client; not logged in afterwards. */
	public static void signUp(StubServer server, String phone, String password) throws Exception {
		ApiUserRequest.getValCode(phone);
		ApiUserRequest.next(phone, server.lastCode(phone));
		assertTrue("sign up", ApiUserRequest.regist(password).isSuccess());
	}

	/** Signs a new user up with password {@link #PASSWORD}; returns the phone number. */
	public static String signUp(StubServer server) throws Exception {
		String phone = newPhone();
		signUp(server, phone, PASSWORD);
		return phone;
	}

	/**
	 * Logs in with the app's client, which keeps the session cookie, and keeps the user, with the
	 * login name and password that MainActivity logs in again with, where AppContext reads the
	 * login (as LoginActivity does); returns the user.
	 */
	public static User logIn(String phone, String password) throws Exception {
		MobileJsonEntity<User> login = OudaHttpRequestClient.getSingle().Login(phone, password);
		assertTrue("login " + phone, login.isSuccess());
		User user = login.getResource().get(0);
		user.setLoginName(phone);
		user.setPassword(password);
		AppContext.getInstance().saveLoginInfo(user);
		return user;
	}

	/** Logs in a user signed up with password {@link #PASSWORD}. */
	public static User logIn(String phone) throws Exception {
		return logIn(phone, PASSWORD);
	}

	/** Signs the phone up and logs in with it. */
	public static User signUpAndLogIn(StubServer server, String phone, String password) throws Exception {
		signUp(server, phone, password);
		return logIn(phone, password);
	}

	/** Signs a new user up and logs in. */
	public static User signUpAndLogIn(StubServer server) throws Exception {
		return logIn(signUp(server));
	}

	/** Logs in on the login screen as a user would; the login info is kept. */
	public static void logInOnScreen(String phone, String password) throws Exception {
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_phone_num_et, phone);
		type(login, R.id.login_password_et, password);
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

	/** A Volley-style call to the stand-in: the JSON body as the app sends it; returns the answer's data. */
	public static JSONObject post(StubServer server, String path, String body) throws Exception {
		return postForAnswer(server, path, body).getJSONObject("data");
	}

	/** A Volley-style call to the stand-in (for setting up and checking its state); returns the whole answer. */
	public static JSONObject postForAnswer(StubServer server, String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** Publishes count matches of one scene type as the logged-in user. */
	public static void publishMatches(int type, int count) throws Exception {
		File photo = File.createTempFile("match", ".png");
		FileOutputStream out = new FileOutputStream(photo);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		out.close();
		for (int i = 0; i < count; i++) {
			assertNotNull("published", ApiClothesGroupPublish.publish("搭配" + i, "搭配" + i, "搭配" + i,
					new ArrayList<String>(), photo.getPath(), type, 480, 640, new ArrayList<Goods>()));
		}
	}

	/** Adds a delivery address through the API client (province, city, district of Shanghai); returns its id. */
	public static int addAddress(String receiver) throws Exception {
		MobileJsonEntity<DeliveryAddress> added = ApiUserRequest.addDeliveryAddress(receiver, "310000", "310100", "310106", "南京西路1号", "13912345678", null, null, "200040", "5楼");
		assertTrue("address added", added.isSuccess());
		return added.getResource().get(0).getId();
	}

	/** Buys clothes group 1 at once (one of each of its three goods) through the API client; returns the order id. */
	public static int buyNow(int addressId) throws Exception {
		MobileJsonEntity<CustomerOrder> order = ApiClothesGroupRequest.sureOrder("[{\"1\":[\"100\",\"200\",\"400\"],\"goodsNumList\":[\"1\",\"1\",\"1\"],\"addressId\":\"" + addressId + "\"}]");
		assertTrue("order placed", order.isSuccess());
		return order.getResource().get(0).getId();
	}

	/** Pays an order wholly with points and confirms its receipt, through the API client (the shop sends a paid order at once). */
	public static void payWithPointsAndReceive(int orderId, int points) throws Exception {
		assertTrue("paid", ApiClothesGroupRequest.payUseIntegral(String.valueOf(orderId), String.valueOf(points), "1").isSuccess());
		assertTrue("received", ApiClothesGroupRequest.sureReceive(String.valueOf(orderId)).isSuccess());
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

	/**
	 * As {@link #waitUntil}, but runs the main looper 20 ms of its time at a time, so that the
	 * screen's frames, animations and delayed posts run too; fails after 10 s.
	 */
	public static void waitUntilAsTimePasses(String what, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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

	/** Clicks the view of that id under root; fails if it has no click listener. */
	public static void click(View root, int id) {
		assertTrue("click " + id, root.findViewById(id).performClick());
	}

	/** Waits for the activity to start another, and returns its intent. */
	public static Intent started(final Activity activity) throws Exception {
		waitUntil("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}

	/** Types the text into the edit box of that id. */
	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The text the text view of that id under root shows. */
	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text the activity's text view of that id shows. */
	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The class name of the next activity the activity started (fails if it started none). */
	public static String nextStartedClassName(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Lays a view out at 1080 x 1920, as a list on the screen is, so its rows exist. */
	public static void layOut(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 1080, 1920);
	}
}
