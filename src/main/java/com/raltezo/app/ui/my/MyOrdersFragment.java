/*
 * Shows one tab of the user's order list in a pull-to-load recycler view, with its pages taken
 * from the orders endpoint. onCreateView builds the list and then requests the page held in
 * curPage. The listener and handler objects created here receive the fragment itself. Through it
 * they can reach the package-private recyclerView, adapter, handler and curPage.
 */
package com.raltezo.app.ui.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.R;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.common.AnimationHelper;
import com.raltezo.app.ui.my.adapter.OrderListAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrdersFragment extends Fragment {

	PullLoadMoreRecyclerView recyclerView;
	OrderListAdapter adapter;
	private View emptyView;
	/**
	 * Handler bound to this fragment; requestOrders sends it message 2 when the request body can't
	 * be built.
	 */
	Handler handler = new MyOrdersHandler(this);
	/**
	 * Page number sent as curpage; both constructors start it at 1.
	 */
	int curPage;
	private int type;
	private Context context;
	
	/**
	 * The framework re-creates the fragment through this constructor; onCreateView then takes the
	 * type from the arguments and the context from the activity.
	 */
	public MyOrdersFragment() {
		this.curPage = 1;
	}

	/**
	 * Keeps the tab index in the field and also in the arguments under "type", so an instance
	 * re-created through the no-arg constructor can recover it.
	 */
	public MyOrdersFragment(Context context, int position) {
		this.context = context;
		this.type = position;
		this.curPage = 1;
		Bundle arguments = new Bundle();
		arguments.putInt("type", position);
		setArguments(arguments);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A null context marks an instance made by the no-arg constructor, so both the context and
		// the type have to be restored here.
		if (context == null) {
			context = getActivity();
			type = getArguments().getInt("type");
		}
		View view = LayoutInflater.from(context).inflate(R.layout.my_orders_container_layout, container, false);
		emptyView = view.findViewById(R.id.loading_empty);
		recyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.recycler_view);
		recyclerView.setLinearLayout();
		adapter = new OrderListAdapter(context);
		recyclerView.setAdapter(adapter);
		recyclerView.setOnPullLoadMoreListener(new OrdersPullLoadMoreListener(this));
		
		// The first page is requested each time the view is created, after the adapter and the
		// pull listener are in place.
		loadOrders();
		return view;
	}
	
	final void showEmptyState() {
		recyclerView.setVisibility(View.GONE);
		// The list is hidden before the empty placeholder is animated in; the callback is given
		// this fragment.
		AnimationHelper.playAnimation(context, emptyView, new AnimationCallback(this));
	}
	
	final void loadOrders() {
		// Both values go out as strings: curPage 1 and type 0 become curpage "1" and type "0".
		requestOrders(String.valueOf(curPage), type+"");
	}
	
	public void requestOrders(String page, String type) {
		try {
			String url = ApiUrls.MY_ORDERS_URL;
			// The body is the object from newParams, with the query nested under "params":
			// {"type": ..., "curpage": ...}.
			JSONObject obj = RequestManager.newParams();
			JSONObject params = new JSONObject();
			params.put("type", type);
			params.put("curpage", page);
			obj.put("params", params);
			// The call returns at once; the outcome arrives later in the success or error
			// listener, each of which holds this fragment.
			RequestManager.getQueue().add(new JsonRequest(1, url, obj, new OrdersSuccessListener(this), 
					new OrdersErrorListener(this)));
		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(2);
		}
	}
}
