/*
 * Feeds a staggered grid with an optional banner row followed by one cell per match. The list
 * comes from addItems and the banners from setBanners, and each change redraws the whole list.
 * Positions below bannerCount() are banner rows and the rest map onto items shifted by that count.
 * Tapping a cell starts MatchDetailActivity with the match's clothesGroupId.
 */
package com.raltezo.app.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.ui.main.MatchDetailActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一种搭配方式的列表：最上面一行是轮播图（有轮播图时），下面是搭配图片，点击打开搭配详情
 */
public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int TYPE_BANNER = 0;
	private static final int TYPE_ITEM = 1;

	private Context context;
	/**
	 * Starts empty so that bannerCount() works before any banner response arrives.
	 */
	private List<String> banners = new ArrayList<String>();
	private List<JSONObject> items = new ArrayList<JSONObject>();

	public ContentAdapter(Context context, int pageType) {
		this.context = context;
	}

	/** 还没有任何搭配 */
	public boolean isEmpty() {
		return items.isEmpty();
	}

	public void setBanners(List<String> imageUrls) {
		// Keeps the caller's list itself rather than a copy.
		banners = imageUrls;
		notifyDataSetChanged();
	}

	/** 第一页替换已有的搭配，以后各页接在后面 */
	public void addItems(List<JSONObject> page, boolean firstPage) {
		if (firstPage) {
			items.clear();
		}
		items.addAll(page);
		notifyDataSetChanged();
	}

	private int bannerCount() {
		// All banners share one row, so this is 0 or 1 whatever the URL count.
		return banners.isEmpty() ? 0 : 1;
	}

	@Override
	public int getItemCount() {
		// Example: 3 banner URLs and 5 matches give 1 + 5 = 6 rows.
		return bannerCount() + items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 can be the banner, and only when banners exist.
		return position < bannerCount() ? TYPE_BANNER : TYPE_ITEM;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (viewType == TYPE_BANNER) {
			View view = inflater.inflate(R.layout.item_content_banner, parent, false);
			// 轮播图占满整行
			StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
					view.getLayoutParams());
			lp.setFullSpan(true);
			view.setLayoutParams(lp);
			return new BannerHolder(view);
		}
		return new ItemHolder(inflater.inflate(R.layout.item_content, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof BannerHolder) {
			((BannerHolder) holder).pager.setAdapter(new BannerPagerAdapter(banners));
			return;
		}
		// Example: with a banner row, position 3 is items[2]; without one, it is items[3].
		final JSONObject item = items.get(position - bannerCount());
		ItemHolder itemHolder = (ItemHolder) holder;
		itemHolder.name.setText(item.optString("customerName"));
		ImageLoader.getInstance().displayImage(UrlBuilder.buildImageUrl(item.optString("path")),
				itemHolder.image);
		itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MatchDetailActivity.class);
				// optInt gives 0 when the match has no clothesGroupId.
				intent.putExtra("clothesGroupId", item.optInt("clothesGroupId"));
				context.startActivity(intent);
			}
		});
	}

	static class ItemHolder extends RecyclerView.ViewHolder {
		ImageView image;
		TextView name;

		ItemHolder(View view) {
			super(view);
			image = (ImageView) view.findViewById(R.id.content_item_image);
			name = (TextView) view.findViewById(R.id.content_item_name);
		}
	}

	static class BannerHolder extends RecyclerView.ViewHolder {
		ViewPager pager;

		BannerHolder(View view) {
			super(view);
			pager = (ViewPager) view.findViewById(R.id.content_banner_pager);
		}
	}

	static class BannerPagerAdapter extends PagerAdapter {
		private List<String> urls;

		BannerPagerAdapter(List<String> urls) {
			this.urls = urls;
		}

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is the right match.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(container.getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(urls.get(position), image);
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page view so the pager can drop pages off screen.
			container.removeView((View) object);
		}
	}
}
