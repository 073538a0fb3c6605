/*
 * Builds a multipart POST from a JSON object and a list of image paths, blocks until it completes,
 * and returns the reply parsed as JSON. addFields copies non-object fields from the top level and
 * from the nested params object. One file part is added per path, and the shared session cookie is
 * attached. The client is shut down in a finally block whether the request succeeds or throws.
 */
package com.raltezo.app.ui.my;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

/**
 * 店铺、主题、商品的图片上传（在后台线程调用）：请求体的每一项（及其"params"里的每一项）作文本部分，
 * 图片作文件部分（一张名为fileField，多张为fileField加序号），登录会话的Cookie随请求发出；返回服务器的应答
 */
public class ShopUpload {

	public static JSONObject post(String url, JSONObject fields, String fileField, List<String> paths) throws Exception {
		Charset utf8 = Charset.forName("UTF-8");
		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, utf8);
		addFields(entity, fields, utf8);
		// Only one level is flattened: objects inside params are skipped by addFields, just like
		// top-level ones.
		JSONObject params = fields.optJSONObject("params");
		if (params != null) {
			addFields(entity, params, utf8);
		}
		for (int i = 0; i < paths.size(); i++) {
			// A single image keeps the bare name; several are numbered from 1. For example,
			// fileField "pic" with three paths gives pic1, pic2 and pic3.
			String name = paths.size() == 1 ? fileField : fileField + (i + 1);
			entity.addPart(name, new FileBody(new File(paths.get(i))));
		}
		HttpPost post = new HttpPost(url);
		// The Cookie header is set only when the shared client holds a non-empty cookie.
		if (!OudaHttpRequestClient.getCookie().equals("")) {
			post.setHeader("Cookie", OudaHttpRequestClient.getCookie());
		}
		post.setEntity(entity);
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(post);
			// A non-JSON reply throws here to the caller; the HTTP status code is not checked.
			return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	private static void addFields(MultipartEntity entity, JSONObject fields, Charset utf8) throws Exception {
		Iterator<String> keys = fields.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object value = fields.get(key);
			// Nested objects are skipped; arrays, numbers and booleans are sent as their string
			// form.
			if (!(value instanceof JSONObject)) {
				entity.addPart(key, new StringBody(String.valueOf(value), utf8));
			}
		}
	}
}
