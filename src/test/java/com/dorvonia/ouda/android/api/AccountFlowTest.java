/*
 * Runs one new user's sign-up and login in order against a local StubServer, so each step depends
 * on the server state the steps before it left. A code is issued, then a wrong code and an early
 * registration are rejected. The right code is accepted, registration succeeds, and a second code
 * is refused. A bad password leaves no cookie, and the right one sets the session cookie that
 * userInfo relies on.
 */
package com.dorvonia.ouda.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.server.StubServer;

/** A new user's account, through the app's own client against the server stand-in: code, register, log in, user info. */
public class AccountFlowTest {

	private static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the server take any free port; the client finds it through the ouda.server
		// property.
		server = StubServer.start(0);
		System.setProperty("ouda.server", server.baseUrl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		System.clearProperty("ouda.server");
		// Clearing the stored cookie keeps this session from carrying over into later test
		// classes.
		OudaHttpRequestClient.setCookie("");
	}

	@Test
	public void newUserRegistersWithTheIssuedCodeThenLogsInWithTheCookie() throws Exception {
		String phone = "13912345678";
		assertTrue(ApiUserRequest.getValCode(phone).isSuccess());
		String code = server.lastCode(phone);
		assertNotNull(code);

		// Picks a code certain to differ from the issued one: if the issued code is 000000, it
		// sends 111111.
		MobileJsonEntity<?> wrongCode = ApiUserRequest.next(phone, code.equals("000000") ? "111111" : "000000");
		assertFalse(wrongCode.isSuccess());
		assertEquals("验证码错误", wrongCode.getExceptionMessage());
		// Registration is refused until next() has accepted the right code.
		assertFalse(ApiUserRequest.regist("secret1").isSuccess());
		assertTrue(ApiUserRequest.next(phone, code).isSuccess());
		assertTrue(ApiUserRequest.regist("secret1").isSuccess());
		assertFalse("a registered phone gets no second code", ApiUserRequest.getValCode(phone).isSuccess());

		OudaHttpRequestClient client = OudaHttpRequestClient.getSingle();
		assertFalse(client.Login(phone, "secret2").isSuccess());
		assertEquals("", OudaHttpRequestClient.getCookie());
		MobileJsonEntity<User> login = client.Login(phone, "secret1");
		assertTrue(login.isSuccess());
		assertTrue(OudaHttpRequestClient.getCookie().startsWith("OUDASESSION="));

		User me = ApiUserRequest.userInfo().getResource().get(0);
		assertEquals(login.getResource().get(0).getId(), me.getId());
		assertEquals(phone, me.getLoginName());
		assertEquals(phone, me.getCellPhone());
		// The server's default name is built from the last four digits of the phone, 5678 here.
		assertEquals("用户5678", me.getCustomerName());
	}
}
