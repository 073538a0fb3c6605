/*
 * Backs the main fragment's list with one banner row at position 0 and then one row per shop, so
 * an adapter position is the shop index plus one. The shop list and the banner URLs are kept in
 * two lists owned here: setShops and addShops refresh every row, while setBanners rebinds only row
 * 0. Each shop row shows the name, address, distance and, for type 1, a theme badge, and a tap
 * opens the theme detail activity through detailIntent, started from the fragment.
 */
package com.raltezo.app.ui.choice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.choiceshop.ChoiceMainThemeListInfo.ShopInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.ImageOptions;
import com.raltezo.app.ui.choice.ChoiceSimpleThemeDetailActivity;
import com.raltezo.app.util.display.ScreenInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选页的列表：第0项是横幅，其后每项一家店铺（图片、店名、地址、距离）；点店铺打开它的详情，
 * 主题（type 1）带预约栏
 */
public class ChoiceShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int TYPE_BANNER = 0;

	private static final int TYPE_SHOP = 1;

	private final Context context;

	private final Fragment fragment;

	/**
	 * Holds shop data only; the banner row is not counted here, which is why positions are offset
	 * by one elsewhere.
	 */
	private final List<ShopInfo> shops = new ArrayList<ShopInfo>();

	private final List<String> banners = new ArrayList<String>();

	public ChoiceShopAdapter(Context context, Fragment fragment) {
		this.context = context;
		this.fragment = fragment;
	}

	/**
	 * Replaces the whole list, as for page 1; list must not be null, because addAll would throw.
	 */
	public void setShops(List<ShopInfo> list) {
		shops.clear();
		shops.addAll(list);
		notifyDataSetChanged();
	}

	public void addShops(List<ShopInfo> list) {
		shops.addAll(list);
		notifyDataSetChanged();
	}

	public void setBanners(List<String> list) {
		banners.clear();
		banners.addAll(list);
		// Only row 0 is rebound, since banners do not affect the shop rows.
		notifyItemChanged(0);
	}

	/** 打开店铺（主题）详情的Intent，带详情页读的各项 */
	public static Intent detailIntent(Context context, ShopInfo shop) {
		Intent intent = new Intent(context, ChoiceSimpleThemeDetailActivity.class);
		intent.putExtra("themeId", shop.getId());
		// The picture goes through UrlBuilder.buildUrl, the same call the row uses to load its
		// image, so the detail screen receives the same address.
		intent.putExtra("themeImageUrl", UrlBuilder.buildUrl(shop.getPicture()));
		intent.putExtra("type", shop.getType());
		intent.putExtra("shopAddress", shop.getAddress());
		intent.putExtra("latitude", shop.getLatitude());
		intent.putExtra("longitude", shop.getLongitude());
		return intent;
	}

	@Override
	public int getItemCount() {
		// Always one more than the shop count, so the banner row exists even with no shops; e.g.
		// 10 shops give 11 rows.
		return shops.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the banner; every other position is a shop.
		return position == 0 ? TYPE_BANNER : TYPE_SHOP;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (viewType == TYPE_BANNER) {
			return new BannerHolder(inflater.inflate(R.layout.item_choice_banner, parent, false));
		}
		return new ShopHolder(inflater.inflate(R.layout.item_choice_shop, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof BannerHolder) {
			LinearLayout container = ((BannerHolder) holder).container;
			// Clears the old images first, so a rebind after setBanners does not stack duplicates.
			container.removeAllViews();
			for (String url : banners) {
				ImageView image = new ImageView(context);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Each banner is the full screen width and width/2.56 tall; e.g. 1080 px wide
				// gives 421 px after the int cast.
				container.addView(image, new LinearLayout.LayoutParams(ScreenInfo.width, (int) (ScreenInfo.width / 2.56)));
				ImageLoader.getInstance().displayImage(url, image, ImageOptions.DEFAULT_OPTIONS);
			}
			return;
		}
		// Skips the banner row: position 1 maps to shops[0].
		final ShopInfo shop = shops.get(position - 1);
		ShopHolder shopHolder = (ShopHolder) holder;
		shopHolder.name.setText(shop.getShopName());
		shopHolder.address.setText(shop.getAddress());
		// The distance is shown as it comes, with km appended and no rounding here.
		shopHolder.distance.setText(shop.getDistance() + "km");
		shopHolder.theme.setVisibility(shop.getType() == 1 ? View.VISIBLE : View.GONE);
		ViewGroup.LayoutParams lp = shopHolder.image.getLayoutParams();
		// Uses the same 2.56 ratio as the banner, so shop images match its proportions.
		lp.height = (int) (ScreenInfo.width / 2.56);
		shopHolder.image.setLayoutParams(lp);
		ImageLoader.getInstance().displayImage(UrlBuilder.buildUrl(shop.getPicture()), shopHolder.image, ImageOptions.DEFAULT_OPTIONS);
		// shop is final, so the click opens the shop bound at this bind; each rebind installs a
		// new listener for the new shop.
		shopHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Started through the fragment, which is why the adapter keeps a reference to it.
				fragment.startActivity(detailIntent(context, shop));
			}
		});
	}

	/**
	 * Holds the container that onBindViewHolder refills with one ImageView per banner URL.
	 */
	static class BannerHolder extends RecyclerView.ViewHolder {

		final LinearLayout container;

		BannerHolder(View itemView) {
			super(itemView);
			container = (LinearLayout) itemView.findViewById(R.id.choice_banner_container);
		}
	}

	/**
	 * Caches the row's five views once, so binding does no lookups.
	 */
	static class ShopHolder extends RecyclerView.ViewHolder {

		final ImageView image;

		final TextView name;

		final TextView address;

		final TextView distance;

		final TextView theme;

		ShopHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.choice_shop_image);
			name = (TextView) itemView.findViewById(R.id.choice_shop_name);
			address = (TextView) itemView.findViewById(R.id.choice_shop_address);
			distance = (TextView) itemView.findViewById(R.id.choice_shop_distance);
			theme = (TextView) itemView.findViewById(R.id.choice_shop_theme);
		}
	}
}
