/*
 * Sends JsonRequest through Volley's RequestManager to a stub server that is started and stopped
 * for each test. send builds a paged POST body and records whichever listener fires in one of two
 * atomic references, then waits until one is set. The tests check that an unknown path reaches
 * only the error listener. They also check that a login made through the API client applies to
 * later Volley requests.
 */
package com.raltezo.app.util.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.raltezo.app.testsupport.TestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JsonRequestTest {

	private StubServer server;
	/**
	 * Each reference holds what the matching listener received; the waiting check reads it from
	 * outside the callback.
	 */
	private final AtomicReference<JSONObject> answer = new AtomicReference<JSONObject>();
	private final AtomicReference<VolleyError> error = new AtomicReference<VolleyError>();

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private void send(String url) throws Exception {
		// Clearing both references makes a second send in the same test wait for its own answer,
		// not pass on the earlier one.
		answer.set(null);
		error.set(null);
		JSONObject body = RequestManager.createBaseParams();
		// The paging parameters ask for page 1 with 10 items, with the page size sent as a string.
		body.put("params", new JSONObject().put("curpage", 1).put("pagesize", "10"));
		RequestManager.getInstance().add(new JsonRequest(Request.Method.POST, url, body,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						answer.set(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError e) {
						error.set(e);
					}
				}));
		// Returns once either listener has fired, so callers must check which one did.
		TestSupport.waitUntil("the answer", () -> answer.get() != null || error.get() != null);
	}

	/** A failed request reaches the error listener only, with the server's status. */
	@Test
	public void failureGoesToTheErrorListener() throws Exception {
		send(server.baseUrl() + "/no/such/path");
		assertNull(answer.get());
		// The stub server answers the unknown path with 404, which Volley exposes on the error's
		// networkResponse.
		assertEquals(404, error.get().networkResponse.statusCode);
	}

	/** After a login through the API client, Volley requests belong to the same session. */
	@Test
	public void loginSessionIsCarried() throws Exception {
		send(ApiUrls.SHOP_RESERVATION_LIST);
		// Before any login the request still reaches onResponse, and the body's msg asks the user
		// to log in.
		assertEquals("请先登录", answer.get().getString("msg"));

		assertTrue(OudaHttpRequestClient.getSingle().ThirdLogin("2", "open-id-7").isSuccess());
		send(ApiUrls.SHOP_RESERVATION_LIST);
		// After the login the same request gets an empty msg and an empty result list.
		assertEquals("", answer.get().getString("msg"));
		assertEquals(0, answer.get().getJSONObject("data").getJSONArray("result").length());
	}
}
