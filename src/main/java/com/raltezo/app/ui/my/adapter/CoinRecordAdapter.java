/*
 * RecyclerView adapter over coin records kept in one owned list. setRecords replaces the list for
 * the first page, addRecords appends later pages with a range insert, and getTotalAmount sums what
 * is loaded. Each row shows the title, the time and a signed amount.
 */
package com.raltezo.app.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltezo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 欧币明细列表：每行一笔，显示说明、时间和数量（收入带 + 号）
 */
public class CoinRecordAdapter extends RecyclerView.Adapter<CoinRecordAdapter.RecordHolder> {

	/** 一笔欧币记录 */
	public static class CoinRecord {
		private String title;
		private String time;
		private int amount;

		public String getTitle() {
			return title;
		}

		public String getTime() {
			return time;
		}

		public int getAmount() {
			return amount;
		}
	}

	private final Context context;
	/**
	 * Callers' lists are copied in with addAll, so later changes to those lists do not reach the
	 * rows.
	 */
	private final List<CoinRecord> records = new ArrayList<CoinRecord>();

	public CoinRecordAdapter(Context context) {
		this.context = context;
	}

	/** 换成新的一页（第一页） */
	public void setRecords(List<CoinRecord> list) {
		records.clear();
		records.addAll(list);
		notifyDataSetChanged();
	}

	/** 追加下一页 */
	public void addRecords(List<CoinRecord> list) {
		int start = records.size();
		records.addAll(list);
		// The insert starts at the old size. For example, with 20 rows loaded and 10 added, the
		// range is 20 to 29, and only those rows are bound.
		notifyItemRangeInserted(start, list.size());
	}

	/** 已加载各笔数量之和 */
	public int getTotalAmount() {
		// Covers only the records loaded so far, not the full history on the server.
		int sum = 0;
		for (CoinRecord record : records) {
			sum += record.getAmount();
		}
		return sum;
	}

	@Override
	public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_coin_record, parent, false));
	}

	@Override
	public void onBindViewHolder(RecordHolder holder, int position) {
		CoinRecord record = records.get(position);
		holder.title.setText(record.getTitle());
		holder.time.setText(record.getTime());
		// Only positive amounts get a plus sign; negatives keep their own minus and zero shows as
		// 0. For example, 15 becomes +15 and -5 stays -5.
		holder.amount.setText(record.getAmount() > 0 ? "+" + record.getAmount() : String.valueOf(record.getAmount()));
	}

	@Override
	public int getItemCount() {
		return records.size();
	}

	static class RecordHolder extends RecyclerView.ViewHolder {
		final TextView title;
		final TextView time;
		final TextView amount;

		RecordHolder(View view) {
			super(view);
			title = (TextView) view.findViewById(R.id.coin_record_title);
			time = (TextView) view.findViewById(R.id.coin_record_time);
			amount = (TextView) view.findViewById(R.id.coin_record_amount);
		}
	}
}
