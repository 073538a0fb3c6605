package com.raltezo.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.raltezo.app.R;
import com.raltezo.app.common.ImageLoader;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A ScrollView that reports reaching its top and its bottom, and that shows the pictures of a
 * waterfall list only while they are on screen.
 * <p>
 * The waterfall's image views carry three keyed tags: R.string.border_top and
 * R.string.border_bottom, their offsets in the scrolled content, and R.string.image_url, the
 * address under which the image loader caches their bitmap. Views in sight get the cached bitmap,
 * the others a placeholder, which frees the memory of pictures scrolled away.
 */
public class BorderScrollView extends ScrollView {

	/** Called from onScrollChanged, again on every scroll step that stays at the border. */
	public interface OnBorderListener {
		void onTop();

		void onBottom();
	}

	/** How often and how many times a picture in sight that is not loaded yet is looked for. */
	private static final int CHECK_DELAY = 500;
	private static final int CHECK_RETRIES = 20;

	private OnBorderListener onBorderListener;
	private View contentView;
	private List<ImageView> mImageViewList;
	private boolean isSKU = false;
	private int checkRetries;
	/** The views that hold their cached bitmap now. */
	private final Set<ImageView> mShown = Collections.newSetFromMap(new WeakHashMap<ImageView, Boolean>());

	private final Runnable checkTask = new Runnable() {
		@Override
		public void run() {
			checkVisibility();
		}
	};

	public BorderScrollView(Context context) {
		super(context);
	}

	public BorderScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BorderScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnBorderListener(OnBorderListener onBorderListener) {
		this.onBorderListener = onBorderListener;
	}

	/** Goods lists show the goods placeholder for pictures out of sight, other lists the plain one. */
	public void setSKU(boolean isSKU) {
		this.isSKU = isSKU;
	}

	/** The waterfall's image views; they are shown or cleared at once and on every scroll. */
	public void setmImageViewList(List<ImageView> imageViewList) {
		this.mImageViewList = imageViewList;
		checkRetries = 0;
		post(checkTask);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		doOnBorderListener();
		checkRetries = 0;
		checkVisibility();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The image loader resizes the pictures it has loaded, so a new layout may mean new
		// bitmaps in the cache.
		checkVisibility();
	}

	private void doOnBorderListener() {
		if (onBorderListener == null) {
			return;
		}
		if (contentView == null) {
			contentView = getChildAt(0);
		}
		// At the bottom when the content ends within the view; for example a 2000 px content
		// scrolled by 1200 in an 800 px view.
		if (contentView != null && contentView.getMeasuredHeight() <= getScrollY() + getHeight()) {
			onBorderListener.onBottom();
		} else if (getScrollY() == 0) {
			onBorderListener.onTop();
		}
	}

	private void checkVisibility() {
		removeCallbacks(checkTask);
		if (mImageViewList == null || getHeight() == 0) {
			return;
		}
		int top = getScrollY();
		int bottom = top + getHeight();
		boolean missing = false;
		for (int i = 0; i < mImageViewList.size(); i++) {
			ImageView imageView = mImageViewList.get(i);
			Object borderTop = imageView.getTag(R.string.border_top);
			Object borderBottom = imageView.getTag(R.string.border_bottom);
			Object url = imageView.getTag(R.string.image_url);
			if (!(borderTop instanceof Integer) || !(borderBottom instanceof Integer) || !(url instanceof String)) {
				continue;
			}
			if ((Integer) borderBottom > top && (Integer) borderTop < bottom) {
				Bitmap bitmap = ImageLoader.getInstance().getBitmapFromMemoryCache((String) url);
				if (bitmap == null) {
					missing = true;
				} else if (mShown.add(imageView)) {
					imageView.setImageBitmap(bitmap);
				}
			} else if (mShown.remove(imageView)) {
				imageView.setImageResource(isSKU ? R.drawable.ic_sku_empty : R.drawable.default_img);
			}
		}
		// A picture in sight still loading is looked for again a little later.
		if (missing && checkRetries < CHECK_RETRIES) {
			checkRetries++;
			postDelayed(checkTask, CHECK_DELAY);
		}
	}
}
