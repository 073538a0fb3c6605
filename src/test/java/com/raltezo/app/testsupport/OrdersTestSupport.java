package com.raltezo.app.testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.order.CustomerOrder;
import com.dorvonia.ouda.android.model.user.DeliveryAddress;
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

	/**
	 * Starts the stand-in and points ouda.server at it. Test classes of one configuration share a
	 * Robolectric sandbox, so ApiUrls may already hold an earlier test's address (read once, into
	 * static finals): the stand-in then takes that address's port, which the earlier server freed.
	 */
	public static StubServer startServer() throws Exception {
		if (System.getProperty("ouda.server") == null) {
			StubServer server = StubServer.start(0);
			System.setProperty("ouda.server", server.baseUrl());
			return server;
		}
		String bound = ApiUrls.SERVER;
		StubServer server;
		try {
			server = StubServer.start(bound.startsWith("http://127.0.0.1:") ? Integer.parseInt(bound.substring(bound.lastIndexOf(':') + 1)) : 0);
		} catch (java.net.BindException e) {
			server = StubServer.start(0);
		}
		System.setProperty("ouda.server", server.baseUrl());
		return server;
	}

	/**
	 * Signs a new user up (phone code, next, password) and logs in with the app's client, which
	 * keeps the session cookie; AppContext saves the login as the login screen does. Returns the id.
	 */
	public static int signUpAndLogIn(StubServer server) throws Exception {
		String phone = "139" + String.format("%08d", ++phones + (int) (System.nanoTime() % 1000000) * 10);
		ApiUserRequest.getValCode(phone);
		ApiUserRequest.next(phone, server.lastCode(phone));
		ApiUserRequest.regist("secret1");
		MobileJsonEntity<User> login = OudaHttpRequestClient.getSingle().Login(phone, "secret1");
		assertTrue("login", login.isSuccess());
		int uid = login.getResource().get(0).getId();
		AppContext.getInstance().saveLoginInfo(login.getResource().get(0));
		return uid;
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
