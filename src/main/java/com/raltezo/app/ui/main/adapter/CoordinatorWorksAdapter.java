/*
 * Shows a designer's other works in a list or grid view, one cell per CoordinatorMoreWorks, with
 * its name and a picture. The URL comes from UrlBuilder.buildImageUrl(path, 2) and is drawn with
 * ImageOptions.postImageOptions.
 */
package com.raltezo.app.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.clothes.CoordinatorMoreWorks;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.ImageOptions;

import java.util.List;

/**
 * 搭配师的更多作品：每格一张作品图和作品名
 */
public class CoordinatorWorksAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<CoordinatorMoreWorks> mWorks;

	public CoordinatorWorksAdapter(Context context, List<CoordinatorMoreWorks> works) {
		mContext = context;
		mWorks = works;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view simply shows no cells.
		return mWorks == null ? 0 : mWorks.size();
	}

	@Override
	public Object getItem(int position) {
		return mWorks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the work's own id as the row id.
		return mWorks.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when there is no recycled cell; a reused cell is fully overwritten below,
		// both text and image.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coordinator_works, parent, false);
		}
		CoordinatorMoreWorks works = mWorks.get(position);
		((TextView) convertView.findViewById(R.id.item_works_name)).setText(works.getName());
		ImageLoader.getInstance().displayImage(UrlBuilder.buildImageUrl(works.getPath(), 2),
				(ImageView) convertView.findViewById(R.id.item_works_image), ImageOptions.postImageOptions);
		return convertView;
	}
}
