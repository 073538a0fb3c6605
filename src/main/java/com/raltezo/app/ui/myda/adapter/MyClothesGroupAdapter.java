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
 * 我发布的搭配（瀑布流）：搭配图、收藏数、搭配价和原价（划线）
 */
public class MyClothesGroupAdapter extends RecyclerView.Adapter<MyClothesGroupAdapter.GroupHolder> {

	private final LayoutInflater inflater;
	private final List<ClothesGroupPicture> data = new ArrayList<ClothesGroupPicture>();
	private final DecimalFormat df = new DecimalFormat("0.00");

	public MyClothesGroupAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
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
		notifyItemRangeInserted(start, list.size());
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	@Override
	public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new GroupHolder(inflater.inflate(R.layout.my_match_item, parent, false));
	}

	@Override
	public void onBindViewHolder(GroupHolder holder, int position) {
		ClothesGroupPicture picture = data.get(position);
		holder.image.setImageHeight(picture.getH());
		holder.image.setImageWidth(picture.getW());
		String path = picture.getPath() == null ? "" : "http://image2.photos.example/" + picture.getPath() + "@" + (Settings.DISPLAY_WIDTH / 2) + "w.jpg";
		ImageLoader.getInstance().displayImage(path, holder.image);
		holder.collect.setText(String.valueOf(picture.getCollect()));
		holder.matchPrice.setText(df.format(picture.getCollocationMoney()));
		holder.totalPrice.setText(df.format(picture.getTotalMoney()));
	}

	static class GroupHolder extends RecyclerView.ViewHolder {
		final ScaleImageView image;
		final TextView collect;
		final TextView matchPrice;
		final TextView totalPrice;

		GroupHolder(View itemView) {
			super(itemView);
			image = (ScaleImageView) itemView.findViewById(R.id.main_match_item_image_iv);
			collect = (TextView) itemView.findViewById(R.id.main_match_item_collect_tv);
			matchPrice = (TextView) itemView.findViewById(R.id.match_item_match_price_tv);
			totalPrice = (TextView) itemView.findViewById(R.id.match_item_total_price_tv);
			totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
	}
}
