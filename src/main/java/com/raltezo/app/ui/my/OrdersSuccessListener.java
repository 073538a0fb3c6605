/*
 * Handles one page of the orders reply by parsing data.result with Gson. Page 1 replaces the
 * adapter's list and later pages append to it. It shares curPage with OrdersPullLoadMoreListener
 * and advances it only after a non-empty page.
 */
package com.raltezo.app.ui.my;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.order.service.MyOrdersListInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 我的订单一页的应答：status 为 1 时 data.result 是订单列表。第一页替换列表，以后的页追加；
 * 拿到数据后下次请求下一页。第一页没有订单时显示空状态，失败交给主线程消息 2
 */
class OrdersSuccessListener implements Response.Listener<JSONObject> {

	private final MyOrdersFragment fragment;

	OrdersSuccessListener(MyOrdersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		JSONObject data = response.optJSONObject("data");
		// A status other than 1, or missing data, takes the same failure path as a network error.
		if (response.optInt("status") != 1 || data == null) {
			fragment.handler.sendEmptyMessage(MyOrdersHandler.MSG_FAIL);
			return;
		}
		JSONArray result = data.optJSONArray("result");
		// A missing result array parses as an empty list, so a page-1 reply without it still shows
		// the empty state.
		List<MyOrdersListInfo> orders = new Gson().fromJson(result == null ? "[]" : result.toString(),
				new TypeToken<List<MyOrdersListInfo>>() {
				}.getType());
		fragment.recyclerView.setPullLoadMoreCompleted();
		if (fragment.curPage == 1) {
			fragment.adapter.setOrders(orders);
			if (orders.isEmpty()) {
				fragment.showEmptyState();
				return;
			}
		} else {
			fragment.adapter.addOrders(orders);
		}
		// An empty later page leaves curPage unchanged, so the next load-more asks for the same
		// page again. For example, after pages 1 and 2 load, curPage is 3 and stays 3.
		if (!orders.isEmpty()) {
			fragment.curPage++;
		}
	}
}
