/*
 * Shows the reservations with one status in a pull-to-load-more list, loading them from the
 * management list endpoint when its view is created. The activity builds it with a context and a
 * status, and the status is also saved in the arguments so a framework-recreated instance can
 * restore it. Response and error listeners are separate classes bound to this fragment.
 * showEmptyState swaps the list for an empty view whose reload listener also points back here.
 */
package com.raltezo.app.ui.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.R;
import com.raltezo.app.common.AnimationHelper;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.my.adapter.ReservationAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopReservationManagerFragment extends Fragment {

	private Context context;
	PullLoadMoreRecyclerView recyclerView;
	ReservationAdapter adapter;
	private View emptyView;
	private int pageNum;
	private int status;

	/**
	 * The framework re-creates the fragment through this constructor; onCreateView then takes the
	 * status from the arguments and the context from the activity.
	 */
	public ShopReservationManagerFragment() {
		this.pageNum = 1;
	}

	/**
	 * Saves the status in the arguments as well as the field, because only the arguments survive
	 * when the fragment is recreated.
	 */
	public ShopReservationManagerFragment(Context context, int status) {
		this.context = context;
		this.pageNum = 1;
		this.status = status;
		Bundle arguments = new Bundle();
		arguments.putInt("status", status);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// A null context means the no-argument constructor was used, so both the context and the
		// status must be restored here before the adapter is built.
		if (context == null) {
			context = getActivity();
			status = getArguments().getInt("status");
		}
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.fragment_setting, container, false);

		emptyView = rootView.findViewById(R.id.empty_view);
		recyclerView = (PullLoadMoreRecyclerView) rootView
				.findViewById(R.id.recyclerview);
		recyclerView.setLinearLayout();
		// The adapter gets the same status as the request, so it matches the kind of list being
		// shown.
		adapter = new ReservationAdapter(context, status);
		recyclerView.setAdapter(adapter);
		recyclerView
				.setOnPullLoadMoreListener(new ReservationPullLoadMoreListener(this));

		loadReservations();
		return rootView;
	}

	/**
	 * Hides the list and shows the empty view through AnimationHelper, with a reload listener that
	 * can call loadReservations again.
	 */
	final void showEmptyState() {

		recyclerView.setVisibility(View.GONE);
		AnimationHelper.showEmptyView(context, emptyView, new ReservationReloadListener(this));
	}

	final void loadReservations() {

		try {
			String url = ApiUrls.SHOP_RESERVATION_MANAGE_LIST;
			JSONObject request = RequestManager.createBaseRequest();
			JSONObject params = new JSONObject();
			// Only the status is sent. pageNum is not added to the request here.
			params.put("status", this.status);
			request.put("params", params);

			RequestManager.getInstance().addRequest(
					new JsonRequest(1, url, request,
							new ReservationManageListener(this), new ReservationManageErrorListener(this)));

		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("ShopReservationError", e.toString());
			// Ends the pull or load-more indicator, because no response listener will run when the
			// request was never queued.
			recyclerView.setPullLoadMoreCompleted();
		}
	}
}
