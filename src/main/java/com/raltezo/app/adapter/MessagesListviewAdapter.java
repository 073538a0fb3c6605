/*
 * Binds a list of Message11 items to rows of frame_my_my_message_listview_item, copying the bitmap
 * and six text fields into each row's views.
 */
package com.raltezo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.bean.Message11;

import java.util.List;

public class MessagesListviewAdapter extends BaseAdapter {

	/**
	 * These view fields are overwritten on every getView call, so they only point at the row bound
	 * most recently.
	 */
	public ImageView header_icon;
	public TextView name;
	public TextView date;
	public TextView time;
	public TextView content;
	public TextView where;
	public TextView come_from;
	private LayoutInflater listContainer;
	private Context context;
	private List<Message11> messagesdata;

	public MessagesListviewAdapter(Context context, List<Message11> messagesdata) {
		this.context = context;
		listContainer = LayoutInflater.from(context);
		this.messagesdata = messagesdata;
	}

	@Override
	public int getCount() {
		return messagesdata.size();
	}

	@Override
	public Object getItem(int position) {
		// Items aren't exposed: this returns null for any position, and getItemId gives 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only new rows are inflated; child views are looked up again on every call, recycled rows
		// included.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.frame_my_my_message_listview_item, null);

		}
		header_icon = (ImageView) convertView.findViewById(R.id.my_message_header_icon_iv);
		name = (TextView) convertView.findViewById(R.id.my_message_fens_name_tv);
		date = (TextView) convertView.findViewById(R.id.my_message_date_tv);
		time = (TextView) convertView.findViewById(R.id.my_message_time_tv);
		content = (TextView) convertView.findViewById(R.id.my_message_content_tv);
		where = (TextView) convertView.findViewById(R.id.my_message_come_from_tv);
		come_from = (TextView) convertView.findViewById(R.id.my_message_come_from_name_tv);
		// The position must fall within messagesdata, which is the caller's list held without a
		// copy, so changes to it show after the next bind.
		Message11 message = (Message11) messagesdata.get(position);
		// The avatar comes from a bitmap already held by the message rather than from a URL.
		header_icon.setImageBitmap(message.getBitmap());
		name.setText(message.getName());
		date.setText(message.getDate());
		time.setText(message.getTime());
		content.setText(message.getContent());
		where.setText(message.getWhere());
		come_from.setText(message.getCome_from());

		return convertView;
	}
}
