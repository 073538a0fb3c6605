/*
 * Supplies CommentPopupWindow with the list and add endpoints, and with JSON bodies for one
 * video's comments keyed by videoId.
 */
package com.raltezo.app.ui.oudacircle;

import android.content.Context;
import android.util.Log;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.widget.CommentPopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条视频的评论窗：列出它的评论，发表新评论
 */
class VideoCommentWindow extends CommentPopupWindow {

	private final int videoId;

	VideoCommentWindow(Context context, int videoId) {
		super(context);
		this.videoId = videoId;
		init();
	}

	@Override
	protected String getCommentListUrl() {
		return ApiUrls.SERVER + "/circle/comment/list";
	}

	@Override
	protected JSONObject getCommentListJsonObject() {
		JSONObject params = new JSONObject();
		try {
			params.put("videoId", videoId);
		} catch (JSONException e) {
			// A failed put is only logged. The params object is still returned, possibly without
			// videoId.
			Log.d("commentError", e.toString());
		}
		return params;
	}

	@Override
	protected String getCommentAddUrl() {
		return ApiUrls.SERVER + "/circle/comment/add";
	}

	@Override
	protected JSONObject getCommentAddJsonObject() {
		// Starts from the list body, so an add request carries videoId plus content.
		JSONObject params = getCommentListJsonObject();
		try {
			// mComment comes from the parent window; its value at the moment of this call is sent.
			params.put("content", mComment);
		} catch (JSONException e) {
			Log.d("commentError", e.toString());
		}
		return params;
	}
}
