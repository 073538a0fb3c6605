/*
 * Lists a shop's reservations for one status fixed at construction. Each row shows the customer,
 * the formatted time and the service names. Only the status-1 list shows arrive and cancel
 * buttons, which post the new status to HANDLE_URL. If the reply has status 1, the row is removed
 * locally. Otherwise the server's msg is toasted, and a network error shows a fixed failure text.
 */
package com.raltezo.app.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceShopServiceInfo;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceShopServiceInfo.ChoiceShopServiceItemInfo;
import com.raltezo.app.R;
import com.raltezo.app.common.TimeFormatUtils;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺某一状态（1 待到店，2 已到店）的预约：顾客、时间、服务项目。待到店的可以记为到店（状态2）或取消（状态0），
 * 服务器接受后这一条从本列表移走
 */
public class ReservationAdapter extends RecyclerView.Adapter<ReservationAdapter.ReservationHolder> {

	/** 改预约状态：params{reservationId, status} */
	public static final String HANDLE_URL = ApiUrls.SERVER + "/shop/reservation/handle";

	/**
	 * New status sent when the arrive button is tapped.
	 */
	public static final int STATUS_ARRIVED = 2;

	/**
	 * New status sent when the cancel button is tapped.
	 */
	public static final int STATUS_CANCELLED = 0;

	private final Context context;

	/**
	 * Selects which reservations this adapter shows; only the value 1 turns on the action buttons.
	 */
	private final int status;

	private final List<ChoiceShopServiceInfo> reservations = new ArrayList<ChoiceShopServiceInfo>();

	public ReservationAdapter(Context context, int status) {
		this.context = context;
		this.status = status;
	}

	/**
	 * Replaces the whole list; rows removed by handle stay gone only until the next call here.
	 */
	public void setReservations(List<ChoiceShopServiceInfo> list) {
		reservations.clear();
		reservations.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return reservations.size();
	}

	@Override
	public ReservationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ReservationHolder(LayoutInflater.from(context).inflate(R.layout.item_reservation_manage, parent, false));
	}

	@Override
	public void onBindViewHolder(ReservationHolder holder, int position) {
		final ChoiceShopServiceInfo reservation = reservations.get(position);
		holder.customer.setText(reservation.getCustomerName());
		holder.time.setText(TimeFormatUtils.formatTime(reservation.getAppointmentTime()));
		StringBuilder services = new StringBuilder();
		if (reservation.getServicesList() != null) {
			for (ChoiceShopServiceItemInfo item : reservation.getServicesList()) {
				// The separator is added only before the second and later names, so A, B, C show
				// as A、B、C. A null or empty service list leaves the text empty.
				services.append(services.length() == 0 ? "" : "、").append(item.getName());
			}
		}
		holder.services.setText(services);
		// Holders are recycled, so visibility is set on every bind in both directions.
		holder.arrive.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
		holder.cancel.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
		// Listeners are reassigned on every bind, so a recycled holder always acts on the
		// reservation it now shows.
		holder.arrive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handle(reservation, STATUS_ARRIVED);
			}
		});
		holder.cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handle(reservation, STATUS_CANCELLED);
			}
		});
	}

	private void handle(final ChoiceShopServiceInfo reservation, int newStatus) {
		try {
			JSONObject request = RequestManager.createBaseRequest();
			JSONObject params = new JSONObject();
			params.put("reservationId", reservation.getId());
			params.put("status", newStatus);
			request.put("params", params);
			// Method 1 is POST in Volley's Request.Method; the listeners below run when Volley
			// delivers the reply.
			RequestManager.getInstance().addRequest(new JsonRequest(1, HANDLE_URL, request, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					if (response.optInt("status") == 1) {
						// The index is looked up when the reply arrives, because rows may have
						// shifted or been removed while the request was in flight. If the row is
						// no longer found, nothing is removed.
						int index = reservations.indexOf(reservation);
						if (index >= 0) {
							reservations.remove(index);
							// Removes just this row with an animation; the rows below shift up.
							notifyItemRemoved(index);
						}
					} else {
						Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					Toast.makeText(context, R.string.reservation_handle_fail, Toast.LENGTH_SHORT).show();
				}
			}));
		} catch (JSONException e) {
			// A JSON build error is only logged; no request is sent and the user sees no message.
			Log.d("ShopReservationError", e.toString());
		}
	}

	static class ReservationHolder extends RecyclerView.ViewHolder {

		final TextView customer;

		final TextView time;

		final TextView services;

		final TextView arrive;

		final TextView cancel;

		ReservationHolder(View itemView) {
			super(itemView);
			customer = (TextView) itemView.findViewById(R.id.reservation_customer);
			time = (TextView) itemView.findViewById(R.id.reservation_time);
			services = (TextView) itemView.findViewById(R.id.reservation_services);
			arrive = (TextView) itemView.findViewById(R.id.reservation_arrive);
			cancel = (TextView) itemView.findViewById(R.id.reservation_cancel);
		}
	}
}
