/*
 * Shows the user's own outfits with the base grid binding and only supplies the my_match_item
 * layout.
 */
package com.raltezo.app.ui.myda.adapter;

import android.content.Context;

import com.raltezo.app.R;

/**
 * 我发布的搭配（瀑布流）：搭配图、收藏数、搭配价和原价（划线）
 */
public class MyClothesGroupAdapter extends ClothesGroupPictureAdapter {

	public MyClothesGroupAdapter(Context context) {
		super(context, R.layout.my_match_item);
	}
}
