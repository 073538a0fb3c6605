/*
 * Binds each SKUGoodsInfo to a card with its picture, name and price, and makes the card open
 * SKUDetailActivity with the goods id. The list object is held, not copied, so the item count and
 * bound rows always reflect its current contents.
 */
package com.raltezo.app.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.business.goods.SKUGoodsInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.ui.main.SKUDetailActivity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The new goods of NewSKUFragment: picture, name and price; a goods opens its detail. The list is
 * the fragment's own, shown after notifyDataSetChanged().
 */
public class SkuListAdapter extends RecyclerView.Adapter<SkuListAdapter.SkuHolder> {

	private final Context context;
	private final List<SKUGoodsInfo> skuGoodsList;
	/**
	 * Always two decimals: 12.5 shows as "12.50" and 8 as "8.00".
	 */
	private final DecimalFormat df = new DecimalFormat("0.00");

	public SkuListAdapter(Context context, List<SKUGoodsInfo> skuGoodsList) {
		this.context = context;
		this.skuGoodsList = skuGoodsList;
	}

	@Override
	public SkuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SkuHolder(LayoutInflater.from(context).inflate(R.layout.item_new_sku, parent, false));
	}

	@Override
	public void onBindViewHolder(SkuHolder holder, int position) {
		// Final so that the click listener below opens the goods bound at this moment, not
		// whatever the recycled holder shows later.
		final SKUGoodsInfo info = skuGoodsList.get(position);
		holder.name.setText(info.getGoodsName());
		holder.price.setText(df.format(info.getPrice()));
		// The picture string is used as the URL as it stands, with no UrlBuilder step.
		ImageLoader.getInstance().displayImage(info.getPicture(), holder.image);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SKUDetailActivity.class);
				// The extra key "goodsID" is what SKUDetailActivity is started with here.
				intent.putExtra("goodsID", info.getId());
				context.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return skuGoodsList.size();
	}

	static class SkuHolder extends RecyclerView.ViewHolder {
		final ImageView image;
		final TextView name;
		final TextView price;

		SkuHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.new_sku_item_image);
			name = (TextView) itemView.findViewById(R.id.new_sku_item_name);
			price = (TextView) itemView.findViewById(R.id.new_sku_item_price);
		}
	}
}
