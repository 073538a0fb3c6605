package com.raltezo.app.testsupport;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.dorvonia.ouda.android.model.user.User;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import stub.server.StubServer;

/**
 * For the choice and shop tests: the server stand-in on the port the Volley addresses were fixed
 * on in this JVM, a new user logged in (AccountTestSupport), and a direct call to the stand-in for
 * setting up and checking its state.
 */
public final class ChoiceTestSupport {

	private static int phones = 0;

	private ChoiceTestSupport() {
	}

	/**
	 * Starts the stand-in and points ouda.server at it. ApiUrls fixes its address when it first
	 * loads, and the app's classes stay loaded from one test class to the next: the stand-in then
	 * takes that port again.
	 */
	public static StubServer startServer() throws Exception {
		StubServer server = StubServer.start(0);
		System.setProperty("ouda.server", server.baseUrl());
		String bound = ApiUrls.SERVER;
		if (!bound.equals(server.baseUrl()) && bound.startsWith("http://127.0.0.1:")) {
			server.stop();
			server = StubServer.start(Integer.parseInt(bound.substring("http://127.0.0.1:".length())));
			System.setProperty("ouda.server", server.baseUrl());
		}
		return server;
	}

	/** Signs a new user up and logs in (the login info is kept as the login screen keeps it). */
	public static User newUser(StubServer server) throws Exception {
		String phone = "137" + String.format("%08d", ++phones + (int) (System.nanoTime() % 1000000) * 10);
		AccountTestSupport.signUp(server, phone, "secret7");
		return AccountTestSupport.logIn(phone, "secret7");
	}

	/** A Volley-style call to the stand-in: the JSON body as the app sends it; returns the answer's data. */
	public static JSONObject post(StubServer server, String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json");
		OutputStream out = c.getOutputStream();
		out.write(body.getBytes(StandardCharsets.UTF_8));
		out.close();
		InputStream in = c.getInputStream();
		JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		in.close();
		return answer.getJSONObject("data");
	}
}
