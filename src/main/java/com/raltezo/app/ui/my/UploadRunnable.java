/*
 * Base for background multipart uploads. A subclass supplies the file paths through paths(). run()
 * posts those files with the fields through ShopUpload and turns the reply into exactly one
 * SubmitResultHandler message on the given handler.
 */
package com.raltezo.app.ui.my;

import android.os.Handler;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;

/**
 * 在后台以multipart上传（ShopUpload）：请求体各项和paths()给的图片（文件部分fileField），
 * 应答status为1算成功，结果交给页面的SubmitResultHandler（失败带上服务器的msg）
 */
public abstract class UploadRunnable implements Runnable {

	private final Handler handler;

	private final String url;

	private final JSONObject fields;

	private final String fileField;

	private final String logTag;

	protected UploadRunnable(Handler handler, String url, JSONObject fields, String fileField, String logTag) {
		this.handler = handler;
		this.url = url;
		this.fields = fields;
		this.fileField = fileField;
		this.logTag = logTag;
	}

	/** 要上传的图片（在后台线程取） */
	protected abstract List<String> paths();

	@Override
	public void run() {
		try {
			// paths() is called here, on the thread running run(), not when the object is built.
			JSONObject answer = ShopUpload.post(url, fields, fileField, paths());
			if (answer.optInt("status") == 1) {
				handler.sendEmptyMessage(SubmitResultHandler.MSG_OK);
			} else {
				// A rejected upload carries the server's msg as obj; optString gives an empty
				// string when msg is absent.
				handler.obtainMessage(SubmitResultHandler.MSG_FAIL, answer.optString("msg")).sendToTarget();
			}
		} catch (Exception e) {
			Log.d(logTag, e.toString());
			// An exception sends MSG_FAIL with no obj, so the receiver gets null rather than text.
			handler.sendEmptyMessage(SubmitResultHandler.MSG_FAIL);
		}
	}
}
