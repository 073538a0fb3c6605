package com.raltezo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that takes the width it is given and a height in the proportion of the image
 * size set on it, so a grid cell is sized before its picture has loaded.
 */
public class ScaleImageView extends ImageView {

	private int imageWidth;
	private int imageHeight;

	public ScaleImageView(Context context) {
		super(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setImageWidth(int w) {
		this.imageWidth = w;
		requestLayout();
	}

	public void setImageHeight(int h) {
		this.imageHeight = h;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Without both sizes, or without a width to scale from, the ImageView measures itself.
		if (imageWidth <= 0 || imageHeight <= 0 || width == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		// For example a 600 x 900 picture in a 300 px wide cell gets 450 px.
		int height = (int) ((long) width * imageHeight / imageWidth);
		setMeasuredDimension(width, height);
	}
}
