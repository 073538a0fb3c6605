package com.raltezo.app.ui.oudacircle.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.circle.CollocationCustomInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.ImageOptions;
import com.raltezo.app.ui.oudacircle.CollocationCustomDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭配定制列表：每行一张帖子图、标题和搭配师，点开详情页（CollocationCustomDetailActivity）。
 * 详情页进入、退出时，被点开的那一行随之淡出、淡回（startEnterAnimation、startExitAnimation）。
 */
public class CollocationCustomAdapter extends RecyclerView.Adapter<CollocationCustomAdapter.ViewHolder> {

	/** 被点开的那一行 */
	private static View sOpenedItem;

	private final Context mContext;
	private final List<CollocationCustomInfo> mDatas = new ArrayList<CollocationCustomInfo>();

	public CollocationCustomAdapter(Context context) {
		mContext = context;
	}

	public void addDatas(List<CollocationCustomInfo> datas) {
		mDatas.addAll(datas);
		notifyDataSetChanged();
	}

	public void clearItem() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	public static void startEnterAnimation(int duration) {
		if (sOpenedItem != null) {
			ObjectAnimator.ofFloat(sOpenedItem, "alpha", 1f, 0f).setDuration(duration).start();
		}
	}

	public static void startExitAnimation(int duration) {
		if (sOpenedItem != null) {
			ObjectAnimator.ofFloat(sOpenedItem, "alpha", 0f, 1f).setDuration(duration).start();
			sOpenedItem = null;
		}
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
		final CollocationCustomInfo info = mDatas.get(position);
		holder.title.setText(info.getTitle());
		holder.name.setText(info.getUserInfo() != null ? info.getUserInfo().getName() : "");
		ImageLoader.getInstance().displayImage(UrlBuilder.buildUrl(info.getPostPath()), holder.image, ImageOptions.postImageOptions);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sOpenedItem = holder.itemView;
				int[] imageLocation = new int[2];
				int[] layoutLocation = new int[2];
				holder.image.getLocationOnScreen(imageLocation);
				holder.info.getLocationOnScreen(layoutLocation);
				Bundle bundle = new Bundle();
				bundle.putSerializable("CollocationCustomInfo", info);
				bundle.putInt("ImageTop", imageLocation[1]);
				bundle.putInt("LayoutTop", layoutLocation[1]);
				bundle.putInt("ImageTranslateY", imageLocation[1]);
				Intent intent = new Intent(mContext, CollocationCustomDetailActivity.class);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
	}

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
