/*
 * A list adapter that builds each goods row from a ConfirmItem and writes the user's choices back
 * into that same item. Clicking a size sets item.selected, and minus or plus changes
 * item.quantity; each change calls notifyDataSetChanged to redraw. The list is the caller's, so
 * the caller reads the final choices from the items it passed in.
 */
package com.raltezo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.ui.main.fragment.ConfirmItem;

import java.util.List;

/**
 * The goods rows of ConfirmInformationActivity: one button per SKU, by colour and size (the
 * chosen one highlighted) and the quantity with minus and plus. Choices are kept in the ConfirmItem.
 */
public class ConfirmInfoAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * The caller's list, not a copy. Clicks change its items in place.
	 */
	private final List<ConfirmItem> items;

	public ConfirmInfoAdapter(Context context, List<ConfirmItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when there is one, so every part of the row is reset below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_confirm_info, parent, false);
		}
		final ConfirmItem item = items.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.confirm_info_item_name);
		name.setText(item.name == null ? "" : item.name);

		LinearLayout sizes = (LinearLayout) convertView.findViewById(R.id.confirm_info_item_sizes);
		// A recycled row may still hold the size buttons of another item.
		sizes.removeAllViews();
		// The loop runs over skus, but labels is indexed with the same i, so labels must have at
		// least as many entries as skus.
		for (int i = 0; i < item.skus.size(); i++) {
			Button size = new Button(context);
			size.setText(item.labels.get(i));
			// A selected index outside 0 to skus.size()-1 highlights no button.
			size.setBackgroundResource(i == item.selected ? R.drawable.select_size_over : R.drawable.select_size_nor);
			final int index = i;
			size.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					item.selected = index;
					// Redrawing moves the highlight to the clicked button.
					notifyDataSetChanged();
				}
			});
			sizes.addView(size);
		}

		TextView num = (TextView) convertView.findViewById(R.id.confirm_info_item_num);
		num.setText(String.valueOf(item.quantity));
		// Listeners are set again on every getView so they capture the current item, not the one
		// the recycled row last showed.
		convertView.findViewById(R.id.confirm_info_item_minus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// At least one of each goods is ordered.
				if (item.quantity > 1) {
					item.quantity--;
					notifyDataSetChanged();
				}
			}
		});
		convertView.findViewById(R.id.confirm_info_item_plus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// There is no upper limit on the quantity.
				item.quantity++;
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
