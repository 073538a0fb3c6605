/*
 * Handles the comment and want tabs of the detail page. Both act on the video at getDisplayIndex
 * in designerInfo's video list.
 */
package com.raltezo.app.ui.oudacircle;

import android.view.View;

import com.dorvonia.ouda.android.model.circle.DesignersOriginalInfo.VideoInfo;
import com.raltezo.app.R;

/**
 * 详情页的两个标签：评论打开当前页视频的评论窗；想买切换当前页视频的想买
 */
class TabClickListener implements View.OnClickListener {

	private final DesignersOriginalDetailActivity activity;

	TabClickListener(DesignersOriginalDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The lookup runs before the switch, so every click, even one with an unknown id, needs a
		// valid display index.
		VideoInfo video = activity.designerInfo.getVideoInfo().get(activity.getDisplayIndex());
		switch (v.getId()) {
		case R.id.linear_tabadvise:
			// The comment window is built for this video's id and anchored to the clicked tab.
			new VideoCommentWindow(activity, video.getId()).showPopupWith(v);
			break;
		case R.id.linear_tabcellection:
			// 已想买的再点一次取消
			activity.requestWant(video.getIsWantToBuy() == 1 ? 0 : 1, video.getId(), video);
			break;
		default:
			break;
		}
	}
}
