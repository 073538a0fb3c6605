package com.raltezo.app.widget.autolabel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltezo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows that wrap. Labels are added by text, up to the settings' maximum; a
 * label's cross removes it, and a click on a clickable label goes to the OnLabelClickListener.
 * The settings come from setSettings, or else from the LabelsView attributes of the layout.
 */
public class AutoLabelUI extends ViewGroup {

	/** Told which label was clicked. */
	public interface OnLabelClickListener {
		void onClickLabel(Label labelClicked);
	}

	private AutoLabelUISettings mSettings;
	private OnLabelClickListener mOnLabelClickListener;
	private final List<Label> mLabels = new ArrayList<Label>();
	private int mNextKey = 0;
	private final int mSpacing;

	public AutoLabelUI(Context context) {
		this(context, null);
	}

	public AutoLabelUI(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoLabelUI(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mSpacing = getResources().getDimensionPixelSize(R.dimen.margin_between_labels);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView, defStyle, 0);
		mSettings = new AutoLabelUISettings.Builder()
				.withMaxLabels(a.getInteger(R.styleable.LabelsView_max_labels, AutoLabelUISettings.NO_LIMIT))
				.withShowCross(a.getBoolean(R.styleable.LabelsView_show_cross, false))
				.withIconCross(a.getResourceId(R.styleable.LabelsView_icon_cross, R.drawable.cross))
				.withTextColor(a.getResourceId(R.styleable.LabelsView_text_color, AutoLabelUISettings.NO_RESOURCE))
				.withTextSize(a.getResourceId(R.styleable.LabelsView_text_size, AutoLabelUISettings.NO_RESOURCE))
				.withBackgroundColor(a.getResourceId(R.styleable.LabelsView_background_color, R.color.default_background_label))
				.withLabelsClickables(a.getBoolean(R.styleable.LabelsView_label_clickable, false))
				.build();
		a.recycle();
	}

	/** Applies to the labels added afterwards. */
	public void setSettings(AutoLabelUISettings settings) {
		this.mSettings = settings;
	}

	public void setOnLabelClickListener(OnLabelClickListener listener) {
		this.mOnLabelClickListener = listener;
	}

	/**
	 * Adds a label at the end. Returns false, adding nothing, once the maximum number of labels
	 * is reached.
	 */
	public boolean addLabel(String text) {
		int max = mSettings.getMaxLabels();
		if (max != AutoLabelUISettings.NO_LIMIT && mLabels.size() >= max) {
			return false;
		}
		final Label label = new Label(getContext(), mNextKey++, text, mSettings);
		if (mSettings.isLabelsClickables()) {
			label.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnLabelClickListener != null) {
						mOnLabelClickListener.onClickLabel(label);
					}
				}
			});
		}
		label.setOnCrossClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				removeLabel(label);
			}
		});
		mLabels.add(label);
		addView(label);
		return true;
	}

	/** Removes the label at this position among the labels shown. */
	public boolean removeLabel(int position) {
		if (position < 0 || position >= mLabels.size()) {
			return false;
		}
		return removeLabel(mLabels.get(position));
	}

	private boolean removeLabel(Label label) {
		if (!mLabels.remove(label)) {
			return false;
		}
		removeView(label);
		return true;
	}

	/** The labels shown, in order, with their keys and texts. */
	public List<LabelValues> getAllLabelsAdded() {
		List<LabelValues> values = new ArrayList<LabelValues>(mLabels.size());
		for (Label label : mLabels) {
			values.add(new LabelValues(label.getKey(), label.getText()));
		}
		return values;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: widthSize - getPaddingLeft() - getPaddingRight();

		int lineWidth = 0;
		int lineHeight = 0;
		int usedWidth = 0;
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// A label that does not fit after others starts a new row.
			if (lineWidth > 0 && lineWidth + mSpacing + w > maxWidth) {
				usedWidth = Math.max(usedWidth, lineWidth);
				height += lineHeight + mSpacing;
				lineWidth = w;
				lineHeight = h;
			} else {
				lineWidth += (lineWidth > 0 ? mSpacing : 0) + w;
				lineHeight = Math.max(lineHeight, h);
			}
		}
		usedWidth = Math.max(usedWidth, lineWidth);
		height += lineHeight;

		int width = widthMode == MeasureSpec.EXACTLY ? widthSize
				: resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += lineHeight + mSpacing;
				lineHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + mSpacing;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
