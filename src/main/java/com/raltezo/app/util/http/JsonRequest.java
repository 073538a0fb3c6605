package com.raltezo.app.util.http;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 以JSON对象为请求体、以JSON对象为应答的请求，应答在主线程交给listener，出错交给errorListener
 */
public class JsonRequest extends JsonObjectRequest {

	public JsonRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
	}
}
