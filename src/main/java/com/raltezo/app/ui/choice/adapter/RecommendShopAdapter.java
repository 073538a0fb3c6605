/*
 * Lists recommended shops for the more-shops screen, one row per shop with the name, the thumb
 * count and the first image. setShops replaces the list for page 1 and addShops appends later
 * pages; a tap opens the recommend detail activity with the shop id and distance.
 */
package com.raltezo.app.ui.choice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.choiceshop.ChoiceRecommendShopDetailInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.ImageOptions;
import com.raltezo.app.ui.choice.ChoiceRecommendShopDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户推荐的店铺（两列）：第一张图片、店名、点赞数；点开看详情（shopId、distance）
 */
public class RecommendShopAdapter extends RecyclerView.Adapter<RecommendShopAdapter.ShopHolder> {

	private final Context context;

	private final List<ChoiceRecommendShopDetailInfo> shops = new ArrayList<ChoiceRecommendShopDetailInfo>();

	public RecommendShopAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Replaces all rows; passing null throws from addAll.
	 */
	public void setShops(List<ChoiceRecommendShopDetailInfo> list) {
		shops.clear();
		shops.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Appends a later page; notifyDataSetChanged rebinds every row, not only the new ones.
	 */
	public void addShops(List<ChoiceRecommendShopDetailInfo> list) {
		shops.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return shops.size();
	}

	@Override
	public ShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ShopHolder(LayoutInflater.from(context).inflate(R.layout.item_choice_recommend_shop, parent, false));
	}

	@Override
	public void onBindViewHolder(ShopHolder holder, int position) {
		final ChoiceRecommendShopDetailInfo shop = shops.get(position);
		holder.name.setText(shop.getShopName());
		holder.thumbs.setText(String.valueOf(shop.getThumbNum()));
		// Only the first image is used, and nothing is loaded for a shop whose image list is null
		// or empty.
		if (shop.getImages() != null && !shop.getImages().isEmpty()) {
			ImageLoader.getInstance().displayImage(UrlBuilder.buildImageUrl(shop.getImages().get(0).getPath(), 2),
					holder.image, ImageOptions.DEFAULT_OPTIONS);
		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ChoiceRecommendShopDetailActivity.class);
				// Only shopId and distance travel in the intent.
				intent.putExtra("shopId", shop.getId());
				intent.putExtra("distance", shop.getDistance());
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Caches the three views each row binds.
	 */
	static class ShopHolder extends RecyclerView.ViewHolder {

		final ImageView image;

		final TextView name;

		final TextView thumbs;

		ShopHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.recommend_shop_image);
			name = (TextView) itemView.findViewById(R.id.recommend_shop_name);
			thumbs = (TextView) itemView.findViewById(R.id.recommend_shop_thumbs);
		}
	}
}
