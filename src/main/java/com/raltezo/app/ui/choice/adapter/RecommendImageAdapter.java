/*
 * Keeps up to MAX local image paths for the recommend form and shows them as grid cells, with an
 * extra add cell at the end while fewer than MAX are chosen. setImage is the one way to change the
 * list; getImages hands out the live list that the submit check, the cover and the upload read.
 */
package com.raltezo.app.ui.choice.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raltezo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐店铺的图片格子：选好的图片（本机路径），不满MAX张时最后多一格“添加”
 */
public class RecommendImageAdapter extends BaseAdapter {

	public static final int MAX = 4;

	private final Context context;

	private final List<String> images = new ArrayList<String>();

	public RecommendImageAdapter(Context context) {
		this.context = context;
	}

	public List<String> getImages() {
		return images;
	}

	/** 放进第position格；position为已有张数时加一张 */
	public void setImage(int position, String path) {
		// A position below the count replaces that image; otherwise a new one is appended while
		// under MAX, so tapping the add cell at index 2 with two images adds a third. At MAX, a
		// larger position is ignored.
		if (position < images.size()) {
			images.set(position, path);
		} else if (images.size() < MAX) {
			images.add(path);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// E.g. 2 images give 3 cells, while 4 images give 4 cells and no add cell.
		return images.size() < MAX ? images.size() + 1 : MAX;
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no item, so it returns null.
		return position < images.size() ? images.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choice_recommend_image, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.recommend_image);
		// Cells below the image count show the decoded file; the last cell below MAX shows the add
		// drawable.
		if (position < images.size()) {
			image.setImageBitmap(BitmapFactory.decodeFile(images.get(position)));
		} else {
			image.setImageResource(R.drawable.choice_image_add);
		}
		return convertView;
	}
}
