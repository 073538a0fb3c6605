/*
 * Backs a paged outfit grid: fragments call setData for the first page and addData for later ones,
 * and each bound item shows the picture, the collect count, the outfit price and the original
 * price. Subclasses pass their item layout and may override createHolder to return a larger
 * holder, whose extra views they fill after calling onBindViewHolder here.
 */
package com.raltezo.app.ui.myda.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.utils.common.Settings;
import com.raltezo.app.widget.ScaleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 搭配的瀑布流（一页页加载）：每项搭配图、收藏数、搭配价和原价（划线），项的布局由子类给出
 */
public class ClothesGroupPictureAdapter extends RecyclerView.Adapter<ClothesGroupPictureAdapter.PictureHolder> {

	private final LayoutInflater inflater;
	private final int itemLayout;
	private final List<ClothesGroupPicture> data = new ArrayList<ClothesGroupPicture>();
	/**
	 * Always two decimals, so 12.5 shows as 12.50 and 99 as 99.00.
	 */
	private final DecimalFormat df = new DecimalFormat("0.00");

	ClothesGroupPictureAdapter(Context context, int itemLayout) {
		this.inflater = LayoutInflater.from(context);
		this.itemLayout = itemLayout;
	}

	/** 第一页：替换全部 */
	public void setData(List<ClothesGroupPicture> list) {
		data.clear();
		data.addAll(list);
		notifyDataSetChanged();
	}

	/** 以后的页：接在后面 */
	public void addData(List<ClothesGroupPicture> list) {
		int start = data.size();
		data.addAll(list);
		// Only the appended range is announced, so existing rows stay in place; for example, 20
		// items plus a page of 10 inserts positions 20 to 29.
		notifyItemRangeInserted(start, list.size());
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	ClothesGroupPicture getItem(int position) {
		return data.get(position);
	}

	@Override
	public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(inflater.inflate(itemLayout, parent, false));
	}

	/**
	 * Called by onCreateViewHolder; MatchListAdapter returns its MatchHolder here, and its
	 * onBindViewHolder casts the holder back to that type.
	 */
	PictureHolder createHolder(View itemView) {
		return new PictureHolder(itemView);
	}

	@Override
	public void onBindViewHolder(PictureHolder holder, int position) {
		ClothesGroupPicture picture = getItem(position);
		// The picture's stored height and width are set on the image view before the image is
		// requested.
		holder.image.setImageHeight(picture.getH());
		holder.image.setImageWidth(picture.getW());
		// The image address is built from the path with a width of half the display width; a null
		// path sends an empty string to the loader instead.
		String path = picture.getPath() == null ? "" : "http://image2.photos.example/" + picture.getPath() + "@" + (Settings.DISPLAY_WIDTH / 2) + "w.jpg";
		ImageLoader.getInstance().displayImage(path, holder.image);
		holder.collect.setText(String.valueOf(picture.getCollect()));
		holder.matchPrice.setText(df.format(picture.getCollocationMoney()));
		holder.totalPrice.setText(df.format(picture.getTotalMoney()));
	}

	static class PictureHolder extends RecyclerView.ViewHolder {
		final ScaleImageView image;
		final TextView collect;
		final TextView matchPrice;
		final TextView totalPrice;

		PictureHolder(View itemView) {
			super(itemView);
			image = (ScaleImageView) itemView.findViewById(R.id.main_match_item_image_iv);
			collect = (TextView) itemView.findViewById(R.id.main_match_item_collect_tv);
			matchPrice = (TextView) itemView.findViewById(R.id.match_item_match_price_tv);
			totalPrice = (TextView) itemView.findViewById(R.id.match_item_total_price_tv);
			// The original price is drawn struck through, and this is set once per holder because
			// holders are reused.
			totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
	}
}
