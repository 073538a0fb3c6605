/*
 * Lists contribution themes with one radio button each and keeps the single selection as a
 * position index, which the hosting screen reads back through getClickPosition or
 * getSelectedTheme. Every change of selection redraws the whole list, so the old row and the new
 * row both update their buttons.
 */
package com.raltezo.app.ui.myda.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.collocation.CollocationThemeInfo;
import com.raltezo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投稿主题列表：每项一个主题名和单选按钮；点击一项选中它（再点一次取消），最多选中一个
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {

	private final LayoutInflater inflater;
	private final List<CollocationThemeInfo> themes = new ArrayList<CollocationThemeInfo>();
	/** 选中项的位置，-1为没有选中 */
	private int selectedPosition = -1;

	public ThemeAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setThemes(List<CollocationThemeInfo> list) {
		themes.clear();
		themes.addAll(list);
		// The selection index is kept across a reload, so after a refresh it can point at another
		// theme or past the end of the list.
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	/** 选中项的位置，-1为没有选中 */
	public int getClickPosition() {
		return selectedPosition;
	}

	/** 选中的主题；没有选中（或位置超出已加载的主题）时为null */
	public CollocationThemeInfo getSelectedTheme() {
		// Handles both the no-selection value and an index past the end; for example, position 5
		// after a reload down to 3 themes returns null.
		if (selectedPosition < 0 || selectedPosition >= themes.size()) {
			return null;
		}
		return themes.get(selectedPosition);
	}

	@Override
	public int getItemCount() {
		return themes.size();
	}

	@Override
	public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ThemeHolder(inflater.inflate(R.layout.item_theme_contribute, parent, false));
	}

	@Override
	public void onBindViewHolder(final ThemeHolder holder, int position) {
		holder.name.setText(themes.get(position).getName());
		// The checked state is set on every bind because recycled rows keep the state of the row
		// they showed before.
		holder.check.setChecked(position == selectedPosition);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read from the holder at click time rather than taken from the
				// bind call, so it stays correct after items move; clicking the selected row again
				// sets the selection back to -1.
				int clicked = holder.getAdapterPosition();
				setSelectedPosition(clicked == selectedPosition ? -1 : clicked);
			}
		});
	}

	static class ThemeHolder extends RecyclerView.ViewHolder {
		final TextView name;
		final RadioButton check;

		ThemeHolder(View itemView) {
			super(itemView);
			name = (TextView) itemView.findViewById(R.id.theme_contribute_name);
			check = (RadioButton) itemView.findViewById(R.id.theme_contribute_check);
		}
	}
}
