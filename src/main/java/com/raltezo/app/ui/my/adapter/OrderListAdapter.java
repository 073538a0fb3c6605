/*
 * Adapter for the user's orders. setOrders replaces the list and addOrders appends a page. Each
 * bind fills the name, a status label, the item count and the amount with two decimals. The
 * matcher picture is loaded by its path through the shared ImageLoader.
 */
package com.raltezo.app.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.order.service.MyOrdersListInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表：每行一单，显示搭配图片、名称、状态、件数和金额
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderHolder> {

	private final Context context;
	private final List<MyOrdersListInfo> orders = new ArrayList<MyOrdersListInfo>();
	/**
	 * One formatter per adapter, always two decimals: 12.5 shows as 12.50 and 3 as 3.00.
	 */
	private final DecimalFormat df = new DecimalFormat("0.00");

	public OrderListAdapter(Context context) {
		this.context = context;
	}

	/** 换成新的一页（第一页） */
	public void setOrders(List<MyOrdersListInfo> list) {
		orders.clear();
		orders.addAll(list);
		notifyDataSetChanged();
	}

	/** 追加下一页 */
	public void addOrders(List<MyOrdersListInfo> list) {
		int start = orders.size();
		orders.addAll(list);
		// The insert starts at the size before appending, so only the new rows are bound.
		notifyItemRangeInserted(start, list.size());
	}

	@Override
	public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_my_orders_list, parent, false));
	}

	@Override
	public void onBindViewHolder(OrderHolder holder, int position) {
		MyOrdersListInfo info = orders.get(position);
		holder.name.setText(info.getMatcherName());
		holder.status.setText(statusText(info.getStatus()));
		// The count fills the placeholder in the order_clothes_count format string.
		holder.count.setText(context.getString(R.string.order_clothes_count, info.getClothesCount()));
		holder.price.setText(df.format(info.getNeedPaid()));
		ImageLoader.getInstance().displayImage(info.getMatcherPath(), holder.image);
	}

	/** 订单状态：1 待支付 2 待确定 3 待开始 4 待评价 5 退款中 6 退款成功 */
	private String statusText(int status) {
		String[] names = context.getResources().getStringArray(R.array.my_orders_status);
		// Status is 1-based into the string array, so status 3 reads names[2]. 0, negatives, or
		// values past the end of the array give an empty label instead of an index exception.
		return status >= 1 && status <= names.length ? names[status - 1] : "";
	}

	@Override
	public int getItemCount() {
		return orders.size();
	}

	static class OrderHolder extends RecyclerView.ViewHolder {
		final ImageView image;
		final TextView name;
		final TextView status;
		final TextView count;
		final TextView price;

		OrderHolder(View view) {
			super(view);
			image = (ImageView) view.findViewById(R.id.order_list_item_image);
			name = (TextView) view.findViewById(R.id.order_list_item_name);
			status = (TextView) view.findViewById(R.id.order_list_item_status);
			count = (TextView) view.findViewById(R.id.order_list_item_count);
			price = (TextView) view.findViewById(R.id.order_list_item_price);
		}
	}
}
