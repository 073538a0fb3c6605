/*
 * Lists outfit pictures; each row shows the image, the outfit count and the collect count. A tap
 * opens MatchDetailActivity with the picture's clothesGroupId. The adapter holds the caller's list
 * itself, so the caller changes that list and then calls notifyDataSetChanged.
 */
package com.raltezo.app.ui.oudacircle.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.ui.main.MatchDetailActivity;
import com.raltezo.app.utils.common.Settings;

import java.util.List;

/**
 * 一位搭配师的搭配图片（两列交错），显示它的搭配数和收藏数，点击打开搭配详情。
 * 读的就是传进来的列表，列表变了调用notifyDataSetChanged即可。
 */
public class ClothesGroupAdapter extends RecyclerView.Adapter<ClothesGroupAdapter.Holder> {

	private Context context;
	/**
	 * Shared with the caller. getItemCount and binding read it directly.
	 */
	private List<ClothesGroupPicture> pictures;

	public ClothesGroupAdapter(Context context, List<ClothesGroupPicture> pictures) {
		this.context = context;
		this.pictures = pictures;
	}

	@Override
	public int getItemCount() {
		return pictures.size();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Holder(LayoutInflater.from(context).inflate(
				R.layout.frame_personal_homepage_item, parent, false));
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		final ClothesGroupPicture picture = pictures.get(position);
		String url = picture.getPath() == null ? "" : "http://image2.example/"
				+ picture.getPath() + "@" + (Settings.DISPLAY_WIDTH / 2) + "w" + ".jpg";
		// No display options are passed, so the loader's defaults apply.
		ImageLoader.getInstance().displayImage(url, holder.path);
		// Appending an empty string turns the number into text. setText with a bare int would be
		// read as a resource id.
		holder.totalGroup.setText(picture.getTotalGroup() + "");
		holder.collect.setText(picture.getCollect() + "");
		// The listener captures this row's picture and is replaced on every bind.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MatchDetailActivity.class);
				intent.putExtra("clothesGroupId", picture.getClothesGroupId());
				context.startActivity(intent);
			}
		});
	}

	/**
	 * View lookups are done once for each created row.
	 */
	static class Holder extends RecyclerView.ViewHolder {
		ImageView path;
		TextView totalGroup;
		TextView collect;

		Holder(View view) {
			super(view);
			path = (ImageView) view.findViewById(R.id.personal_homepage_item_path);
			totalGroup = (TextView) view.findViewById(R.id.personal_homepage_item_total_group);
			collect = (TextView) view.findViewById(R.id.personal_homepage_item_total_collect);
		}
	}
}
