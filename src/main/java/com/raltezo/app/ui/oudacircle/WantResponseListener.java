/*
 * Handles the want-to-buy reply. On status 1 with a data object, it copies the want count and the
 * user's own flag into the VideoInfo. It refreshes the want tab only while that video is still the
 * one displayed.
 */
package com.raltezo.app.ui.oudacircle;

import android.widget.Toast;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.circle.DesignersOriginalInfo.VideoInfo;
import com.raltezo.app.R;

import org.json.JSONObject;

/**
 * 想买的应答：成功（status 1）时记下这条视频的想买人数和自己是否想买，是当前页的视频就更新想买标签
 */
class WantResponseListener implements Response.Listener<JSONObject> {

	private final DesignersOriginalDetailActivity activity;
	private final VideoInfo video;

	WantResponseListener(DesignersOriginalDetailActivity activity, VideoInfo video) {
		this.activity = activity;
		this.video = video;
	}

	@Override
	public void onResponse(JSONObject response) {
		JSONObject data = response.optJSONObject("data");
		// A missing status reads as 0, so it counts as a failure too.
		if (response.optInt("status") != 1 || data == null) {
			Toast.makeText(activity, R.string.operate_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// Fields missing from data keep the video's current values.
		video.setWantToBuy(data.optInt("wantToBuy", video.getWantToBuy()));
		video.setIsWantToBuy(data.optInt("isWantToBuy", video.getIsWantToBuy()));
		// Identity comparison: if another page is now displayed, only the model changes and the
		// tab stays as is.
		if (activity.designerInfo.getVideoInfo().get(activity.getDisplayIndex()) == video) {
			activity.wantText.setText(String.valueOf(video.getWantToBuy()));
			activity.wantTab.setSelected(video.getIsWantToBuy() == 1);
		}
	}
}
