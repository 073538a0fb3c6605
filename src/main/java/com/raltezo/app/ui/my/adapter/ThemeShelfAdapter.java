/*
 * ListView adapter for the commodities placed in a theme. setCommodities replaces the list and
 * refreshes it. getView reuses a recycled row when one is given, then loads the picture through
 * UrlBuilder and ImageLoader and shows the price in the theme_price format.
 */
package com.raltezo.app.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 主题里上架的商品（{"picture","price","description"}）：图片和价格
 */
public class ThemeShelfAdapter extends BaseAdapter {

	private final Context context;

	private final List<JSONObject> commodities = new ArrayList<JSONObject>();

	public ThemeShelfAdapter(Context context) {
		this.context = context;
	}

	public void setCommodities(List<JSONObject> list) {
		commodities.clear();
		commodities.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return commodities.size();
	}

	@Override
	public JSONObject getItem(int position) {
		return commodities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable across calls to setCommodities.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A layout is inflated only when no recycled view is given; child views are found by id on
		// every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_theme_shelf, parent, false);
		}
		JSONObject commodity = commodities.get(position);
		// A missing price formats as NaN, and a missing picture still passes an empty path to
		// UrlBuilder.
		ImageLoader.getInstance().displayImage(UrlBuilder.buildUrl(commodity.optString("picture")),
				(ImageView) convertView.findViewById(R.id.shelf_item_image), ImageOptions.DEFAULT_OPTIONS);
		((TextView) convertView.findViewById(R.id.shelf_item_price)).setText(
				context.getString(R.string.theme_price, commodity.optDouble("price")));
		return convertView;
	}
}
