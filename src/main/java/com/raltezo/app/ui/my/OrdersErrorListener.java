/*
 * Sends the failure message to the fragment's handler on any network error for the orders request.
 * MyOrdersHandler then stops the indicator and shows the empty state if the list is empty.
 */
package com.raltezo.app.ui.my;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 我的订单请求失败：交给主线程消息 2 处理
 */
class OrdersErrorListener implements Response.ErrorListener {

	private final MyOrdersFragment fragment;

	OrdersErrorListener(MyOrdersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.handler.sendEmptyMessage(MyOrdersHandler.MSG_FAIL);
	}
}
