/*
 * Binds DesignerInfo posts into PostListAdapter rows, using the subject as the title. A tap opens
 * DesignersOriginalDetailActivity with the post under the key DesignersOriginalInfo.
 */
package com.raltezo.app.ui.oudacircle.adapter;

import android.content.Context;

import com.dorvonia.ouda.android.model.circle.DesignerInfo;
import com.raltezo.app.ui.oudacircle.DesignersOriginalDetailActivity;

/**
 * 设计师原创列表：每行一张帖子图、专题名和设计师，点开详情页（DesignersOriginalDetailActivity）；
 * 被点开的那一行随详情页的进入、退出淡出、淡回（ListTransition）。
 */
public class DesignerAdapter extends PostListAdapter<DesignerInfo> {

	public DesignerAdapter(Context context) {
		super(context, DesignersOriginalDetailActivity.class, "DesignersOriginalInfo");
	}

	@Override
	String getTitle(DesignerInfo info) {
		return info.getSubject();
	}

	@Override
	String getUserName(DesignerInfo info) {
		// A post without user info shows an empty name.
		return info.getUserInfo() != null ? info.getUserInfo().getName() : "";
	}

	@Override
	String getPostPath(DesignerInfo info) {
		return info.getPostPath();
	}
}
