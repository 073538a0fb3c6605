/*
 * Draws its image as a circle by painting a disc with a BitmapShader instead of letting ImageView
 * draw, plus an optional stroked ring. Every image setter, size change and border width change
 * funnels into setup, which turns the current bitmap, padding and border into the two radii and
 * the shader matrix that onDraw uses. setup only invalidates until there is both a bitmap and a
 * non-zero size, so the call from the constructor is normally repeated by onSizeChanged.
 */
package com.raltezo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.raltezo.app.R;

/**
 * Shows its image cropped to a circle, centred and scaled to fill it, with an optional ring
 * (attributes border_width, border_color and border_overlay).
 */
public class CircleImageView extends ImageView {

	/**
	 * Side of the bitmap that a ColorDrawable, or a drawable with no intrinsic size, is drawn
	 * into.
	 */
	private static final int COLORDRAWABLE_DIMENSION = 2;

	private final RectF mDrawableRect = new RectF();
	private final RectF mBorderRect = new RectF();
	private final Matrix mShaderMatrix = new Matrix();
	private final Paint mBitmapPaint = new Paint();
	private final Paint mBorderPaint = new Paint();

	private int mBorderColor = Color.BLACK;
	private int mBorderWidth = 0;
	private boolean mBorderOverlay = false;

	private Bitmap mBitmap;
	private float mDrawableRadius;
	private float mBorderRadius;

	public CircleImageView(Context context) {
		super(context);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Only the three-argument constructor reads the attributes; the one-argument constructor
		// keeps the field defaults.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
		mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		mBorderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK);
		mBorderOverlay = a.getBoolean(R.styleable.CircleImageView_border_overlay, false);
		a.recycle();
		init();
	}

	private void init() {
		// Set on the superclass directly; the scale type does not affect the drawing here, which
		// the shader matrix alone decides.
		super.setScaleType(ScaleType.CENTER_CROP);
		mBitmapPaint.setAntiAlias(true);
		mBorderPaint.setAntiAlias(true);
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBitmap = getBitmapFromDrawable(getDrawable());
		setup();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// super.onDraw is never called, so nothing is drawn without a bitmap.
		if (mBitmap == null) {
			return;
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		canvas.drawCircle(cx, cy, mDrawableRadius, mBitmapPaint);
		if (mBorderWidth > 0) {
			canvas.drawCircle(cx, cy, mBorderRadius, mBorderPaint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setup();
	}

	/**
	 * Colour alone changes neither radius, so no setup run is needed.
	 */
	public void setBorderColor(int borderColor) {
		mBorderColor = borderColor;
		mBorderPaint.setColor(borderColor);
		invalidate();
	}

	public void setBorderWidth(int borderWidth) {
		mBorderWidth = borderWidth;
		setup();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		mBitmap = bm;
		setup();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		mBitmap = getBitmapFromDrawable(drawable);
		setup();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		mBitmap = getBitmapFromDrawable(getDrawable());
		setup();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		mBitmap = getBitmapFromDrawable(getDrawable());
		setup();
	}

	private Bitmap getBitmapFromDrawable(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			// A BitmapDrawable hands over its own bitmap, and no copy is made.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		try {
			// Other drawables are rendered at their intrinsic size into a new bitmap; running out
			// of memory leaves mBitmap null and the view blank.
			int w = drawable instanceof ColorDrawable ? COLORDRAWABLE_DIMENSION : drawable.getIntrinsicWidth();
			int h = drawable instanceof ColorDrawable ? COLORDRAWABLE_DIMENSION : drawable.getIntrinsicHeight();
			if (w <= 0 || h <= 0) {
				w = h = COLORDRAWABLE_DIMENSION;
			}
			Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}

	private void setup() {
		if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
			invalidate();
			return;
		}
		BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		mBitmapPaint.setShader(shader);
		mBorderPaint.setColor(mBorderColor);
		mBorderPaint.setStrokeWidth(mBorderWidth);

		int available = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom());
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - available) / 2f;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - available) / 2f;
		mBorderRect.set(left, top, left + available, top + available);
		// The stroke is centred on its circle, so half the width is taken off the radius: a 100 px
		// box with a 4 px border gives radius 48, and the ring spans 46 to 50.
		mBorderRadius = (available - mBorderWidth) / 2f;

		mDrawableRect.set(mBorderRect);
		// Without overlay the ring sits outside the picture, which then shrinks by its width.
		if (!mBorderOverlay) {
			// Continuing the example, the picture box shrinks to 92 px with radius 46, meeting the
			// ring's inner edge.
			mDrawableRect.inset(mBorderWidth, mBorderWidth);
		}
		mDrawableRadius = Math.min(mDrawableRect.height() / 2f, mDrawableRect.width() / 2f);

		// Centre-crop: the bitmap is scaled so its shorter side fills the circle.
		float scale;
		float dx = 0;
		float dy = 0;
		int bw = mBitmap.getWidth();
		int bh = mBitmap.getHeight();
		// Compares aspect ratios without dividing: for a 200 x 100 bitmap in the 92 px square, 200
		// x 92 exceeds 92 x 100, so scale = 92 / 100 = 0.92 and dx = (92 - 184) / 2 = -46,
		// cropping 46 px off each side.
		if (bw * mDrawableRect.height() > mDrawableRect.width() * bh) {
			scale = mDrawableRect.height() / (float) bh;
			dx = (mDrawableRect.width() - bw * scale) * 0.5f;
		} else {
			scale = mDrawableRect.width() / (float) bw;
			dy = (mDrawableRect.height() - bh * scale) * 0.5f;
		}
		mShaderMatrix.set(null);
		mShaderMatrix.setScale(scale, scale);
		// Offsets are rounded to whole pixels and then moved to the picture box's corner.
		mShaderMatrix.postTranslate((int) (dx + 0.5f) + mDrawableRect.left, (int) (dy + 0.5f) + mDrawableRect.top);
		shader.setLocalMatrix(mShaderMatrix);
		invalidate();
	}
}
