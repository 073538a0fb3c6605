/*
 * A RecyclerView adapter over its own list of CircleCommentInfo. clear, addComments and
 * removeComments change that list and redraw everything. Each row shows the commenter's name, the
 * text and the create time in the oudacircle_comment_item layout.
 */
package com.raltezo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.circle.CircleCommentInfo;
import com.raltezo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a CommentPopupWindow, in the order they were added: who wrote each, what and
 * when.
 */
public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentHolder> {

	/**
	 * Owned by the adapter. addComments copies the elements in, so later changes to the caller's
	 * list do not show here.
	 */
	private final List<CircleCommentInfo> mComments = new ArrayList<CircleCommentInfo>();

	public void clear() {
		mComments.clear();
		notifyDataSetChanged();
	}

	public void addComments(List<CircleCommentInfo> comments) {
		mComments.addAll(comments);
		// notifyDataSetChanged rebinds every visible row rather than only the new ones.
		notifyDataSetChanged();
	}

	/** Takes out these very comments, as added before. */
	public void removeComments(List<CircleCommentInfo> comments) {
		// removeAll matches by equals and removes every occurrence of each given comment.
		mComments.removeAll(comments);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return mComments.size();
	}

	@Override
	public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oudacircle_comment_item, parent, false);
		return new CommentHolder(view);
	}

	@Override
	public void onBindViewHolder(CommentHolder holder, int position) {
		CircleCommentInfo comment = mComments.get(position);
		holder.name.setText(comment.getCustomerName());
		holder.content.setText(comment.getContent());
		holder.time.setText(comment.getCreateTime());
	}

	/**
	 * Caches the three text views so binding does not look them up again.
	 */
	static class CommentHolder extends RecyclerView.ViewHolder {
		final TextView name;
		final TextView content;
		final TextView time;

		CommentHolder(View itemView) {
			super(itemView);
			name = (TextView) itemView.findViewById(R.id.comment_item_name);
			content = (TextView) itemView.findViewById(R.id.comment_item_content);
			time = (TextView) itemView.findViewById(R.id.comment_item_time);
		}
	}
}
