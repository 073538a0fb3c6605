/*
 * Posts the refund request as multipart form data on a background thread and reports the outcome
 * to the activity's RefundHandler. It reads the activity's image paths while holding a lock on
 * that list and sends the shared session cookie. Every exception becomes a failure message.
 */
package com.raltezo.app.ui.my;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.raltezo.app.AppContext;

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

/**
 * 在后台提交退换申请：params 的每一项和当前用户 id 作文本部分，选好的凭证图片作文件部分 pics，
 * 以 multipart 发到 url。应答 status 为 1 算成功（MSG_OK），否则或出错为失败（MSG_FAIL，带 msg）
 */
class SubmitRefundThread extends Thread {

	private final RefundProductActivity activity;
	private final String url;
	private final JSONObject params;

	SubmitRefundThread(RefundProductActivity activity, String url, JSONObject params) {
		this.activity = activity;
		this.url = url;
		this.params = params;
	}

	@Override
	public void run() {
		try {
			Charset utf8 = Charset.forName("UTF-8");
			MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, utf8);
			// The logged-in user's id is added first as customerId. A params entry with the same
			// key is added as a second part, not a replacement.
			entity.addPart("customerId", new StringBody(String.valueOf(AppContext.getLoginUid()), utf8));
			Iterator<String> keys = params.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// optString turns each value into text, so nested objects or arrays are sent as
				// JSON strings.
				entity.addPart(key, new StringBody(params.optString(key), utf8));
			}
			// Locking the shared list keeps the paths steady while parts are added, provided
			// whoever fills the slots locks it too.
			synchronized (activity.imagePaths) {
				for (String path : activity.imagePaths) {
					// Empty slots are null and are skipped. Each chosen image becomes a part named
					// pics, so filling slots 1 and 3 gives two pics parts.
					if (path != null) {
						entity.addPart("pics", new FileBody(new File(path)));
					}
				}
			}
			HttpPost post = new HttpPost(url);
			if (!OudaHttpRequestClient.getCookie().equals("")) {
				post.setHeader("Cookie", OudaHttpRequestClient.getCookie());
			}
			post.setEntity(entity);
			DefaultHttpClient client = new DefaultHttpClient();
			try {
				HttpResponse response = client.execute(post);
				JSONObject answer = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
				// Success needs both HTTP 200 and status 1. Otherwise the server's msg is sent as
				// obj, and SubmitResultHandler shows it, falling back to its fail text when msg is
				// empty.
				if (response.getStatusLine().getStatusCode() == 200 && answer.optInt("status") == 1) {
					activity.handler.sendEmptyMessage(RefundHandler.MSG_OK);
				} else {
					activity.handler.obtainMessage(RefundHandler.MSG_FAIL, answer.optString("msg")).sendToTarget();
				}
			} finally {
				client.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Exceptions, including an unparseable reply, send MSG_FAIL with no obj, so only the
			// default fail text appears.
			activity.handler.sendEmptyMessage(RefundHandler.MSG_FAIL);
		}
	}
}
