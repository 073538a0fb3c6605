package com.raltezo.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable picture of the enlarge pages: a TouchImageView under the name those pages use.
 */
public class ZoomableImageView extends TouchImageView {

	public ZoomableImageView(Context context) {
		super(context);
	}

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
