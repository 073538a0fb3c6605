/*
 * Adapter over shop theme JSON objects. setThemes replaces the list, addThemes appends, and both
 * refresh every row. A bind shows the name, the price, on-shelf only for status 1, and the picture
 * URL built by UrlBuilder. Tapping a row opens ShopManagerThemeShelfEditActivity with that URL,
 * the status and the id.
 */
package com.raltezo.app.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.ImageOptions;
import com.raltezo.app.ui.my.ShopManagerThemeShelfEditActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 店铺的主题（{"id","name","picture","price","status"}）：图片、名称、价格、上架与否；点一个主题打开它的上架编辑
 * （themePath、status、subjectId）
 */
public class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.ThemeHolder> {

	private final Context context;

	/**
	 * Missing keys read as the opt defaults: an empty name, a NaN price and status 0, which shows
	 * as off shelf.
	 */
	private final List<JSONObject> themes = new ArrayList<JSONObject>();

	public ThemeListAdapter(Context context) {
		this.context = context;
	}

	public void setThemes(List<JSONObject> list) {
		themes.clear();
		themes.addAll(list);
		notifyDataSetChanged();
	}

	public void addThemes(List<JSONObject> list) {
		// Appending uses a full refresh rather than a range insert, so every row is bound again.
		themes.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return themes.size();
	}

	@Override
	public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ThemeHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_theme, parent, false));
	}

	@Override
	public void onBindViewHolder(ThemeHolder holder, int position) {
		final JSONObject theme = themes.get(position);
		holder.name.setText(theme.optString("name"));
		// The price is passed as a double into the theme_price format string.
		holder.price.setText(context.getString(R.string.theme_price, theme.optDouble("price")));
		// Any value other than 1, including a missing status, shows as off shelf.
		holder.status.setText(theme.optInt("status") == 1 ? R.string.theme_on_shelf : R.string.theme_off_shelf);
		ImageLoader.getInstance().displayImage(UrlBuilder.buildUrl(theme.optString("picture")), holder.image, ImageOptions.DEFAULT_OPTIONS);
		// The listener is set on each bind and captures this row's theme, so a recycled row opens
		// the theme it currently shows.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ShopManagerThemeShelfEditActivity.class);
				// The full URL built by UrlBuilder is passed, not the raw picture path.
				intent.putExtra("themePath", UrlBuilder.buildUrl(theme.optString("picture")));
				intent.putExtra("status", theme.optInt("status"));
				// The id is sent as a string, whatever its JSON type.
				intent.putExtra("subjectId", theme.optString("id"));
				context.startActivity(intent);
			}
		});
	}

	static class ThemeHolder extends RecyclerView.ViewHolder {

		final ImageView image;

		final TextView name;

		final TextView price;

		final TextView status;

		ThemeHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.theme_item_image);
			name = (TextView) itemView.findViewById(R.id.theme_item_name);
			price = (TextView) itemView.findViewById(R.id.theme_item_price);
			status = (TextView) itemView.findViewById(R.id.theme_item_status);
		}
	}
}
