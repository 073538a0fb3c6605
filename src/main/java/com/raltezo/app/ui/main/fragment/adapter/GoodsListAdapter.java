/*
 * Binds a caller-owned List of Goods to cells inflated from sku_item, each showing a picture, a
 * name and a price. The adapter keeps the same list reference, so changes the caller makes appear
 * only after it calls a notify method. getItemCount reads the list size on each call.
 */
package com.raltezo.app.ui.main.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;

import java.util.List;

/**
 * 商品网格：图片、名称、价格。列表由调用方持有，改动后notify
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {

	private final Context context;
	/**
	 * Shared with the caller, not copied; it must not be null, since getItemCount calls size on
	 * it.
	 */
	private final List<Goods> goodsList;

	public GoodsListAdapter(Context context, List<Goods> goodsList) {
		this.context = context;
		this.goodsList = goodsList;
	}

	@Override
	public int getItemCount() {
		return goodsList.size();
	}

	@Override
	public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.sku_item, parent, false));
	}

	@Override
	public void onBindViewHolder(GoodsHolder holder, int position) {
		Goods goods = goodsList.get(position);
		// A null picture path becomes an empty url, rather than the host prefix followed by the
		// text null.
		String url = goods.getGoodsPicturePath() == null ? "" : "http://image.shop.example/" + goods.getGoodsPicturePath();
		ImageLoader.getInstance().displayImage(url, holder.image);
		holder.title.setText(goods.getGoodsName());
		holder.price.setText(String.valueOf(goods.getPrice()));
	}

	static class GoodsHolder extends RecyclerView.ViewHolder {
		final ImageView image;
		final TextView title;
		final TextView price;

		GoodsHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.sku_image_iv);
			title = (TextView) itemView.findViewById(R.id.sku_item_title_tv);
			price = (TextView) itemView.findViewById(R.id.sku_item_price_tv);
		}
	}
}
