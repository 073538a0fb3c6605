/*
 * Volley calls getHeaders when it sends the request, so the cookie is read at send time, not when
 * the request is built, while the URL is rewritten once in the constructor.
 */
package com.raltezo.app.util.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.core.OudaHttpRequestUrl;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 以JSON对象为请求体、以JSON对象为应答的请求，应答在主线程交给listener，出错交给errorListener；
 * 登录后带上登录时服务器给的Cookie，与OudaHttpRequestClient的请求同属一个会话
 */
public class JsonRequest extends JsonObjectRequest {

	public JsonRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// 与OudaHttpRequestClient一样，请求发往系统属性ouda.server当前所指的服务器
		super(method, OudaHttpRequestUrl.onServer(url), jsonRequest, listener, errorListener);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Copied into a new map because the base Volley request returns an empty, unmodifiable
		// map.
		Map<String, String> headers = new HashMap<String, String>(super.getHeaders());
		String cookie = OudaHttpRequestClient._cookie;
		// A null or empty cookie adds no Cookie header.
		if (cookie != null && !cookie.equals("")) {
			headers.put("Cookie", cookie);
		}
		return headers;
	}
}
