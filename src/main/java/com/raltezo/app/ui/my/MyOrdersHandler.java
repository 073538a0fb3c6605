/*
 * Handles only the failure code: it stops the list's pull or load-more indicator and shows the
 * fragment's empty state when the adapter holds no orders yet.
 */
package com.raltezo.app.ui.my;

import android.os.Handler;
import android.os.Message;

/**
 * 我的订单列表的主线程消息：2 表示请求没有发出或失败，结束刷新，列表为空时显示空状态
 */
class MyOrdersHandler extends Handler {

	static final int MSG_FAIL = 2;

	private final MyOrdersFragment fragment;

	MyOrdersHandler(MyOrdersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == MSG_FAIL) {
			fragment.recyclerView.setPullLoadMoreCompleted();
			if (fragment.adapter.getItemCount() == 0) {
				fragment.showEmptyState();
			}
		}
	}
}
