/*
 * Backs a grid of face images whose entries are asset file names; each cell is an ImageView
 * decoded from face/png/<name> and sized to two thirds of the bitmap.
 */
package com.raltezo.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FaceGVAdapter extends BaseAdapter {
	private Context context;
	
	private List<String> fasesList;

	public FaceGVAdapter(List<String> fasesList, Context context) {
		super();
		this.fasesList = fasesList;
		this.context = context;
	}
	
	/**
	 * Drops the context reference; getView needs it both to create new cells and to open assets.
	 */
	public void clear() {
		context = null;
	}
	
	@Override
	public int getCount() {
		return fasesList.size();
	}

	@Override
	public Object getItem(int position) {
		return fasesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if(convertView == null) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {
			imageView = (ImageView) convertView;
		}
		// Load the face image from assets and show it at two thirds of its size.
		Bitmap bitmap;
		try {
			InputStream in = context.getAssets().open(
					"face/png/" + fasesList.get(position));
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			// Integer arithmetic truncates: a 50 by 50 pixel face gets a 33 by 33 cell (100 / 3).
			imageView.setLayoutParams(new AbsListView.LayoutParams(bitmap
					.getWidth() * 2 / 3, bitmap.getHeight() * 2 / 3));
			imageView.setImageBitmap(bitmap);

			// The tag records the full asset path of the face shown in this cell.
			imageView.setTag("face/png/" + fasesList.get(position));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return imageView;
	}

}
