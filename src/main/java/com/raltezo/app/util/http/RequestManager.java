/*
 * Lazily creates one Volley queue from the application context and adds requests to it; the
 * singleton and the queue are each created under the class lock on first use. Every static builder
 * delegates to createBaseParams, which builds a new JSON object on each call with the user id and
 * platform.
 */
package com.raltezo.app.util.http;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.raltezo.app.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley请求管理：整个应用共用一个RequestQueue；
 * 并生成请求体的公共部分（调用方再放入"params"）
 */
public class RequestManager {

	private static RequestManager instance;

	private static RequestQueue queue;

	private RequestManager() {
	}

	public static synchronized RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	public static synchronized RequestQueue getQueue() {
		if (queue == null) {
			queue = Volley.newRequestQueue(AppContext.getInstance());
		}
		return queue;
	}

	/**
	 * Returns whatever Volley's add returns, which is the request passed in.
	 */
	public <T> Request<T> add(Request<T> request) {
		return getQueue().add(request);
	}

	public <T> Request<T> addRequest(Request<T> request) {
		return add(request);
	}

	/**
	 * 请求体的公共部分：当前登录用户的id和客户端平台
	 */
	public static JSONObject createBaseParams() {
		JSONObject base = new JSONObject();
		try {
			// The uid is put as AppContext.getLoginUid returns it; on a JSONException the fields
			// put so far stay and the object is still returned.
			base.put("customerId", AppContext.getLoginUid());
			base.put("platform", "android");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return base;
	}

	public static JSONObject createBaseRequest() {
		return createBaseParams();
	}

	public static JSONObject createParams() {
		return createBaseParams();
	}

	public static JSONObject createRequestBody() {
		return createBaseParams();
	}

	public static JSONObject getBaseJsonObject() {
		return createBaseParams();
	}

	public static JSONObject getBaseParams() {
		return createBaseParams();
	}

	public static JSONObject getBaseRequestData() {
		return createBaseParams();
	}

	public static JSONObject newParams() {
		return createBaseParams();
	}
}
