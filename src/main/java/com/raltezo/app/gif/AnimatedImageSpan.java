package com.raltezo.app.gif;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * An image span that draws an AnimatedGifDrawable's current frame each time the text is drawn,
 * so the text view shows the animation as long as it is redrawn on every frame change.
 */
public class AnimatedImageSpan extends DynamicDrawableSpan {

	private final Drawable mDrawable;

	public AnimatedImageSpan(Drawable d) {
		super(ALIGN_BOTTOM);
		mDrawable = d;
	}

	@Override
	public Drawable getDrawable() {
		if (mDrawable instanceof AnimatedGifDrawable) {
			return ((AnimatedGifDrawable) mDrawable).getDrawable();
		}
		return mDrawable;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		// DynamicDrawableSpan would keep the first drawable it got; the frame is read every time.
		Rect rect = getDrawable().getBounds();
		if (fm != null) {
			fm.ascent = -rect.bottom;
			fm.descent = 0;
			fm.top = fm.ascent;
			fm.bottom = 0;
		}
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
			int bottom, Paint paint) {
		Drawable frame = getDrawable();
		canvas.save();
		canvas.translate(x, bottom - frame.getBounds().bottom);
		frame.draw(canvas);
		canvas.restore();
	}
}
