/*
 * Checks OudaHttpRequestClient in two ways. Json2MobileEntity parses fixed JSON strings with no
 * network involved. A real request goes to a local HTTP server that answers 503. Robolectric
 * supplies the Android classes the library uses.
 */
package com.dorvonia.ouda.android.api.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.basedata.Area;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The API library's JSON rules: the envelope Json2MobileEntity builds, and the client's answer to a non-200 status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library needs no app of its own
public class OudaHttpRequestClientTest {

	@Test
	public void successBodyFillsEnvelopeAndResources() throws Exception {
		// A full success envelope, with paging fields and two area objects under resource.
		String body = "{\"success\":true,\"exceptionMessage\":\"\",\"totalCount\":2,\"currentCount\":2,"
				+ "\"currentPage\":1,\"pageSize\":10,\"resource\":[{\"id\":11,\"areaName\":\"北京\"},{\"id\":12,\"areaName\":\"上海\"}]}";
		// The second argument is an Area, and the items read back are Areas with id and areaName
		// filled.
		MobileJsonEntity<Area> entity = OudaHttpRequestClient.getSingle().Json2MobileEntity(body, new Area());
		assertTrue(entity.isSuccess());
		assertEquals(2, entity.getTotalCount());
		assertEquals(2, entity.getCurrentCount());
		assertEquals(1, entity.getCurrentPage());
		assertEquals(10, entity.getPageSize());
		assertEquals(2, entity.getResource().size());
		// Order is kept: index 1 is the second object, with id 12.
		assertEquals(12, entity.getResource().get(1).getId());
		assertEquals("上海", entity.getResource().get(1).getAreaName());
	}

	@Test
	public void failureBodyKeepsMessageAndStatus() throws Exception {
		String body = "{\"success\":false,\"exceptionMessage\":\"验证码错误\",\"status\":1}";
		// With a null second argument and no resource key, the resource list still comes back
		// empty rather than null.
		MobileJsonEntity<Area> entity = OudaHttpRequestClient.getSingle().Json2MobileEntity(body, null);
		assertFalse(entity.isSuccess());
		assertEquals("验证码错误", entity.getExceptionMessage());
		assertEquals(1, entity.getStatus());
		assertTrue(entity.getResource().isEmpty());
	}

	@Test
	public void non200StatusAnswersFailureEnvelopeFromTheSetServer() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A one-element array lets the anonymous handler, which can only capture final locals,
		// hand the requested path back to the test.
		final String[] asked = new String[1];
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				asked[0] = exchange.getRequestURI().getPath();
				byte[] out = "down".getBytes("UTF-8");
				// A 503 with a short text body, so the client sees a non-200 status rather than a
				// connection error.
				exchange.sendResponseHeaders(503, out.length);
				OutputStream os = exchange.getResponseBody();
				os.write(out);
				os.close();
			}
		});
		server.start();
		try {
			// Points the client at the local server; the path check below shows the request
			// arrived there.
			System.setProperty("ouda.server", "http://127.0.0.1:" + server.getAddress().getPort());
			// the Api class names http://api.shop.example; the request goes to ouda.server
			MobileJsonEntity<Area> entity = ApiUserRequest.getArea("0");
			assertEquals("/basedata/area/getByParent", asked[0]);
			assertFalse(entity.isSuccess());
			assertEquals("httpStautsCode:503", entity.getExceptionMessage());
			// Even on failure the envelope has defaults: page 1, a total of 0 and an empty list.
			assertEquals(1, entity.getCurrentPage());
			assertEquals(0, entity.getTotalCount());
			assertTrue(entity.getResource().isEmpty());
		} finally {
			// stop(0) closes the server at once, without waiting for open exchanges to finish.
			server.stop(0);
		}
	}
}
