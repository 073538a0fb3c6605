/*
 * Lists the user's coin transaction records page by page in a pull-to-load recycler view, and
 * shows the coin balance. initViews sets curPage to 1, wires the pull and refresh listeners, and
 * requests the first page. Those listeners receive the activity and reach its package-private
 * views, adapter and curPage.
 */
package com.raltezo.app.ui.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.my.adapter.CoinRecordAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

public class OubiDetailActivity extends BaseActivity {

	PullLoadMoreRecyclerView recyclerView;
	CoinRecordAdapter adapter;
	int curPage;
	private TextView coinNumView;
	TextView tradeCountView;
	TextView tradeAmountView;
	private ImageView refreshButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_my_oubi);
		initViews();
	}
	
	private void initViews() {
		curPage = 1;
		coinNumView = (TextView) findViewById(R.id.oubiNum);
		tradeCountView = (TextView) findViewById(R.id.tradeCount);
		tradeAmountView = (TextView) findViewById(R.id.tradeAmount);
		refreshButton = (ImageView) findViewById(R.id.refreshTrade);
		recyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.recycler_view);
		recyclerView.setLinearLayout();
		// The refresh indicator is shown before the first request is queued.
		recyclerView.setRefreshing(true);
		adapter = new CoinRecordAdapter(this);
		recyclerView.setAdapter(adapter);
		
		setListeners();
		loadRecords();
		
		// set user coin num
		AppContext context = (AppContext) getApplicationContext();
		// The balance comes from the user info cached in the application object, not from the
		// records response.
		coinNumView.setText(String.valueOf(context.getUserInfo().getCoinNum()));
	}
	
	private void setListeners() {
		recyclerView.setOnPullLoadMoreListener(new RecordsPullLoadMoreListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
	}
	
	final void loadRecords() {
		try {
			String url = ApiUrls.COIN_RECORDS_URL;
			JSONObject obj = RequestManager.newParams();
			JSONObject params = new JSONObject();
			// The page size is fixed at 10 and sent as a string, while curpage is sent as a
			// number.
			params.put("pagesize", "10");
			params.put("curpage", curPage);
			obj.put("params", params);
			RequestManager.getQueue().add(new JsonRequest(1, url, obj, new RecordsSuccessListener(this), 
					new RecordsErrorListener(this)));
		} catch (JSONException e) {
			// Ends the loading indicator here, because no request was queued and no listener will
			// end it.
			recyclerView.setPullLoadMoreCompleted();
			e.printStackTrace();
		}
	}
}
