/*
 * Generic RecyclerView adapter for post lists. Subclasses map a post to its title, author name and
 * image path; this class inflates one row layout for every type, loads the image and starts the
 * detail activity on tap. Before starting it, the tapped row is handed to ListTransition. The
 * on-screen tops of the image and the info layout go into the extras next to the serialized post.
 */
package com.raltezo.app.ui.oudacircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.ImageOptions;
import com.raltezo.app.ui.oudacircle.anim.ListTransition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 帖子列表（搭配定制、设计师原创）：每行一张帖子图、标题和作者，点开详情页（detailClass，帖子放在infoKey下，
 * 连同图和信息栏在屏幕上的位置）；被点开的那一行交给ListTransition，随详情页的进入、退出淡出、淡回。
 */
public abstract class PostListAdapter<T extends Serializable> extends RecyclerView.Adapter<PostListAdapter.ViewHolder> {

	private final Context mContext;
	private final Class<?> mDetailClass;
	private final String mInfoKey;
	/**
	 * The list is owned here: addDatas appends to it and clearItem empties it. Each is followed by
	 * a full notifyDataSetChanged.
	 */
	private final List<T> mDatas = new ArrayList<T>();

	PostListAdapter(Context context, Class<?> detailClass, String infoKey) {
		mContext = context;
		mDetailClass = detailClass;
		mInfoKey = infoKey;
	}

	abstract String getTitle(T info);

	abstract String getUserName(T info);

	abstract String getPostPath(T info);

	/**
	 * Appends after the existing rows, so loading the same page twice shows its rows twice.
	 */
	public void addDatas(List<T> datas) {
		mDatas.addAll(datas);
		notifyDataSetChanged();
	}

	public void clearItem() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_collocation_custom, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		// info and holder are final because the click listener captures them. The listener is
		// replaced on every bind, so a recycled row opens its current post.
		final T info = mDatas.get(position);
		holder.title.setText(getTitle(info));
		holder.name.setText(getUserName(info));
		ImageLoader.getInstance().displayImage(UrlBuilder.buildUrl(getPostPath(info)), holder.image, ImageOptions.postImageOptions);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the most recently tapped row is kept, and it is set before the detail page
				// starts.
				ListTransition.setItemView(holder.itemView);
				int[] imageLocation = new int[2];
				int[] layoutLocation = new int[2];
				// getLocationOnScreen fills an array as [x, y], and only y is sent. An image 480
				// px from the screen top sends 480.
				holder.image.getLocationOnScreen(imageLocation);
				holder.info.getLocationOnScreen(layoutLocation);
				Bundle bundle = new Bundle();
				bundle.putSerializable(mInfoKey, info);
				bundle.putInt("ImageTop", imageLocation[1]);
				bundle.putInt("LayoutTop", layoutLocation[1]);
				bundle.putInt("ImageTranslateY", imageLocation[1]);
				Intent intent = new Intent(mContext, mDetailClass);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
	}

	/**
	 * Looks up the row's views once, at creation. Every subclass uses the same layout ids.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		final ImageView image;
		final View info;
		final TextView title;
		final TextView name;

		ViewHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.item_circle_post_image);
			info = itemView.findViewById(R.id.item_circle_info_layout);
			title = (TextView) itemView.findViewById(R.id.item_circle_title);
			name = (TextView) itemView.findViewById(R.id.item_circle_name);
		}
	}
}
