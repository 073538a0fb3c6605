package com.raltezo.app.testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupPublish;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import stub.server.StubServer;

/**
 * For the main screen tests (besides OrdersTestSupport's waiting): the server stand-in, a new user
 * logged in the way LoginActivity leaves it (AppContext's saved login info, with the password that
 * MainActivity logs in again with), and matches published through the app's API.
 */
public final class MainScreenTestSupport {

	private static int phones = 0;

	private MainScreenTestSupport() {
	}

	/**
	 * Starts the stand-in and points ouda.server at it. AsyncTasks get an executor of their own:
	 * Robolectric keeps the app's classes, and AsyncTask's serial queue, from one test class to the
	 * next, so pictures still being fetched for an earlier test class would hold this one's tasks
	 * back.
	 */
	public static StubServer startServer() throws Exception {
		StubServer server = StubServer.start(0);
		System.setProperty("ouda.server", server.baseUrl());
		ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
		return server;
	}

	/** Signs a new user up, logs in with the app's client and saves the login info. */
	public static User signUpAndLogIn(StubServer server) throws Exception {
		String phone = "138" + String.format("%08d", ++phones + (int) (System.nanoTime() % 1000000) * 10);
		ApiUserRequest.getValCode(phone);
		ApiUserRequest.next(phone, server.lastCode(phone));
		ApiUserRequest.regist("secret8");
		MobileJsonEntity<User> login = OudaHttpRequestClient.getSingle().Login(phone, "secret8");
		assertTrue("login", login.isSuccess());
		User user = login.getResource().get(0);
		user.setLoginName(phone);
		user.setPassword("secret8");
		AppContext.getInstance().saveLoginInfo(user);
		return user;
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
}
