/*
 * Reloads a list fragment's first page and its banners when it receives message RELOAD; any other
 * message is ignored.
 */
package com.raltezo.app.ui.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 列表页的Handler：消息1从第1页起重新加载列表和轮播图；只弱引用页面，页面没了就不处理
 */
class BannerHandler extends Handler {

	static final int RELOAD = 1;

	private final WeakReference<BaseBannerFragment> fragmentRef;

	BannerHandler(BaseBannerFragment fragment) {
		fragmentRef = new WeakReference<BaseBannerFragment>(fragment);
	}

	@Override
	public void handleMessage(Message msg) {
		BaseBannerFragment fragment = fragmentRef.get();
		// A collected or detached fragment means there is no page left to reload, so the message
		// is dropped.
		if (fragment == null || fragment.getActivity() == null) {
			return;
		}
		if (msg.what == RELOAD) {
			// The page must be reset before loadPageData, which reads currentPage.
			fragment.currentPage = 1;
			fragment.loadPageData(-1);
			fragment.loadBannerData();
		}
	}
}
