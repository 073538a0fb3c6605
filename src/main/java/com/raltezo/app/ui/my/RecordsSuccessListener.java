/*
 * Handles one page of the records reply by parsing data.result with Gson. Page 1 replaces the
 * adapter's list and later pages append. curPage advances after a non-empty page, and the header
 * counts are refreshed.
 */
package com.raltezo.app.ui.my;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltezo.app.ui.my.adapter.CoinRecordAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 欧币明细一页的应答：status 为 1 时 data.result 是记录列表，data.totalCount 是交易笔数。
 * 第一页替换列表，以后的页追加，拿到数据后下次请求下一页；交易笔数和已加载的交易总额显示在列表上方
 */
class RecordsSuccessListener implements Response.Listener<JSONObject> {

	private final OubiDetailActivity activity;

	RecordsSuccessListener(OubiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		// The indicator stops before any check, so a bad status or missing data still ends the
		// refresh and leaves the list unchanged.
		activity.recyclerView.setPullLoadMoreCompleted();
		JSONObject data = response.optJSONObject("data");
		if (response.optInt("status") != 1 || data == null) {
			return;
		}
		JSONArray result = data.optJSONArray("result");
		List<CoinRecordAdapter.CoinRecord> records = new Gson().fromJson(result == null ? "[]" : result.toString(),
				new TypeToken<List<CoinRecordAdapter.CoinRecord>>() {
				}.getType());
		if (activity.curPage == 1) {
			activity.adapter.setRecords(records);
		} else {
			activity.adapter.addRecords(records);
		}
		if (!records.isEmpty()) {
			activity.curPage++;
		}
		// The trade count comes from the server's totalCount. The amount is summed by the adapter
		// over loaded records only, so it can be smaller until every page is in.
		activity.tradeCountView.setText(String.valueOf(data.optInt("totalCount")));
		activity.tradeAmountView.setText(String.valueOf(activity.adapter.getTotalAmount()));
	}
}
