/*
 * Binds CollocationCustomInfo posts into PostListAdapter rows. A tap opens
 * CollocationCustomDetailActivity with the post under the key CollocationCustomInfo. The static
 * enter and exit methods let the detail page fade the tapped row through ListTransition.
 */
package com.raltezo.app.ui.oudacircle.adapter;

import android.content.Context;

import com.dorvonia.ouda.android.model.circle.CollocationCustomInfo;
import com.raltezo.app.ui.oudacircle.CollocationCustomDetailActivity;
import com.raltezo.app.ui.oudacircle.anim.ListTransition;

/**
 * 搭配定制列表：每行一张帖子图、标题和搭配师，点开详情页（CollocationCustomDetailActivity）。
 * 详情页进入、退出时，被点开的那一行随之淡出、淡回（startEnterAnimation、startExitAnimation）。
 */
public class CollocationCustomAdapter extends PostListAdapter<CollocationCustomInfo> {

	public CollocationCustomAdapter(Context context) {
		super(context, CollocationCustomDetailActivity.class, "CollocationCustomInfo");
	}

	/**
	 * Fades the remembered row out over duration milliseconds. It does nothing if no row was
	 * tapped.
	 */
	public static void startEnterAnimation(int duration) {
		ListTransition.onDetailEnter(duration);
	}

	public static void startExitAnimation(int duration) {
		ListTransition.onDetailExit(duration);
	}

	@Override
	String getTitle(CollocationCustomInfo info) {
		return info.getTitle();
	}

	@Override
	String getUserName(CollocationCustomInfo info) {
		// A post without user info shows an empty name instead of failing.
		return info.getUserInfo() != null ? info.getUserInfo().getName() : "";
	}

	@Override
	String getPostPath(CollocationCustomInfo info) {
		return info.getPostPath();
	}
}
