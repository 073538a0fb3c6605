/*
 * Inflates the label_view layout into itself, keeps the key given by AutoLabelUI and applies the
 * settings: text color, text size, background, cross icon and whether the cross shows. A setting
 * equal to NO_RESOURCE leaves the layout's own value in place. AutoLabelUI sets the cross's click
 * handler through setOnCrossClickListener, which removes the label.
 */
package com.raltezo.app.widget.autolabel;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltezo.app.R;

/**
 * One label of an AutoLabelUI: its text and, where the settings ask for it, a cross that removes
 * it.
 */
public class Label extends LinearLayout {

	/**
	 * Given from AutoLabelUI's counter, so a label keeps its key when labels before it are removed
	 * and positions shift.
	 */
	private final int key;
	private final TextView mTextView;
	private final ImageView mCrossView;

	Label(Context context, int key, String text, AutoLabelUISettings settings) {
		super(context);
		this.key = key;
		LayoutInflater.from(context).inflate(R.layout.label_view, this, true);
		LinearLayout root = (LinearLayout) findViewById(R.id.llLabel);
		mTextView = (TextView) findViewById(R.id.tvLabel);
		mCrossView = (ImageView) findViewById(R.id.ivCross);

		mTextView.setText(text);
		if (settings.getTextColor() != AutoLabelUISettings.NO_RESOURCE) {
			mTextView.setTextColor(getResources().getColor(settings.getTextColor()));
		}
		if (settings.getTextSize() != AutoLabelUISettings.NO_RESOURCE) {
			// The dimension is already converted to pixels, so the size is set in pixel units and
			// not scaled a second time.
			mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimensionPixelSize(settings.getTextSize()));
		}
		if (settings.getBackgroundResource() != AutoLabelUISettings.NO_RESOURCE) {
			root.setBackgroundResource(settings.getBackgroundResource());
		}
		if (settings.getIconCross() != AutoLabelUISettings.NO_RESOURCE) {
			mCrossView.setImageResource(settings.getIconCross());
		}
		// GONE rather than INVISIBLE, so a label without a cross takes no room for it.
		mCrossView.setVisibility(settings.isShowCross() ? View.VISIBLE : View.GONE);
	}

	public int getKey() {
		return key;
	}

	public String getText() {
		return mTextView.getText().toString();
	}

	void setOnCrossClickListener(OnClickListener listener) {
		mCrossView.setOnClickListener(listener);
	}
}
