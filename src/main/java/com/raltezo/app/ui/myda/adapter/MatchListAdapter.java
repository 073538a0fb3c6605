/*
 * Adds the author's avatar, name and level to the outfit grid: createHolder returns a MatchHolder,
 * and onBindViewHolder fills the shared fields through the parent before setting the author
 * fields.
 */
package com.raltezo.app.ui.myda.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.widget.CircleImageView;

/**
 * 我收藏的搭配（瀑布流）：搭配图、收藏数、搭配价和原价（划线），还有搭配者头像和名字、等级
 */
public class MatchListAdapter extends ClothesGroupPictureAdapter {

	public MatchListAdapter(Context context) {
		super(context, R.layout.match_item2);
	}

	@Override
	PictureHolder createHolder(View itemView) {
		return new MatchHolder(itemView);
	}

	@Override
	public void onBindViewHolder(PictureHolder holder, int position) {
		// The parent binds the picture and prices first; the cast below holds because every holder
		// here comes from createHolder.
		super.onBindViewHolder(holder, position);
		MatchHolder match = (MatchHolder) holder;
		ClothesGroupPicture picture = getItem(position);
		// A missing avatar object or avatar path gives the loader an empty address instead of
		// reading a field of null.
		String header = picture.getCustomerHeaderPicture() == null || picture.getCustomerHeaderPicture().getPath() == null ? ""
				: "http://image.photos.example/" + picture.getCustomerHeaderPicture().getPath();
		ImageLoader.getInstance().displayImage(header, match.header);
		match.userName.setText(picture.getCustomerName());
		// A missing level clears the text instead of leaving the value from a recycled row.
		match.level.setText(picture.getCustomerLevel() == null ? "" : picture.getCustomerLevel().getName());
	}

	static class MatchHolder extends PictureHolder {
		final CircleImageView header;
		final TextView userName;
		final TextView level;

		MatchHolder(View itemView) {
			super(itemView);
			header = (CircleImageView) itemView.findViewById(R.id.main_match_item_header_iamge_iv);
			userName = (TextView) itemView.findViewById(R.id.main_match_item_username_tv);
			level = (TextView) itemView.findViewById(R.id.main_match_item_level_tv);
		}
	}
}
